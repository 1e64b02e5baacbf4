/*
 * Handles taps on the video download and play bars of the right layout, sending the holder's
 * current attachment to the fragment's download call or to its player.
 */
package app.consultation.assign

import android.view.View
import app.ui.util.stringOrDefault
import app.ui.util.UiHelpers.stringOrDefault
import app.consultation2.ChatUi

class ChatItemClickListener(
    val holder: MessageViewHolder,
    val owner: ChatFragment,
    val mode: Int
) : View.OnClickListener {
    // mode 0 starts the attachment download, any other mode opens the attachment
    override fun onClick(view: View) {
        when (this.mode) {
            // getItem() runs when the bar is tapped, not when this listener is created, so a
            // reused row uses its current message; if the item or its attachment is null, the tap
            // has no effect.
            0 -> (holder.getItem() as ChatUi?)?.attachment?.let {
                owner.viewModel.downloadAttachment(stringOrDefault(owner.chatKey, ""), stringOrDefault((holder.getItem() as ChatUi?)?.id, ""), it)
            }
            else -> (holder.getItem() as ChatUi?)?.attachment?.let {
                holder.adapterPosition
                owner.playVideo(it)
            }
        }
    }
}
