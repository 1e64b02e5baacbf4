/*
 * Builds and fills preview image rows: one shared instance creates a PreviewViewHolder for a
 * parent ViewGroup at a 48 dp size, and the other binds a PreviewImage to a holder. The private
 * constructor allows only these two companion instances, each picked by its id.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.consultation.model.PreviewImage
import K3.BaseViewHolder
import app.ui.gallery.PreviewViewHolder
import app.ui.util.dpToPx
import com.solletor.tabibipatients.R

class ItemBinder private constructor(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, data: Any?): Any? {
        // Id 0 creates a holder; any other id binds.
        return if (id == 0) {
            PreviewViewHolder(receiver as ViewGroup, 48f.dpToPx().toInt())
        } else {
            val v = receiver as BaseViewHolder
            // A null item leaves the holder untouched.
            val photo = v.getItem() as PreviewImage?
            if (photo != null) {
                // A 30-character title stays whole; an 80-character one keeps its first 50.
                v.get<TextView>(R.id.title).text = photo.title.substring(0, minOf(photo.title.length, 50))
                v.setOnItemClick(v.get(R.id.img_background))
                v.setOnItemClick(v.get(R.id.ivIcon))
                v.setOnItemClick(v.itemView)
            }
            Unit
        }
    }

    companion object {
        val VIEW_HOLDER_FACTORY = ItemBinder(0)
        val ITEM_BINDER = ItemBinder(1)
    }
}
