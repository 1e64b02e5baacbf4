package app.ui.adapter

import K3.BaseViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.article2.ArticleListFragment
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.widget.MultiImagesView
import app.discuss.DiscussDetailFragment
import app.consultation.model.Article
import app.consultation.model.DoctorProfileClinicUi
import app.article.ArticleTabFragment
import androidx.fragment.app.Fragment
import app.listeners.ReservedFormsModelHolder
import app.ui.util.UiHelpers
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import messages.MessagesTabFragment
import app.consultation.DoctorItem
/* Left out: the doctor profile of another version, whose rows the built doctor profile binds with app/clinic ClinicItemBinder; kinds 4 and 5 serve the Articles tabs
import profile.DoctorProfileFragment
*/
import app.read.options.ViewUtils
import app.read.options.formatTime
import app.consultation.DiscussReply

/**
 * Shared two-argument callback; [kind] selects which list row or compose block is rendered.
 */
class ItemRenderer(
    @JvmField val owner: Any?,
    @JvmField val tint: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * This constructor always sets kind to 7. Branch 7 casts payload back to Lambda and then to
     * y7.c_2, so the value passed here must satisfy both casts.
     */
    // Left out (only the left-out Compose kind 7 uses it): constructor(owner: y.c_2, tint: c0.o_2, payload: y7.c_2) : this(owner, tint, payload as Lambda<*>, 7)

    /**
     * The meaning of owner, tint and payload differs for each kind, and every branch casts them
     * without checking. A renderer built with values for one kind throws ClassCastException when
     * another kind runs. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            /* Left out: kind 0 is Compose internals (a subcompose layout's content)
            0 -> {
                val composer = p1 as P.o_2
                // Skip when the inputs did not change
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.M()
                } else {
                    val layoutState = owner as C0.z_2
                    val content = payload as X.a_2
                    C0.C0_2.a(layoutState, tint as C0.q0_2, content, composer, 0)
                }
            }
            */
            1 -> {
                val itemView = p1 as BaseViewHolder
                val holder = (p2 as DoctorItem?)?.let { ReservedFormsModelHolder(it) }

                ViewUtils.loadImage(itemView.get(R.id.ciConversationImage) as ImageView, holder?.model?.icon,
                    0, true, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4090)

                (itemView.get(R.id.tvConversationName) as TextView).textSize = 13.0f
                (itemView.get(R.id.tvConversationName) as TextView).text =
                    ViewUtils.combineNames(
                        ViewUtils.orDefault(holder?.model?.titleAr, ""),
                        ViewUtils.orDefault(holder?.model?.titleEn, "")
                    )

                (itemView.get(R.id.tvConversationSpecialty) as TextView).text =
                    ViewUtils.orDefault(holder?.model?.lastMessage, "")

                val tvNewMessages = itemView.get(R.id.tvNewMessages) as TextView
                val difference = holder?.model?.updatedAt?.let { ViewUtils.toAddressInfo(it) }
                val format = if (difference != null) {
                    val firstLabel = itemView.itemView.context.getString(2131886772)
                    val secondLabel = itemView.itemView.context.getString(2131886781)
                    // For kind 1, owner must be a MessagesTabFragment; its resources supply the
                    // strings for the elapsed time.
                    val resources = (owner as MessagesTabFragment).resources
                    formatTime(difference, firstLabel, secondLabel, resources)
                } else null
                // With no last message date, the text is cleared to "" so a reused row does not
                // show a stale time.
                tvNewMessages.text = ViewUtils.orDefault(format, "")

                val intUreadMessages = holder?.model?.pendingCount ?: 0
                // A null unread count counts as 0, so the badge is hidden rather than showing an
                // empty text.
                if (intUreadMessages > 0) {
                    (itemView.get(R.id.conversationNewMessagesCount) as TextView).text =
                        ViewUtils.orDefault(holder?.model?.pendingCount?.toString(), "")
                    UiHelpers.makeVisible(itemView.get(R.id.conversationNewMessagesCount))
                } else {
                    UiHelpers.setGone(itemView.get(R.id.conversationNewMessagesCount))
                }

                val view = itemView.itemView
                itemView.setOnItemClick(view)

                // A null holder falls to the else branch, whose condition also needs a holder, so
                // the label ends up gone. Each branch sets the label and the background, so a
                // reused row never keeps the previous row's state.
                if (holder != null && holder.model.isDirectChat()) {
                    UiHelpers.makeVisible(itemView.get(R.id.conversationLabelState))
                    (itemView.get(R.id.conversationLabelState) as TextView).backgroundTintList = tint as ColorStateList?
                    (itemView.get(R.id.conversationLabelState) as TextView).text = "D"
                    // This second load replaces the one made above for a direct chat's row, with the
                    // doctor avatar as its placeholder.
                    ViewUtils.loadImage(itemView.get(R.id.ciConversationImage) as ImageView, holder.model.icon,
                        R.drawable.clinic_doctor_avatar,
                        true, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4088)
                    // The alpha byte is 0x1A, about 10% opacity. The two other branches reset the
                    // background to -1, which is opaque white.
                    itemView.itemView.setBackgroundColor(Color.parseColor("#1A00BCD4"))
                } else {
                    // Label "C" (a clinic's chat) appears only when clinicId has a value and both
                    // consultId and withUid have none. It uses the payload tint, while "D" uses tint.
                    if (holder != null && UiHelpers.isNotEmptyValue(holder.model.clinicId) &&
                        !UiHelpers.isNotEmptyValue(holder.model.consultId) && !UiHelpers.isNotEmptyValue(holder.model.withUid)
                    ) {
                        UiHelpers.makeVisible(itemView.get(R.id.conversationLabelState))
                        (itemView.get(R.id.conversationLabelState) as TextView).backgroundTintList = payload as ColorStateList?
                        (itemView.get(R.id.conversationLabelState) as TextView).text = "C"
                        itemView.itemView.setBackgroundColor(-1)
                    } else {
                        UiHelpers.setGone(itemView.get(R.id.conversationLabelState))
                        itemView.itemView.setBackgroundColor(-1)
                    }
                }
            }
            /* Left out: kinds 2 and 3 are Compose internals (a modifier chain, a provided text selection colour)
            2 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.M()
                } else {
                    val state = tint as K.a0_2
                    var modifier: c0.o_2 = c0.l_2.a
                    val listener = K.y_2(state, 3)
                    val focusable = androidx.compose.foundation.d_2.a(
                        androidx.compose.ui.focus.a_2.b(
                            androidx.compose.ui.focus.a_2.a(
                                androidx.compose.ui.layout.a_2.b(
                                    if (state.d()) v0.s_2.a(modifier, Unit, K.Z_2(state, listener, null)) else modifier,
                                    K.A_2(state, 4)
                                ),
                                state.h
                            ),
                            K.A_2(state, 5)
                        ),
                        true,
                        null
                    )
                    val keyCallback = K.A_2(state, 6)
                    val keyed = androidx.compose.ui.input.key.a_2.a(
                        v0.s_2.a(focusable, 8675309, K.J_2(keyCallback, null)),
                        K.A_2(state, 7)
                    )
                    // The extra modifier is added only when state.c() is non-null, state.g()
                    // holds, the range is non-null with a different from b, and x.W_2.a() is true.
                    // It is added to modifier, which is combined after the key handling.
                    if (state.c() != null && state.g()) {
                        val range = state.e()
                        if ((if (range != null) range.a != range.b else false) && x.W_2.a()) {
                            modifier = c0.a_2.b(modifier, B.h0_2(state, 6))
                        }
                    }
                    val combined = keyed.e(modifier)
                    // The owner modifier is applied outside everything built above.
                    val outer = (owner as c0.o_2).e(combined)
                    val content = payload as X.a_2
                    K.c0_2.f(outer, X.f_2.c(1375295262, B.s_2(6, content, state), composer), composer, 48)
                }
            }
            3 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.M()
                } else {
                    // owner must be a P.W_2 whose value is a j0.s_2.
                    val provided = L.E_2.a.a(j0.s_2.d(((owner as P.W_2<*>).value as j0.s_2).a))
                    val content = payload as X.a_2
                    val padding = tint as B.P_2
                    P.d_2.a(provided, X.f_2.c(-1699085201, L.u_2(padding, content, 1), composer), composer, 56)
                }
            }
            */
            4 -> {
                val viewHolder = p1 as BaseViewHolder
                // Only the type of p2 is checked. The row is filled from getItem(), and nothing is
                // bound when that is null.
                p2 as Article?
                val post = viewHolder.getItem() as Article?
                if (post != null) {
                    ViewUtils.loadImage(viewHolder.get(2131361988) as ImageView, post.tags?.firstOrNull() as String?,
                        0, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4094)
                    ViewUtils.loadImage(viewHolder.get(2131361964) as ImageView, post.avatarUrl,
                        0, true, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4090)
                    (viewHolder.get(2131361991) as TextView).text = post.writerNameAr
                    (viewHolder.get(2131361995) as TextView).text = post.title
                    (viewHolder.get(2131361965) as TextView).text = post.clinicAr
                    val dateView = viewHolder.get(2131362003) as TextView
                    var dateText: String? = null
                    val age = post.createdAtTime
                    if (age != null) {
                        // Posts a day old or more show the created date as yyyy-MM-dd. Newer posts
                        // show "<prefix> <n> <unit>", for example "<prefix> 3" plus the plural for
                        // 3 from resource 2131755014. Under one minute, the payload string is
                        // used. If age is null, the text is set to null, or, when a day old and
                        // createdAt is null, left null.
                        if (age.days >= 1L) {
                            val createdAt = post.createdDate
                            if (createdAt != null) {
                                dateText = UiHelpers.formatDate(createdAt, "yyyy-MM-dd", Locale.getDefault())
                            }
                        } else {
                            val prefix = owner as String?
                            val hours = age.hours
                            val fragment = tint as Fragment
                            if (hours >= 1L) {
                                dateText = prefix + " " + hours + " " +
                                    fragment.resources.getQuantityString(2131755014, hours.toInt())
                            } else {
                                val minutes = age.minutes
                                if (minutes >= 1L) {
                                    dateText = prefix + " " + minutes + " " +
                                        fragment.resources.getQuantityString(2131755015, minutes.toInt())
                                } else {
                                    dateText = payload as String?
                                }
                            }
                        }
                    }
                    dateView.text = dateText
                    (viewHolder.get(2131362005) as TextView).text = post.viewCount.toString()
                    UiHelpers.setGone(viewHolder.get(2131361994))
                    viewHolder.setOnItemClick(viewHolder.itemView)
                    viewHolder.setOnItemClick(viewHolder.get(2131361997))
                    viewHolder.setOnItemClick(viewHolder.get(2131361996))
                }
            }
            5 -> {
                val itemView = p1 as BaseViewHolder
                p2 as DoctorProfileClinicUi?

                (itemView.get(R.id.name) as TextView).text =
                    (itemView.getItem() as DoctorProfileClinicUi?)?.model?.nameAr

                (itemView.get(R.id.clinicIcon) as ImageView).setImageResource(
                    (itemView.getItem() as DoctorProfileClinicUi?)?.model?.imageRef ?: 0
                )

                val clinicId = (itemView.getItem() as DoctorProfileClinicUi?)?.model?.id
                // The all-clinics entry (the fragment's defaultId) shows gridLayout instead of a
                // name and an image.
                if (clinicId == (owner as ArticleTabFragment).defaultId) {
                    UiHelpers.makeVisible(itemView.get(R.id.gridLayout))
                    UiHelpers.setInvisible(itemView.get(R.id.name))
                    UiHelpers.setInvisible(itemView.get(R.id.clinicIcon))
                } else {
                    UiHelpers.setInvisible(itemView.get(R.id.gridLayout))
                    UiHelpers.makeVisible(itemView.get(R.id.name))
                    UiHelpers.makeVisible(itemView.get(R.id.clinicIcon))
                }

                itemView.setOnItemClick(itemView.itemView)

                // A null item or a null checked value counts as unchecked and gets the payload
                // tint. Only an explicit true uses tint.
                if ((itemView.getItem() as DoctorProfileClinicUi?)?.checked == true) {
                    itemView.itemView.backgroundTintList = tint as ColorStateList?
                    itemView.get<android.view.View>(R.id.name).isSelected = true
                    itemView.get<android.view.View>(R.id.gridLayout).isSelected = true
                } else {
                    itemView.itemView.backgroundTintList = payload as ColorStateList?
                    itemView.get<android.view.View>(R.id.name).isSelected = false
                    itemView.get<android.view.View>(R.id.gridLayout).isSelected = false
                }
            }
            6 -> {
                val itemView = p1 as BaseViewHolder
                p2 as DoctorProfileClinicUi?

                (itemView.get(R.id.tvClinicName) as TextView).text =
                    (itemView.getItem() as DoctorProfileClinicUi?)?.model?.nameAr

                (itemView.get(R.id.ivClinicImage) as ImageView).setImageResource(
                    (itemView.getItem() as DoctorProfileClinicUi?)?.model?.imageRef ?: 0
                )

                val clinicId = (itemView.getItem() as DoctorProfileClinicUi?)?.model?.id
                if (clinicId == (owner as ArticleListFragment).defaultId) {
                    UiHelpers.makeVisible(itemView.get(R.id.gridLayout))
                    UiHelpers.setInvisible(itemView.get(R.id.tvClinicName))
                    UiHelpers.setInvisible(itemView.get(R.id.ivClinicImage))
                } else {
                    UiHelpers.setInvisible(itemView.get(R.id.gridLayout))
                    UiHelpers.makeVisible(itemView.get(R.id.tvClinicName))
                    UiHelpers.makeVisible(itemView.get(R.id.ivClinicImage))
                }

                itemView.setOnItemClick(itemView.itemView)

                if ((itemView.getItem() as DoctorProfileClinicUi?)?.checked == true) {
                    itemView.itemView.backgroundTintList = tint as ColorStateList?
                    (itemView.get(R.id.tvClinicName) as TextView).isSelected = true
                    (itemView.get(R.id.gridLayout) as TextView).isSelected = true
                } else {
                    itemView.itemView.backgroundTintList = payload as ColorStateList?
                    (itemView.get(R.id.tvClinicName) as TextView).isSelected = false
                    (itemView.get(R.id.gridLayout) as TextView).isSelected = false
                }
            }
            /* Left out: kinds 7 and 8 are Compose internals (a lazy layout scope's content, a nested-scroll consumption)
            7 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.M()
                } else {
                    val callback = payload as Lambda<*>
                    val scope = owner as y.c_2
                    val content = X.f_2.c(1156688164, G.v0_2(callback as y7.c_2, scope), composer)
                    y.r_2.a(scope, tint as c0.o_2, content, composer, 384)
                }
            }
            8 -> {
                val target = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val consumedSoFar = owner as Ref.FloatRef
                // owner accumulates what has been applied across calls, so each call only passes
                // on the remainder. With target 30 and 10 already recorded, delta is 20. The step
                // added back may differ from delta.
                val delta = target - consumedSoFar.element
                val scrollState = tint as z.y0
                val offset = scrollState.g(scrollState.c(delta))
                val current = (payload as z.v0_2).a
                val step = scrollState.c(scrollState.f(z.y0.a(current, current.h, offset, 1)))
                consumedSoFar.element += step
            }
            */
            else -> {
                val reply = p1 as BaseViewHolder
                p2 as DiscussReply?
                val item = reply.getItem() as DiscussReply?
                if (item != null) {
                    ViewUtils.loadImage(
                        reply.get(R.id.ivReplyDoctorImage) as ImageView,
                        ViewUtils.avatarForUid(ViewUtils.orDefault(item.userId, "")),
                        0,
                        true,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        4090
                    )

                    // The user name falls back to displayName, then to "", so the view never gets
                    // null.
                    val fallbackName = ViewUtils.orDefault(item.userNameAr, "")
                    (reply.get(R.id.tvReplyDoctorUserName) as TextView).text =
                        ViewUtils.orDefault(item.userNameEn, fallbackName)

                    (reply.get(R.id.tvReplyTitleText) as TextView).text = item.clinicEn

                    val dateView = reply.get(R.id.tvReplyDate) as TextView
                    var dateText: String? = null
                    val age = item.timeAgo
                    if (age != null) {
                        val resources = (payload as DiscussDetailFragment).resources
                        // For replies, owner and tint must both be non-null Strings. The cast to
                        // String fails on null once age is present.
                        dateText = formatTime(age, owner as String, tint as String, resources)
                    }
                    dateView.text = ViewUtils.orDefault(dateText, "")

                    (reply.get(R.id.tvReplyText) as TextView).text = ViewUtils.orDefault(item.replyText, "")

                    val multiImagesView = reply.get(R.id.miReplies) as MultiImagesView
                    val images = item.images
                    // Null images are treated as an empty list. An empty list hides the view and
                    // removes its children, so a reused row does not keep old thumbnails.
                    val urls = images ?: emptyList()

                    multiImagesView.images = ArrayList(urls)

                    if (urls.isEmpty()) {
                        MultiImagesView.clearImages(multiImagesView)
                        multiImagesView.removeAllViews()
                    } else {
                        multiImagesView.updateViews()
                    }

                    (reply.get(R.id.miReplies) as MultiImagesView).selectMode = true

                    // Visibility is set again from the raw list, so a null or empty list ends with
                    // the view gone.
                    if (images != null && images.isNotEmpty()) {
                        UiHelpers.makeVisible(reply.get(R.id.miReplies))
                    } else {
                        UiHelpers.setGone(reply.get(R.id.miReplies))
                    }
                }
                // The click is registered even when the item is null, unlike kinds 4 and 5.
                reply.setOnItemClick(reply.itemView)
            }
        }
        return Unit
    }
}
