/*
 * Binds one list row to a view holder, with the fields chosen by variant. Variants 0 and 1 fill a
 * clinic's name and icon, and any other variant fills an image, title and view count from a
 * ModelWrapper. Values come from the holder's current item. The model argument only has to cast to
 * the expected type, or the call throws.
 */
package app.clinic

import K3.BaseViewHolder
import app.consultation.model.ModelWrapper
import app.read.options.ViewUtils
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.data.model.Clinic
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Lambda

/**
 * Arity goes to the Lambda base, and variant picks the branch in invoke.
 */
class ClinicItemBinder(arity: Int, private val variant: Int) :
    Lambda<Unit>(arity), (BaseViewHolder, Any?) -> Unit {

    override fun invoke(holder: BaseViewHolder, model: Any?) {
        when (variant) {
            0, 1 -> {
                // This throws if the model is not a Clinic, even though the bound values come from
                // getItem.
                model as Clinic
                // set the clinic name
                holder.get<TextView>(R.id.name).text = (holder.getItem() as Clinic?)?.nameAr

                // set the clinic icon
                val icon = holder.get<ImageView>(R.id.clinicIcon)
                // A null item or imageRef sets resource 0.
                icon.setImageResource((holder.getItem() as Clinic?)?.imageRef ?: 0)
                val clickRoot = holder.itemView
                holder.setOnItemClick(clickRoot)
            }

            else -> {
                model as ModelWrapper
                // fill in the card of the wrapped model
                val item = holder.getItem() as ModelWrapper? ?: return
                val image = holder.get<ImageView>(R.id.imgAchievement)
                // The first tag is used as the image source; when there are no tags, null is
                // passed.
                ViewUtils.loadImage(image, item.model.tags.firstOrNull() as String?, 0, false, 0f, 0f, 0f, 0f, 0f, false, null, 0)
                holder.get<TextView>(R.id.txtTitle).text = item.model.title
                holder.get<TextView>(R.id.txtCount).text = item.model.viewCount.toString()
                val clickRoot = holder.itemView
                holder.setOnItemClick(clickRoot)
                // The row, the more icon and the share icon are all registered as click targets.
                holder.setOnItemClick(holder.get(R.id.imgMore))
                holder.setOnItemClick(holder.get(R.id.imgShare))
            }
        }
    }

    companion object {
        /**
         * The shared instances are exposed as static fields, one for each of variants 0, 1 and 2.
         */
        @JvmField
        val clinicItemBinder = ClinicItemBinder(2, 0)

        @JvmField
        val clinicItemBinderSecondary = ClinicItemBinder(2, 1)

        @JvmField
        val doctorItemBinder = ClinicItemBinder(2, 2)
    }
}
