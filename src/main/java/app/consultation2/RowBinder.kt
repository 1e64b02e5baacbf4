/*
 * Binds attachment and symptom rows by kind, reading each row's item from the holder, with one
 * shared instance per kind kept in the companion. Each branch switches between two looks of the
 * same layout, a filled entry and an add entry, and resets every view the other look changes so
 * that recycled holders don't mix them. Click targets differ by look: a filled image entry
 * registers both its picture and its remove button, a filled symptom entry only its trash icon, an
 * add entry its add image, and a title row the whole row.
 */
package app.consultation2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.consultation.model.UserInputModel
import androidx.core.content.ContextCompat
import app.consultation.model.AttachmentItem
import app.read.options.icon
import K3.BaseViewHolder
import app.ui.util.makeVisible
import app.ui.util.setGone
import com.solletor.tabibipatients.R

/**
 * Binds attachment rows: image attachments for [kind] 0 and 1, selectable entries for 2,
 * and title rows for any other kind.
 */
class RowBinder( val kind: Int) : (BaseViewHolder, Any?) -> Unit {
    override fun invoke(h: BaseViewHolder, item: Any?) {
        when (kind) {
            0 -> {
                // A null item skips binding entirely, including the click setup.
                val attachment = h.getItem() as ImageAttachment?
                if (attachment != null) {
                    // isAddButton marks the entry that is drawn as the add tile instead of an
                    // attachment picture.
                    if (!attachment.isAddButton) {
                        (h.get(R.id.image_attachment) as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                        (h.get(R.id.image_attachment) as ImageView).icon(attachment.imageUrl(), cornerRadius = 5f)
                        h.get<View>(R.id.button_remove_attachment).makeVisible()
                        // Both the remove button and the picture are registered as click targets;
                        // the row view itself is not.
                        h.setOnItemClick(h.get(R.id.button_remove_attachment))
                        h.setOnItemClick(h.get(R.id.image_attachment))
                    } else {
                        // The remove button, scale type and image are all reset because the holder
                        // may have shown a real attachment before.
                        h.get<View>(R.id.button_remove_attachment).setGone()
                        (h.get(R.id.image_attachment) as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                        (h.get(R.id.image_attachment) as ImageView).setImageResource(R.drawable.ic_add_image)
                        h.showIfNonNull(h.get(R.id.button_remove_attachment))
                        h.setOnItemClick(h.get(R.id.image_attachment))
                    }
                }
            }

            // Runs the same code as kind 0; the two kinds differ only in which companion instance
            // an adapter uses.
            1 -> {
                val attachment = h.getItem() as ImageAttachment?
                if (attachment != null) {
                    if (!attachment.isAddButton) {
                        (h.get(R.id.image_attachment) as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                        (h.get(R.id.image_attachment) as ImageView).icon(attachment.imageUrl(), cornerRadius = 5f)
                        h.get<View>(R.id.button_remove_attachment).makeVisible()
                        h.setOnItemClick(h.get(R.id.button_remove_attachment))
                        h.setOnItemClick(h.get(R.id.image_attachment))
                    } else {
                        h.get<View>(R.id.button_remove_attachment).setGone()
                        (h.get(R.id.image_attachment) as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                        (h.get(R.id.image_attachment) as ImageView).setImageResource(R.drawable.ic_add_image)
                        h.showIfNonNull(h.get(R.id.button_remove_attachment))
                        h.setOnItemClick(h.get(R.id.image_attachment))
                    }
                }
            }

            2 -> {
                val row = h.getItem() as UserInputModel?
                if (row != null) {
                    // Both looks set the visibility of the same five views, so a recycled card
                    // never shows the trash icon next to the add icon.
                    if (!row.isAddItem){
                        h.get<View>(R.id.view_card).setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.secondary_color_04))
                        h.get<View>(R.id.card_description_add_attachment_add).setGone()
                        h.get<View>(R.id.card_description_textview_delete_attachment).makeVisible()
                        h.get<View>(R.id.card_description_textview_attachment_name).makeVisible()
                        h.get<View>(R.id.card_description_imageview_attachment_duration).makeVisible()
                        // Name and duration come from row.input read as AttachmentItem; a null
                        // input or symptom leaves both texts null.
                        h.get<View>(R.id.card_description_textview_attachment_duration).makeVisible()
                        (h.get(R.id.card_description_textview_attachment_name) as TextView).text = (row.input as AttachmentItem?)?.symptom?.name
                        (h.get(R.id.card_description_textview_attachment_duration) as TextView).text = ((row.input as AttachmentItem?)?.symptom?.since)?.nameAr
                        (h.get(R.id.card_description_textview_delete_attachment) as ImageView).setImageResource(R.drawable.ic_icon_trash)
                        h.showIfNonNull(h.get(R.id.card_description_add_attachment_add))
                        // For a filled entry only the trash icon is a click target.
                        h.setOnItemClick(h.get(R.id.card_description_textview_delete_attachment))
                    } else {
                        // Colour 0 is fully transparent, which clears the secondary_color_04 fill
                        // that a filled entry set.
                        h.get<View>(R.id.view_card).setBackgroundColor(0)
                        h.get<View>(R.id.card_description_textview_attachment_name).setGone()
                        h.get<View>(R.id.card_description_textview_attachment_duration).setGone()
                        h.get<View>(R.id.card_description_imageview_attachment_duration).setGone()
                        h.get<View>(R.id.card_description_textview_delete_attachment).setGone()
                        h.get<View>(R.id.card_description_add_attachment_add).makeVisible()
                        (h.get(R.id.card_description_add_attachment_add) as ImageView).setImageResource(R.drawable.ic_add_checked)
                        h.showIfNonNull(h.get(R.id.card_description_textview_delete_attachment))
                        // For the add entry only the add icon is a click target.
                        h.setOnItemClick(h.get(R.id.card_description_add_attachment_add))
                    }
                }
            }

            else -> {
                (h.get(R.id.card_description_fragment_title) as TextView).text = (h.getItem() as AttachmentItem?)?.symptom?.name
                // This branch does not check for a null item: a null item sets the title to null
                // and the row stays clickable.
                h.setOnItemClick(h.itemView)
            }
        }

    }

    companion object {
        @JvmField val IMAGE_ROW = RowBinder(0)
        @JvmField val IMAGE_ROW_ALT = RowBinder(1)
        @JvmField val ENTRY_ROW = RowBinder(2)
        @JvmField val TITLE_ROW = RowBinder(3)
    }
}
