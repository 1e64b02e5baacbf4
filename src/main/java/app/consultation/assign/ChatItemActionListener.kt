package app.consultation.assign

import android.view.View
import app.ui.util.stringOrDefault

class ChatItemActionListener(
    val holder: MessageViewHolder,
    val owner: ChatFragment,
    val mode: Int
) : View.OnClickListener {
    // mode 0 starts the attachment download, any other mode opens the attachment
    override fun onClick(view: View) {
        when (this.mode) {
            // Nothing happens when the holder has no item or the item has no attachment; a null
            // chat key or message id is passed on as an empty string.
            0 -> holder.getItem()?.attachment?.let {
                owner.chatVM.downloadAttachment(stringOrDefault(owner.chatKey, ""), stringOrDefault(holder.getItem()?.id, ""), it)
            }
            else -> holder.getItem()?.attachment?.let {
                holder.adapterPosition
                owner.openAttachment(it)
            }
        }
    }
}
