package app.consultation2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
// not in the build yet: import app.callbacks.TaskRunnable
import app.consultation.ConsultationUi
import app.consultation.ArticleAuthor
// not in the build yet: import app.consultation.Discuss
// not in the build yet: import app.discuss.DiscussListFragment
import app.injection.BaseFragment
import app.read.options.formatTime
import app.read.options.icon
import app.read.options.localizedWith
import app.read.options.toImageUrl
import K3.BaseViewHolder
import app.ui.binding.ListScreenViewBinding
// not in the build yet: import app.ui.binding.ListViewHolder
import app.ui.util.isNotEmptyValue
import app.ui.util.makeVisible
import app.ui.util.setGone
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.R

/**
 * Binds list rows: consultation entries when [kind] is 0, discussion entries otherwise.
 * Newly reached rows are animated in once.
 */
class ItemBinder(private val host: BaseFragment,
                         private val holder: Any?,
                         private val prefix: String,
                         private val suffix: String,
                         private val unit: String,
                         private val kind: Int) : (BaseViewHolder, Any?) -> Unit {
    /**
     * Row data comes from h.getItem(); the item argument is never read. Any kind other than 0
     * binds as a discussion row.
     */
    override fun invoke(h: BaseViewHolder, item: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires host to be a ChatSession and holder a ListScreenViewBinding; the
                // casts throw ClassCastException otherwise. A null item skips field binding but
                // still wires the click and the animation.
                val dialog = h.getItem() as ConsultationUi?
                val chat = host as ConsultationTabFragment
                @Suppress("UNCHECKED_CAST")
                val symptoms = dialog?.symptoms as List<ArticleAuthor>?
                if (dialog != null) {
                    (h.get(R.id.card_image_consultation) as ImageView).icon(if (dialog.docId.isNotEmptyValue()) dialog.docId.toImageUrl() else null, circleCrop = true)
                    (h.get(R.id.card_textview_name_consult) as TextView).text = dialog.docNameAr.localizedWith( dialog.docNameEn)
                    (h.get(R.id.card_textview_clinic_type) as TextView).text = dialog.clinic
                    (h.get(R.id.card_textview_time_number) as TextView).text = dialog.timeAgo?.let { day ->  formatTime( day, prefix,suffix, chat.resources) }
                    (h.get(R.id.card_textview_consult_description) as TextView).text = dialog.desc
                    (h.get(R.id.card_textview_message_number) as TextView).text = "${dialog.chatCount} $unit"
                    (h.get(R.id.card_textview_status) as TextView).setText(dialog.statusTextRes())
                    (h.get(R.id.card_textview_price) as TextView).setText(dialog.payStatusTextRes() ?: R.string.empty_price)
                    // A null count counts as 0, so the badge shows only for one or more new
                    // messages. The else branch hides it again on recycled rows.
                    if ( ((dialog.newMessageFromDoc ?: 0) > 0)) {
                        h.get<View>(R.id.card_textview_message_count).makeVisible()
                        (h.get(R.id.card_textview_message_count) as TextView).text = "${(h.getItem() as ConsultationUi?)?.newMessageFromDoc}"
                    } else {
                        h.get<View>(R.id.card_textview_message_count).setGone()
                    }
                    (h.get(R.id.card_textview_desc_name_first) as TextView).text = symptoms?.firstOrNull()?.nameAr
                    (h.get(R.id.card_textview_desc_duration_title_first) as TextView).text = ((symptoms?.firstOrNull()?.since)?.nameAr)
                    (h.get(R.id.card_textview_desc_name_second) as TextView).text = (symptoms?.getOrNull(1))?.nameAr
                    (h.get(R.id.card_textview_desc_duration_title_second) as TextView).text = (symptoms?.getOrNull(1)?.since)?.nameAr
                    (h.get(R.id.card_textview_nodata_title) as View).visibility = if (dialog.isSpecialConsultation()) View.VISIBLE else View.GONE
                    // The no-data title and the content layout both follow isSpecialConsultation,
                    // so they are always shown or hidden together.
                    h.get<View>(R.id.layout_content).visibility = if (dialog.isSpecialConsultation()) View.VISIBLE else View.GONE
                }
                h.setOnItemClick(h.itemView)
                // Only rows past the furthest position animated so far slide in. The marker lives
                // on the host, so it survives rebinding. After rows 0 to 5 have animated,
                // rebinding row 3 plays nothing; reaching row 6 animates it and moves the marker
                // to 6.
                if ((h.adapterPosition > chat.selectedTab)) {
                    chat.selectedTab = h.adapterPosition
                    h.itemView.startAnimation(AnimationUtils.loadAnimation(chat.context, R.anim.slide_bottom))
                    // not in the build yet: (holder as ListScreenViewBinding).recyclerView.post (TaskRunnable(host , 20))
                }
            }
            else -> {
                // Other kinds require host to be a DiscussListFragment and holder a ListViewHolder
                // whose root is a RecyclerView.
                // not in the build yet: val d = h.getItem() as Discuss?
                // not in the build yet: val chat = host as DiscussListFragment
                // not in the build yet: if (d != null) {
                    // not in the build yet: (h.get(R.id.image_tags) as ImageView).icon( d.photo.stringOrDefault("").toImageUrl(), circleCrop = true)
                    // not in the build yet: (h.get(R.id.textview_discuss_list_name_tags) as TextView).text = d.nameAr.stringOrDefault(d.nameEn.stringOrDefault(""))
                    // not in the build yet: (h.get(R.id.card_tags_textview_desc) as TextView).text = d.subtitle
                    // not in the build yet: (h.get(R.id.textview_discuss_list_number_tags) as TextView).text = d.address?.let { formatTime( it, prefix,suffix, chat.resources) }.stringOrDefault("")
                    // not in the build yet: (h.get(R.id.card_disuss_textview_message_number) as TextView).text = "${d.count} $unit".stringOrDefault("")
                    // not in the build yet: // Without images, the card shows emptyText over a colour gradient chosen by
                    // not in the build yet: // colorCode. With images, it shows the first image and clears the text.
                    // not in the build yet: if (d.images.isEmpty()) {
                        // not in the build yet: (h.get(R.id.card_disuss_textview_message) as TextView).text = d.emptyText.stringOrDefault("")
                        // not in the build yet: val improb = h.get(R.id.card_disuss_imageview_bck) as ImageView
                        // not in the build yet: val tx = h.get(R.id.card_disuss_textview_message) as TextView
                        // not in the build yet: // The title stays white except for code "1", which uses grey1 on the light
                        // not in the build yet: // gradient. Unknown codes get that same light gradient but keep the white
                        // not in the build yet: // title.
                        // not in the build yet: var colorTitle  =chat.resolveColor(R.color.white)
                        // not in the build yet: val colors = when ( d.colorCode) {
                            // not in the build yet: "1" -> {
                                // not in the build yet: colorTitle =chat.resolveColor(R.color.grey1)
                                // not in the build yet: intArrayOf(
                                    // not in the build yet: Color.parseColor("#ffffff"),
                                    // not in the build yet: Color.parseColor("#F1F1F1"),
                                    // not in the build yet: Color.parseColor("#FDF6F6")
                                // not in the build yet: )
                            // not in the build yet: }

                            // not in the build yet: "2" -> intArrayOf(
                                // not in the build yet: Color.parseColor("#3F51B5"),
                                // not in the build yet: Color.parseColor("#2196F3"),
                                // not in the build yet: Color.parseColor("#03A9F4")
                            // not in the build yet: )

                            // not in the build yet: "3" -> intArrayOf(
                                // not in the build yet: Color.parseColor("#F44336"),
                                // not in the build yet: Color.parseColor("#8F3A34"),
                                // not in the build yet: Color.parseColor("#F34B40")
                            // not in the build yet: )

                            // not in the build yet: "4" -> intArrayOf(
                                // not in the build yet: Color.parseColor("#FF7066"),
                                // not in the build yet: Color.parseColor("#ED4033"),
                                // not in the build yet: Color.parseColor("#F31B0C")
                            // not in the build yet: )

                            // not in the build yet: "5" -> intArrayOf(
                                // not in the build yet: Color.parseColor("#4ACDE4"),
                                // not in the build yet: Color.parseColor("#1FD8F8"),
                                // not in the build yet: Color.parseColor("#04D0F4")
                            // not in the build yet: )

                            // not in the build yet: "6" -> intArrayOf(
                                // not in the build yet: Color.parseColor("#281547"),
                                // not in the build yet: Color.parseColor("#711FF8"),
                                // not in the build yet: Color.parseColor("#6004F6")
                            // not in the build yet: )

                            // not in the build yet: else -> intArrayOf(
                                // not in the build yet: Color.parseColor("#ffffff"),
                                // not in the build yet: Color.parseColor("#F1F1F1"),
                                // not in the build yet: Color.parseColor("#FDF6F6")
                            // not in the build yet: )
                        // not in the build yet: }
                        // not in the build yet: tx.setTextColor(colorTitle)
                        // not in the build yet: // The three colours run from the bottom-right corner to the top-left.
                        // not in the build yet: improb.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.BR_TL, colors))
                        // not in the build yet: (h.get(R.id.card_disuss_imageview_bck) as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE

                    // not in the build yet: } else {
                        // not in the build yet: (h.get(R.id.card_disuss_textview_message) as TextView).text = ("")
                        // not in the build yet: (h.get(R.id.card_disuss_imageview_bck) as ImageView).icon(d.images.first())
                        // not in the build yet: (h.get(R.id.card_disuss_imageview_bck) as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                    // not in the build yet: }
                // not in the build yet: }
                // not in the build yet: h.setOnItemClick(h.itemView)
                // not in the build yet: // Same once-per-position rule as consultation rows, with selectedFilter holding
                // not in the build yet: // the furthest animated position.
                // not in the build yet: if (h.adapterPosition > (host as DiscussListFragment).selectedFilter) {
                    // not in the build yet: (host as DiscussListFragment).selectedFilter = h.adapterPosition
                    // not in the build yet: h.itemView.startAnimation(AnimationUtils.loadAnimation(chat.context, R.anim.slide_bottom))
                    // not in the build yet: ((holder as ListViewHolder).root as RecyclerView).post (TaskRunnable(host, 24))
                // not in the build yet: }
            }
        }
    }
}
