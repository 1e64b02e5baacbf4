package app.ui.gallery

import androidx.core.content.ContextCompat
import K3.BaseViewHolder

/** Written from its caller (PreviewViewHolder's form rows): a colour of the app, read in the row's context. */
internal fun BaseViewHolder.getColorComp(id: Int): Int = ContextCompat.getColor(itemView.context, id)

/** Written from its caller (PreviewViewHolder's medal row): the image at its own aspect ratio, as CloseImage's defaulted load. */
internal fun com.solletor.tabibipatients.ui.widget.CloseImage.loadImage(url: String?) =
    com.solletor.tabibipatients.ui.widget.CloseImage.`loadImage$default`(this, url, 0f, 8)
