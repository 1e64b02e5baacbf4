package views

import android.widget.ImageView
import app.read.options.ViewUtils

/** Loads the image at [url] into this view through Glide (ViewUtils.loadImage), cropped to a circle when [isCircle]. */
fun ImageView.loadImage(url: String?, isCircle: Boolean = false) {
    ViewUtils.loadImage(this, url, 0, isCircle, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4090)
}
