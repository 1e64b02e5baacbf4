/*
 * Acts as a two-argument callback whose kind picks the job: kind 0 binds a list cell, and any
 * other kind builds a preview holder whose image fills the list. That holder is built with kind 0,
 * so its onBind passes the item string to icon on the image view.
 */
package app.ui.gallery

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageZoomTouchListener
import app.read.options.icon
import K3.BaseViewHolder
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.ImageZoomActivity

class ImageZoomItemFunction(
    val activity: ImageZoomActivity,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(from: Any?, to: Any?): Any {
        return when (kind) {
            0 -> {
                val holder = from as BaseViewHolder
                holder.get<ImageView>(R.id.imgView).icon(to as String?)
                holder.setOnItemClick(holder.itemView)
                // Only the cell at activity.selectedIndex gets the selected colour, which must be
                // an Int or the cast throws. Every other cell is reset to white, so recycled cells
                // lose old highlights.
                holder.itemView.setBackgroundColor(
                    if (activity.selectedIndex == holder.adapterPosition) activity.selectedBGColorState.value as Int
                    else Color.WHITE
                )
            }

            else -> {
                val parent = from as ViewGroup
                PreviewViewHolder(
                    AppCompatImageView(activity).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setOnTouchListener(ImageZoomTouchListener())
                    }, 0
                )
            }
        }
    }
}
