package app.consultation2

import android.view.View
import android.widget.TextView
import K3.ItemAdapter
import com.solletor.tabibipatients.R

/**
 * The consultation screen's message list (ConsultFragment.setupViews). Rows show the message text
 * and its time on the sent (mine) or received row; the full rows (audio, files, delivery state) are
 * SessionViewHolder's, which is not in the build yet. ChatFragment's list has no fragment.
 */
class ChatAdapter(val fragment: ConsultFragment? = null) : ItemAdapter() {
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
