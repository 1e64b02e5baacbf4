/*
 * Acts as a bind function for a clinic list row: it reads the row's DoctorProfileClinicUi from the
 * holder, puts the model's nameAr and icon on the row, makes the whole row clickable, then sets
 * tint and selected state from checked. The kind value only picks between two branches that run
 * the same steps.
 */
package app.consultation2

import android.content.res.ColorStateList
import android.widget.TextView
import android.widget.ImageView
import app.consultation.model.DoctorProfileClinicUi
import K3.BaseViewHolder
import com.solletor.tabibipatients.R

/** Binds a clinic row and tints it with [selectedTint] while it is checked. */
class ClinicBinder(private val selectedTint: ColorStateList,
                            private val normalTint: ColorStateList,
                            private val kind: Int,
) : (BaseViewHolder, Any?) -> Unit {
    /**
     * The model is always taken from h.getItem(); the item argument is not read.
     */
    override fun invoke(h: BaseViewHolder, item: Any?) {
        // Layout 508 (item_clinic) has one text, name, and the icon clinicIcon.
        // Both kinds bind identically. A missing imageRef passes resource 0, which leaves the
        // image empty.
        when(kind)
        {
            0-> {
                (h.get(R.id.name) as TextView).text = (h.getItem() as DoctorProfileClinicUi?)?.model?.nameAr

                (h.get(R.id.clinicIcon) as ImageView).setImageResource((h.getItem() as DoctorProfileClinicUi?)?.model?.imageRef ?: 0)

                // The whole row view is the click target; what a click does is left to the
                // holder's setOnItemClick.
                h.setOnItemClick(h.itemView)

                // Both outcomes set tint and selection because holders are recycled: a row that
                // showed a checked clinic and is rebound to an unchecked one gets normalTint and
                // isSelected false back.
                val binding = h.getItem() as DoctorProfileClinicUi?
                if (binding != null && binding.checked) {
                    h.itemView.backgroundTintList = selectedTint
                    (h.get(R.id.name) as TextView).isSelected = true
                    (h.get(R.id.name) as TextView).isSelected = true
                } else {
                    // A null model also ends here, so an empty row is shown unselected.
                    h.itemView.backgroundTintList = normalTint
                    (h.get(R.id.name) as TextView).isSelected = false
                    (h.get(R.id.name) as TextView).isSelected = false
                }
            }
            else->{
                (h.get(R.id.name) as TextView).text = (h.getItem() as DoctorProfileClinicUi?)?.model?.nameAr
                (h.get(R.id.clinicIcon) as ImageView).setImageResource((h.getItem() as DoctorProfileClinicUi?)?.model?.imageRef ?: 0)
                h.setOnItemClick(h.itemView)
                val binding = h.getItem() as DoctorProfileClinicUi?
                if (binding != null && binding.checked) {
                    h.itemView.backgroundTintList = selectedTint
                    (h.get(R.id.name) as TextView).isSelected = true
                    (h.get(R.id.name) as TextView).isSelected = true
                } else {
                    h.itemView.backgroundTintList = normalTint
                    (h.get(R.id.name) as TextView).isSelected = false
                    (h.get(R.id.name) as TextView).isSelected = false
                }
            }
        }

    }
}
