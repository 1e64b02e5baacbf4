/*
 * Binds list rows through one function object chosen by kind: kind 0 fills a Clinic row with
 * nameAr and a logo resource, and any other kind fills a DoctorUi row with a name and a circular
 * photo. Both branches read the item from the holder, not from the second argument, and return
 * early when the holder has none.
 */
package app.ui.adapter2

import android.widget.ImageView
import android.widget.TextView
import app.consultation.model.DoctorUi
import views.loadImage
import android.view.View
import app.read.options.toImageUrl
import K3.BaseViewHolder
import app.ui.util.setGone
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.data.model.Clinic
import kotlin.jvm.internal.Lambda

class ItemBinder(
    arity: Int,
    private val kind: Int,
) : Lambda<Unit>(arity), (Any?, Any?) -> Unit {

    override fun invoke(holderAny: Any?, itemAny: Any?) {
        when (kind) {
            0 -> {
                val holder = holderAny as BaseViewHolder
                // The second argument must still be a Clinic, or the cast throws.
                val item = itemAny as Clinic
                val ctx = holder.getItem() as Clinic? ?: return
                holder.get<TextView>(R.id.textViewTitle).text = ctx.nameAr
                holder.get<ImageView>(R.id.imageViewLogo).setImageResource(ctx.imageRef)
                holder.setOnItemClick(holder.itemView)
            }

            else -> {
                val holder = holderAny as BaseViewHolder
                val item = itemAny as DoctorUi
                val ctx = holder.getItem() as DoctorUi? ?: return
                // Hides R.id.group, then sets the name through stringOrDefault with nameEn as the
                // default and loads a photo from a URL built from the id.
                holder.get<View>(R.id.group).setGone()
                (holder.get<View>(R.id.textDoctor) as TextView).text =
                    ctx.nameAr.stringOrDefault(ctx.nameEn)
                (holder.get<View>(R.id.imageDoctor) as ImageView)
                    .loadImage(ctx.id.toImageUrl(), isCircle = true)
                holder.setOnItemClick(holder.itemView)
            }
        }
    }

    companion object {
        /**
         * Arity 2 matches the two-argument invoke; PRESCRIPTION_BINDER uses kind 1 and so binds
         * DoctorUi rows.
         */
        @JvmField val CLINIC_BINDER = ItemBinder(2, 0)
        @JvmField val PRESCRIPTION_BINDER = ItemBinder(2, 1)
    }
}
