package app.consultation2

import android.view.View
import android.widget.TextView
import K3.ItemAdapter
import com.solletor.tabibipatients.R

/**
 * The doctors' chat panel's message list (app/consultation/assign/ChatFragment): a row shows the
 * text and time, at the end for the user's own. The consultation screen's list is the first
 * commit's ConsultationAdapter.
 */
class ChatAdapter : ItemAdapter() {
    /** The doctors' chat panel's hooks (ChatFragment): a row's action (handleInputAction's codes) and a tap on its attachment. */
    var onItemAction: ((ChatUi, Int) -> Unit)? = null
    var onAttachmentClick: ((ChatUi) -> Unit)? = null

    init {
        layoutRes = R.layout.item_consult_message
        onBind = { holder: Any?, item: Any? ->
            val chat = item as ChatUi
            val row = (holder as androidx.recyclerview.widget.RecyclerView.ViewHolder).itemView
            row.findViewById<TextView>(R.id.messageText)?.text = chat.text
            row.findViewById<TextView>(R.id.dataTextTv)?.text = chat.dateTime
            row.textAlignment = if (chat.isMind) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
        }
    }
}
