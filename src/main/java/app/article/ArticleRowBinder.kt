package app.article

import K3.BaseViewHolder
import android.content.res.ColorStateList
import android.widget.TextView
import app.consultation.model.Article
import app.consultation.model.DoctorProfileClinicUi
import com.solletor.tabibipatients.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/**
 * The two rows of ArticleTabFragment (ItemRenderer kinds 4 and 5 there): 4 an article
 * (owner = the time prefix, tint = the fragment, payload = the time suffix), 5 a clinic chip
 * (tint = checked colour, payload = unchecked colour).
 */
class ArticleRowBinder(
    private val owner: Any?,
    private val tint: Any?,
    private val payload: Any?,
    private val kind: Int,
) : Lambda<Unit>(2), (BaseViewHolder, Any?) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: Any?) {
        if (kind == 4) {
            val article = holder.getItem() as Article? ?: return
            holder.get<TextView>(R.id.art_item_title).text = article.title
            holder.get<TextView>(R.id.art_item_writer).text = article.writerNameAr
            holder.get<TextView>(R.id.art_item_clinic).text = article.clinicAr
            holder.get<TextView>(R.id.art_item_time).text = article.createdDate?.let { relativeTime(holder, it.time) }
            holder.setOnItemClick(holder.itemView)
            holder.setOnItemClick(holder.get(R.id.art_item_share))
            // The doctor's rows (article_item2) also have the edit/delete menu.
            holder.itemView.findViewById<android.view.View>(R.id.art_item_menu)?.let { holder.setOnItemClick(it) }
        } else {
            val chip = holder.getItem() as DoctorProfileClinicUi? ?: return
            holder.get<TextView>(R.id.name).text = chip.model.nameAr
            holder.setOnItemClick(holder.itemView)
            // Tint and selected state are set both ways, so a recycled chip keeps no old look.
            holder.itemView.backgroundTintList = (if (chip.checked) tint else payload) as ColorStateList?
            holder.get<TextView>(R.id.name).isSelected = chip.checked
        }
    }

    /** "<prefix> 3 hours <suffix>" under a day, the date after. */
    private fun relativeTime(holder: BaseViewHolder, time: Long): String {
        val age = System.currentTimeMillis() - time
        val res = holder.itemView.resources
        val hours = TimeUnit.MILLISECONDS.toHours(age)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(age)
        return when {
            hours >= 24 -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(time))
            hours >= 1 -> "$owner $hours ${res.getQuantityString(R.plurals.art_hours, hours.toInt())} $payload"
            else -> "$owner $minutes ${res.getQuantityString(R.plurals.art_minutes, minutes.toInt())} $payload"
        }
    }
}
