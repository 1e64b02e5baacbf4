package app.clinic

import K3.BaseViewHolder
// not in the build yet: import app.consultation.model.ModelWrapper
// not in the build yet: import app.read.options.changeImage
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.data.model.Clinic
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Lambda

class ClinicItemBinder(arity: Int, private val variant: Int) :
    Lambda<Unit>(arity), (BaseViewHolder, Any?) -> Unit {

    override fun invoke(holder: BaseViewHolder, model: Any?) {
        // Variants 0 and 1 bind a clinic row. Any other value binds the wrapped model card.
        when (variant) {
            0, 1 -> {
                // The cast throws on a mismatched model. Displayed values are read from the
                // holder's item.
                model as Clinic
                // set the clinic name
                holder.get<TextView>(R.id.name).text = (holder.getItem() as Clinic?)?.nameAr

                // set the clinic icon
                val icon = holder.get<ImageView>(R.id.clinicIcon)
                // Resource 0 is used when the item or its imageRef is null.
                icon.setImageResource((holder.getItem() as Clinic?)?.imageRef ?: 0)
                val clickRoot = holder.itemView
                holder.setOnItemClick(clickRoot)
            }

            else -> {
                // not in the build yet: model as ModelWrapper
                // not in the build yet: // fill in the card of the wrapped model
                // not in the build yet: val item = holder.getItem() as ModelWrapper? ?: return
                // not in the build yet: val image = holder.get<ImageView>(R.id.imgAchievement)
                // not in the build yet: image.changeImage(item.model.tags.firstOrNull())
                // not in the build yet: holder.get<TextView>(R.id.txtTitle).text = item.model.title
                // not in the build yet: holder.get<TextView>(R.id.txtCount).text = item.model.viewCount.toString()
                // not in the build yet: val clickRoot = holder.itemView
                // not in the build yet: holder.setOnItemClick(clickRoot)
                // not in the build yet: holder.setOnItemClick(holder.get(R.id.imgMore))
                // not in the build yet: holder.setOnItemClick(holder.get(R.id.imgShare))
            }
        }
    }

    companion object {
        /**
         * Arity 2 matches the two invoke parameters.
         */
        @JvmField
        val clinicItemBinder = ClinicItemBinder(2, 0)

        @JvmField
        val clinicItemBinderSecondary = ClinicItemBinder(2, 1)

        @JvmField
        val doctorItemBinder = ClinicItemBinder(2, 2)
    }
}
