/*
 * Fills one list row from the holder's current item, and kind decides both the item type and the
 * host. For 0 it expects a ConsultationUi in a ConsultationTabFragment with a
 * ListScreenViewBinding, and for anything else a Discuss in a DiscussListFragment with a
 * ListViewHolder, all reached by casts. Each branch fills views only for a non-null item, then
 * always registers the row click and checks the entry animation. A position mark stored in the
 * host decides the animation: rows past it slide in from the bottom, raise the mark and post a
 * TaskRunnable on the list, while rows at or below it bind without animating.
 */
package app.consultation2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TaskRunnable
import app.consultation.ConsultationUi
import app.consultation.ArticleAuthor
import app.consultation.Discuss
import app.discuss.DiscussListFragment
import app.injection.BaseFragment
import app.read.options.formatTime
import app.read.options.icon
import app.read.options.localizedWith
import app.read.options.toImageUrl
import K3.BaseViewHolder
import app.ui.binding.ListScreenViewBinding
import app.ui.binding.ListViewHolder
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
    override fun invoke(h: BaseViewHolder, item: Any?) {
        when (kind) {
            0 -> {
                // A null item skips all field binding; the click and animation steps after the
                // if-block still run.
                val dialog = h.getItem() as ConsultationUi?
                val chat = host as ConsultationTabFragment
                // Only the first two symptoms are shown: with one symptom the second name and
                // duration texts become null, and with none all four do.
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
                    // The unread badge is shown only for a count above zero; null counts as 0, so
                    // a count of 3 shows "3" while 0 or null hides the badge.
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
                    // This layout and the no-data title both follow isSpecialConsultation, so they
                    // are shown or hidden together.
                    h.get<View>(R.id.layout_content).visibility = if (dialog.isSpecialConsultation()) View.VISIBLE else View.GONE
                }
                // The whole row is the click target; the handling lives with the holder's
                // setOnItemClick.
                h.setOnItemClick(h.itemView)
                // Example: with selectedTab at 4, binding position 5 raises it to 5 and animates;
                // rebinding position 3 after scrolling back changes nothing.
                if ((h.adapterPosition > chat.selectedTab)) {
                    chat.selectedTab = h.adapterPosition
                    // post queues the runnable on the list's view, so it runs after this bind
                    // returns rather than inside it.
                    h.itemView.startAnimation(AnimationUtils.loadAnimation(chat.context, R.anim.slide_bottom))
                    (holder as ListScreenViewBinding).recyclerView.post (TaskRunnable(host , 20))
                }
            }
            else -> {
                val d = h.getItem() as Discuss?
                val chat = host as DiscussListFragment
                if (d != null) {
                    (h.get(R.id.image_tags) as ImageView).icon( d.userId.stringOrDefault("").toImageUrl(), circleCrop = true)
                    (h.get(R.id.textview_discuss_list_name_tags) as TextView).text = d.userNameAr.localizedWith(d.userNameEn)
                    (h.get(R.id.card_tags_textview_desc) as TextView).text = d.clinicAr.localizedWith(d.clinicEn)
                    (h.get(R.id.textview_discuss_list_number_tags) as TextView).text = d.timeAgo?.let { formatTime( it, prefix,suffix, chat.resources) }.stringOrDefault("")
                    (h.get(R.id.card_disuss_textview_message_number) as TextView).text = "${d.replayCount} $unit".stringOrDefault("")
                    // Without images the text is drawn over a gradient card; with images the first
                    // one fills the card, later ones are not shown, and the text is cleared.
                    if (d.images.isEmpty()) {
                        (h.get(R.id.card_disuss_textview_message) as TextView).text = d.text.stringOrDefault("")
                        // improb and tx are the card background image and the message text that
                        // the colour choice below is applied to.
                        val improb = h.get(R.id.card_disuss_imageview_bck) as ImageView
                        val tx = h.get(R.id.card_disuss_textview_message) as TextView
                        // Text starts white and turns grey only for colorId "1"; unknown ids get
                        // the same gradient as "1" but keep white text.
                        var colorTitle  =androidx.core.content.ContextCompat.getColor(chat.requireContext(), R.color.white)
                        // colorId is matched as a string, so null or any value other than "1" to
                        // "6" takes the else branch.
                        val colors = when ( d.colorId) {
                            "1" -> {
                                colorTitle =androidx.core.content.ContextCompat.getColor(chat.requireContext(), R.color.grey1)
                                intArrayOf(
                                    Color.parseColor("#ffffff"),
                                    Color.parseColor("#F1F1F1"),
                                    Color.parseColor("#FDF6F6")
                                )
                            }

                            "2" -> intArrayOf(
                                Color.parseColor("#3F51B5"),
                                Color.parseColor("#2196F3"),
                                Color.parseColor("#03A9F4")
                            )

                            "3" -> intArrayOf(
                                Color.parseColor("#F44336"),
                                Color.parseColor("#8F3A34"),
                                Color.parseColor("#F34B40")
                            )

                            "4" -> intArrayOf(
                                Color.parseColor("#FF7066"),
                                Color.parseColor("#ED4033"),
                                Color.parseColor("#F31B0C")
                            )

                            "5" -> intArrayOf(
                                Color.parseColor("#4ACDE4"),
                                Color.parseColor("#1FD8F8"),
                                Color.parseColor("#04D0F4")
                            )

                            "6" -> intArrayOf(
                                Color.parseColor("#281547"),
                                Color.parseColor("#711FF8"),
                                Color.parseColor("#6004F6")
                            )

                            else -> intArrayOf(
                                Color.parseColor("#ffffff"),
                                Color.parseColor("#F1F1F1"),
                                Color.parseColor("#FDF6F6")
                            )
                        }
                        tx.setTextColor(colorTitle)
                        // A new GradientDrawable is built on every bind, blending the three
                        // colours from bottom-right to top-left.
                        improb.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.BR_TL, colors))
                        (h.get(R.id.card_disuss_imageview_bck) as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE

                    } else {
                        (h.get(R.id.card_disuss_textview_message) as TextView).text = ("")
                        (h.get(R.id.card_disuss_imageview_bck) as ImageView).icon(d.images.first())
                        (h.get(R.id.card_disuss_imageview_bck) as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
                h.setOnItemClick(h.itemView)
                // Uses the same position mark as the consultation branch, kept in selectedFilter;
                // the list posted to is consulAssignRecycler.
                if (h.adapterPosition > (host as DiscussListFragment).selectedFilter) {
                    (host as DiscussListFragment).selectedFilter = h.adapterPosition
                    h.itemView.startAnimation(AnimationUtils.loadAnimation(chat.context, R.anim.slide_bottom))
                    ((holder as ListViewHolder).consulAssignRecycler as RecyclerView).post (TaskRunnable(host, 24))
                }
            }
        }
    }
}
