package app.binders

import K3.BaseViewHolder
import androidx.fragment.app.Fragment
import app.ui.adapter.ItemRenderer
import com.solletor.tabibipatients.R
import kotlin.jvm.internal.Lambda

/**
 * The doctor's article row (app/article2/ArticleListFragment, layout article_item2; missing, written
 * from its caller): kind 2 binds the row as the patient's Articles tab does (ItemRenderer kind 4,
 * with the time's [prefix] and [suffix] and the [fragment]'s resources), then shows the row's menu
 * (edit, delete) on the signed-in doctor's ([userId]) own articles only and sends its taps to the
 * list's click.
 */
class ArticleBinder(
    @JvmField val fragment: Fragment,
    @JvmField val userId: String?,
    @JvmField val prefix: String?,
    @JvmField val suffix: String?,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), (BaseViewHolder, Any?) -> Unit {
    private val row = ItemRenderer(prefix, fragment, suffix, 4)

    override fun invoke(holder: BaseViewHolder, item: Any?) {
        row.invoke(holder, item)
        val menu = holder.get<android.view.View>(R.id.art_item_menu)
        menu.visibility = if (userId != null && userId == (item as? app.consultation.model.Article)?.writerId) android.view.View.VISIBLE else android.view.View.GONE
        holder.setOnItemClick(menu)
    }
}
