package app.consultation2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import K3.BaseViewHolder
import K3.ItemAdapter
import app.read.options.ViewUtils
import app.ui.gallery.ImageZoom
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.ImageZoomActivity
import java.io.File

/**
 * The consultation screen's message list (ConsultFragment.setupViews): SessionViewHolder rows,
 * received (kind 0) or sent by the user (kind 1, isMind); a tap on a row's image opens it in
 * ImageZoomActivity. Without a fragment its rows show the text and time only.
 */
class ChatAdapter(val fragment: ConsultFragment? = null) : ItemAdapter() {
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
        if (fragment != null) {
            viewTypeResolver = object : kotlin.jvm.internal.Lambda<Int>(1), (Int) -> Int {
                override fun invoke(position: Int): Int = if ((items[position] as ChatUi).isMind) 1 else 0
            }
            createHolder = object : kotlin.jvm.internal.Lambda<BaseViewHolder>(2), (ViewGroup, Int) -> BaseViewHolder {
                override fun invoke(parent: ViewGroup, kind: Int): BaseViewHolder {
                    val layout = if (kind == 1) R.layout.item_consultation_message_mind else R.layout.item_consultation_message
                    return SessionViewHolder(fragment, LayoutInflater.from(parent.context).inflate(layout, parent, false), kind)
                }
            }
            itemConfig = { view: View, _: Int, item: Any?, _: String? -> onItemClick(view, item as ChatUi) }
        }
    }

    private fun onItemClick(view: View, chat: ChatUi) {
        // The reopen button of a closed consultation's row (SessionViewHolder).
        if (view.id == R.id.reopenTv) return fragment!!.reopen()
        val attachment = chat.attachment ?: return
        // A video's picture opens it in the player (ConsultFragment.openVideo).
        if (view.id == R.id.image_layout_feedback && attachment.isFailed) return fragment!!.openVideo(attachment)
        if ((view.id != R.id.fileIv && view.id != R.id.sentFileIv) || !attachment.isUploaded) return
        // The local copy when it is on this device, and the file's place on the server.
        val local = if (File(attachment.path.orEmpty()).isFile) attachment.path else ""
        val image = ImageZoom(local, attachment.url ?: attachment.path, chat.id)
        val intent = Intent(view.context, ImageZoomActivity::class.java)
            .putExtra("bun_att", ViewUtils.listToJson(listOf(image)))
            .putExtra("bun_has", false)
            .putExtra("bun_index", 0)
        view.context.startActivity(intent)
    }
}
