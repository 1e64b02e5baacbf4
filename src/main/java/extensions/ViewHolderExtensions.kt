package extensions

import K3.BaseViewHolder
import android.view.View
import android.widget.ImageView
import app.read.options.ViewUtils

/** Loads the url into the image with Glide, its corners rounded by cornerRadius (dp). */
fun ImageView.loadImage(url: String?, cornerRadius: Float = 0f) =
    ViewUtils.loadImage(this, url, 0, false, cornerRadius, 0f, 0f, 0f, 0f, false, null, 0)

/** Loads imageUrl into the image, defaultImageResId showing while loading and for an empty url; circle-cropped or its corners rounded (dp). */
fun ImageView.loadImage(imageUrl: String?, defaultImageResId: Int, cornerRadius: Float = 0f, cropCircle: Boolean = false) =
    ViewUtils.loadImage(this, imageUrl, defaultImageResId, cropCircle, cornerRadius, 0f, 0f, 0f, 0f, false, null, 0)

/** Stops taps on the view from reaching the adapter's item click (setOnItemClick's undo). */
fun BaseViewHolder.removeItemClick(view: View?) {
    view?.setOnClickListener(null)
}
