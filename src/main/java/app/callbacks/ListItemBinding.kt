package app.callbacks

import K3.BaseViewHolder
import android.widget.TextView
import app.consultation.ConsultationUi
import app.read.options.formatTime
import app.read.options.localizedWith
import app.ui.binding.ListScreenViewBinding
import com.solletor.tabibipatients.R

/**
 * The consultation list's row binder (missing; written from its caller): the patient's name, the
 * clinic, the time since the consultation ([secondText] before it, [thirdText] after it), the
 * description and its message count ([firstText] after it); a tap on the row or on its assign button
 * is the item click.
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
        holder.get<TextView>(R.id.card_textview_name_consult).text = item.patientName.localizedWith(item.nameEn)
        holder.get<TextView>(R.id.card_textview_clinic_type).text = item.clinic
        holder.get<TextView>(R.id.card_textview_time_number).text = item.timeAgo?.let { formatTime(it, secondText, thirdText, fragment.resources) }
        holder.get<TextView>(R.id.card_textview_consult_description).text = item.desc
        holder.get<TextView>(R.id.card_textview_message_number).text = "${item.chatCount} $firstText"
        holder.setOnItemClick(holder.itemView)
        // The assign button: ConsultationListFragment opens the assign screen (frag_c 22) for it.
        val assign = holder.get<TextView>(R.id.consultation_list_row_assign)
        assign.visibility = android.view.View.VISIBLE
        holder.setOnItemClick(assign)
    }
}
