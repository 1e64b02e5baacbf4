/*
 * Binds an Attachment row in a BaseViewHolder, with the two companion instances choosing between
 * two binding modes. Both modes read the row's data from holder.getItem() rather than from p2, and
 * do nothing when that item is null. Mode 0 treats a local attachment as a placeholder that shows
 * a fixed drawable with only the image clickable. It shows a remote attachment as a loaded image
 * with only add_attachment_tv clickable. Mode 1 loads the image and makes both views clickable.
 */
package app.discuss

import K3.BaseViewHolder
import android.widget.ImageView
import com.solletor.tabibipatients.R
import extensions.loadImage
import extensions.removeItemClick
import app.ui.util.UiHelpers
import kotlin.jvm.internal.Lambda
import app.consultation.Attachment

/**
 * arity goes to Lambda, and both companion instances pass 2 to match invoke's two parameters; mode
 * 0 selects the first branch and any other value the second.
 */
class ImageBinder(arity: Int, @JvmField val mode: Int) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (mode) {
            0 -> {
                val holder = p1 as BaseViewHolder
                val attachment = p2 as Attachment
                // The item comes from the holder, not from p2, yet p2 is still cast, so a
                // non-Attachment p2 throws even though it is unused.
                val image = holder.getItem() as Attachment?
                image?.run {

                    // Placeholder item: show the add icon instead of a loaded image
                    if (this.isLocal) {

                        UiHelpers.setGone(holder.get(R.id.add_attachment_tv))
                        ((holder[R.id.frame_comment_iv]) as ImageView?)!!.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        ((holder[R.id.frame_comment_iv]) as ImageView?)!!.setImageResource(R.drawable.frame_example)
                        // Because holders are reused, each state both sets a click on one view and
                        // removes it from the other, so a recycled holder never keeps a click from
                        // its previous state.
                        holder.removeItemClick(holder[R.id.add_attachment_tv])
                        holder.setOnItemClick(holder[R.id.frame_comment_iv])

                    } else {
                        ((holder[R.id.frame_comment_iv]) as ImageView?)!!.setScaleType(ImageView.ScaleType.FIT_XY)
                        (holder[R.id.frame_comment_iv] as ImageView).loadImage(
                            this.imageUrl(), cornerRadius = 5f
                        )

                        UiHelpers.makeVisible(holder[R.id.add_attachment_tv])
                        holder.setOnItemClick(holder[R.id.add_attachment_tv])
                        holder.removeItemClick(holder[R.id.frame_comment_iv])

                    }
                }
            }

            else -> {
                val holder = p1 as BaseViewHolder
                val attachment = p2 as Attachment
                val image = holder.getItem() as Attachment?
                image?.run {
                    ((holder[R.id.frame_comment_iv]) as ImageView?)!!.setScaleType(ImageView.ScaleType.FIT_XY)
                    (holder[R.id.frame_comment_iv] as ImageView).loadImage(
                        this.imageUrl(), cornerRadius = 5f
                    )

                    UiHelpers.makeVisible(holder[R.id.add_attachment_tv])
                    holder.setOnItemClick(holder[R.id.add_attachment_tv])
                    // Unlike mode 0, nothing is hidden and no click is removed, so both views
                    // always report item clicks here.
                    holder.setOnItemClick(holder[R.id.frame_comment_iv])
                }
            }
        }
        return Unit
    }

    /**
     * Each instance is stateless apart from its mode, so the two can be shared by every adapter
     * that uses them.
     */
    companion object {
        @JvmField
        val fullImage = ImageBinder(2, 0)

        @JvmField
        val compactImage = ImageBinder(2, 1)
    }
}
