/*
 * Binds one media string to a row by loading it into IconIv, then registering the row's view for
 * item clicks.
 */
package app.article

import com.solletor.tabibipatients.R
import K3.BaseViewHolder
import app.ui.util.UiHelpers
import app.read.options.ViewUtils
import android.widget.ImageView

object MediaBinder : kotlin.Function2<BaseViewHolder, String?, Unit> {
    override fun invoke(holder: BaseViewHolder, item: String?) {
        (holder.get(R.id.IconIv) as ImageView).apply {
            ViewUtils.loadImage(this, item, 0, false, 25f, 0f, 0f, 0f, 0f, false, null, 0)

            // The video button is shown only for strings ending in ".mp4"; a null item or any
            // other ending sets it gone.
            if (item?.endsWith(".mp4") == true)
                UiHelpers.makeVisible(holder.get(R.id.VideoBtn))
            else
                UiHelpers.setGone(holder.get(R.id.VideoBtn))
        }
        holder.setOnItemClick(holder.itemView)
    }
}
