package app.ui.notifhistory

import K3.BaseViewHolder
import android.widget.TextView
import app.model2.NotificationHistory
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.R
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * The notification history's row binder (the name R8 left on it): title, message and date; an
 * unread row is tinted with the colour the fragment hands over. A tap on the row is the item click.
 */
class GenderPickerDialog(private val color: Int, private val kind: Int) :
    Lambda<Unit>(2), (BaseViewHolder, Any?) -> Unit {

    override fun invoke(holder: BaseViewHolder, model: Any?) {
        val item = model as NotificationHistory
        holder.get<TextView>(R.id.notification_history_row_title).text = item.title
        holder.get<TextView>(R.id.notification_history_row_message).text = item.message
        holder.get<TextView>(R.id.notification_history_row_date).text =
            item.createdAt?.let { UiHelpers.formatDate(it, "yyyy-MM-dd HH:mm", Locale.getDefault()) } ?: ""
        holder.itemView.setBackgroundColor(if (item.read) 0 else color)
        holder.setOnItemClick(holder.itemView)
    }
}
