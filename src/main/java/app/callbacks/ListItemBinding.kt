package app.callbacks

import K3.BaseViewHolder
import android.widget.TextView
import app.consultation.ConsultationUi
import app.ui.binding.ListScreenViewBinding
import com.solletor.tabibipatients.R

/**
 * The consultation list's row binder (missing; written from its caller): the clinic and the
 * description of the row's consultation; a tap on the row or on its assign button is the item click.
 */
class ListItemBinding(
    private val fragment: ConsultationListFragment,
    private val uid: String?,
    private val screen: ListScreenViewBinding,
    private val secondText: String,
    private val thirdText: String,
    private val firstText: String,
) : (BaseViewHolder, Any?) -> Unit {

    override fun invoke(holder: BaseViewHolder, model: Any?) {
        val item = holder.getItem() as ConsultationUi? ?: return
        holder.get<TextView>(R.id.card_textview_clinic_type).text = item.clinic
        holder.get<TextView>(R.id.card_textview_consult_description).text = item.desc
        holder.setOnItemClick(holder.itemView)
        // The assign button: ConsultationListFragment opens the assign screen (frag_c 22) for it.
        val assign = holder.get<TextView>(R.id.consultation_list_row_assign)
        assign.visibility = android.view.View.VISIBLE
        holder.setOnItemClick(assign)
    }
}
