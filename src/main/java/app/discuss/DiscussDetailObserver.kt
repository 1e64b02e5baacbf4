/*
 * Shows one observed value on the discussion detail screen, with the mode fixed at construction
 * deciding how p1 is cast and which views of fragment.binding change. Mode 0 fills the header from
 * a Discuss. When it has no images, a rounded three-color gradient is painted behind the image;
 * otherwise the first image is shown and the text is re-anchored below the subtitle. Mode 1
 * unwraps a Result and passes the Discuss to a new mode-0 observer, and modes 2 and 3 push lists
 * into the reply and main adapters. The remaining modes turn TaggedEvents into refresh, indicator,
 * send-button, input-error and snackbar feedback.
 */
package app.discuss

import app.article2.RefreshAction
import app.article2.ViewModelFactoryLambda
import K3.ItemAdapter
import K3.PagedItemAdapter
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solletor.tabibipatients.R
import com.google.android.material.snackbar.Snackbar
import app.read.options.icon
import app.read.options.localizedWith
import app.ui.util.UiHelpers
import kotlin.jvm.internal.Lambda
import app.consultation.Discuss
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.injection.LoadingState
import app.injection.MessageEvent
import app.injection.Result
import app.injection.TaggedEvent

/**
 * Holding fragment and mode as fields lets one class back several observers of different value
 * types; modes 0 to 6 each have a branch and any other value takes the final else branch.
 */
class DiscussDetailObserver(
    @JvmField val fragment: DiscussDetailFragment,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * p1 is untyped and each branch casts it to the type its mode expects, so a value of another
     * type throws ClassCastException at that cast.
     */
    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                // A null Discuss ends the call before any view is touched.
                val data = (p1 as Discuss?) ?: return Unit
                val binding = fragment.binding
                val desc = UiHelpers.stringOrDefault(data.text, "")
                binding.discussDetailText.setAnnotatedText(desc)
                val name = UiHelpers.stringOrDefault(data.userNameEn, "")
                // The title is the localized choice between userNameAr and userNameEn, with the
                // English name passed to stringOrDefault as the fallback.
                val speciality = UiHelpers.stringOrDefault(data.userNameAr.localizedWith(data.userNameEn), name)
                binding.discussDetailTitle.setText(speciality)
                binding.discussDetailSubtitle.setText(data.clinicAr.localizedWith(data.clinicEn))
                val img = data.images
                // Without images the header gets a gradient picked by colorId; with images the
                // first one is loaded and the image and text layout params are rewritten.
                if (img.isEmpty()) {
                    // The text color defaults to color_background, and only colorId "1" replaces
                    // it with color_primary_dark.
                    var textColor = fragment.resolveColor(R.color.color_background)
                    val color1: Int
                    val color2: Int
                    val color3: Int
                    // Every branch assigns all three vals before they are read below. An unknown
                    // or null colorId takes the else colors, which are the same three as "1", but
                    // it keeps the default text color.
                    when (data.colorId) {

                        "1" -> {
                            color1 = Color.parseColor("#ffffff")
                            color2 = Color.parseColor("#F1F1F1")
                            color3 = Color.parseColor("#FDF6F6")
                            textColor = fragment.resolveColor(R.color.color_primary_dark)
                        }
                        "2" -> { // blue

                            color1 = Color.parseColor("#3F51B5")
                            color2 = Color.parseColor("#2196F3")
                            color3 = Color.parseColor("#03A9F4")
                        }
                        "3" -> { // red
                            color1 = Color.parseColor("#F44336")
                            color2 = Color.parseColor("#8F3A34")
                            color3 = Color.parseColor("#F34B40")
                        }
                        "4" -> {
                            color1 = Color.parseColor("#FF7066")
                            color2 = Color.parseColor("#ED4033")
                            color3 = Color.parseColor("#F31B0C")
                        }
                        "5" -> { // blue
                            color1 = Color.parseColor("#4ACDE4")
                            color2 = Color.parseColor("#1FD8F8")
                            color3 = Color.parseColor("#04D0F4")
                        }
                        "6" -> { // purple

                            color1 = Color.parseColor("#281547")
                            color2 = Color.parseColor("#711FF8")
                            color3 = Color.parseColor("#6004F6")
                        }
                        else -> {
                            color1 = Color.parseColor("#ffffff")
                            color2 = Color.parseColor("#F1F1F1")
                            color3 = Color.parseColor("#FDF6F6")
                        }
                    }
                    // This text color applies only in the gradient case; the image branch sets
                    // color_text_body instead.
                    binding.discussDetailText.setTextColor(textColor)

                    // The radius and the gradient are applied as the image view's background
                    val radius = UiHelpers.dpToPx(25f)

                    // BR_TL lays the colors from the bottom-right corner toward the top-left,
                    // color1 first.
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.BR_TL, intArrayOf(
                            color1,
                            color2,
                            color3
                        )
                    )
                    // cornerRadius is in pixels, so the 25dp value goes through dpToPx first.
                    gradient.cornerRadius = radius
                    binding.discussDetailImage.background = gradient

                } else {
                    ((binding.discussDetailImage) as ImageView?)!!.setScaleType(ImageView.ScaleType.FIT_XY)
                    (binding.discussDetailImage).layoutParams =
                        (binding.discussDetailImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The image gets a fixed 160dp height, and bottomToBottom = -1
                            // (ConstraintLayout's UNSET) removes its bottom constraint so that
                            // height is kept.
                            height = UiHelpers.dpToPx(160f).toInt()
                            bottomToBottom = -1
                        }
                    binding.discussDetailText.setTextColor(
                        fragment.resolveColor(R.color.color_text_body)
                    )
                    binding.discussDetailText.layoutParams =
                        (binding.discussDetailText.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // topToTop is unset before topToBottom is set, so the text is anchored
                            // only below the subtitle and not also to its old top target.
                            topToTop = -1
                            topToBottom = binding.discussDetailSubtitle.id
                        }
                    binding.discussDetailText.requestLayout()
                    // img.first() is cast to String, so the list must hold strings; it is
                    // non-empty in this branch.
                    binding.discussDetailImage.icon(img.first() as String)
                    // The fragment itself receives clicks on the image.
                    binding.discussDetailImage.setOnClickListener(fragment)
                }

            }
            // A new mode-0 observer is handed to onSuccess, so the Discuss inside a Result is
            // displayed exactly as in mode 0.
            1 -> (p1 as Result<Discuss>).onSuccess(DiscussDetailObserver(fragment, 0))

            2 -> {
                val data = p1 as List<Any>?
                val binding = fragment.binding
                // The reply items reach the list only when the reply RecyclerView already has an
                // ItemAdapter; otherwise the update is ignored.
                val adapter =
                    binding.discussDetailReplyLayout.discussDetailReplayList.adapter as ItemAdapter?
                if (adapter != null) {
                    adapter.setItems(data!!)
                }
            }

            3 -> {
                val data = p1 as androidx.paging.PagedList<Any>?
                val binding = fragment.binding
                // The paged list is likewise submitted only if the main recycler already holds a
                // PagedItemAdapter.
                val adapter = binding.discussDetailRecycler.adapter as PagedItemAdapter?
                if (adapter != null) {
                    adapter.submitList(data!!)
                }
            }

            4 -> {
                val ev = p1 as TaggedEvent
                val binding = fragment.binding
                // Every event stops the pull-to-refresh spinner before the indicator shows that
                // event's state.
                binding.discussDetailRefresh.isRefreshing = false
                binding.discussDetailIndicator.updateIndicatorState(ev)
            }


            5 -> {
                val ev = p1 as TaggedEvent
                val binding = fragment.binding
                // The send button reflects every event; the reply input is then changed according
                // to the event type.
                binding.discussDetailSendButton.handleState(ev)
                when (ev) {
                    is LoadingState -> {
                        // Starting a send clears any earlier error on the reply input.
                        binding.discussDetailReplyLayout.discussDetailReplayInput.error = null
                    }
                    is ErrorEvent -> {
                        binding.discussDetailReplyLayout.discussDetailReplayInput.setText("")
                        // The saved reply shows as the list reloads, as the discussions list does after an add.
                        fragment.viewModel.retry()
                    }
                    is IdleEvent -> {}
                    is MessageEvent -> {
                        // Tags 2, 5 and 107 each put a different string resource on the input as
                        // its error; any other tag leaves the input unchanged.
                        when (ev.tag) {
                            2 -> binding.discussDetailReplyLayout.discussDetailReplayInput.setError(
                                fragment.getString(R.string.err_invalid_phone)
                            )
                            5 -> binding.discussDetailReplyLayout.discussDetailReplayInput.setError(
                                fragment.getString(R.string.err_invalid_message)
                            )
                            107 -> binding.discussDetailReplyLayout.discussDetailReplayInput.setError(
                                fragment.getString(
                                    R.string.err_mobile_exists
                                )
                            )
                        }
                    }
                }
            }

            // Two independent checks follow: one for ErrorEvent, then one for MessageEvent.
            6 -> {
                val ev = p1 as TaggedEvent
                val binding = fragment.binding
                binding.discussDetailIndicator.updateIndicatorState(ev)
                when (ev) {
                    is ErrorEvent -> {
                        val msg = ev.message5
                        // activity is nullable, so a detached fragment skips both setResult and
                        // onBackPressed. The result is set to RESULT_OK before the screen is left.
                        fragment.activity?.setResult(
                            Activity.RESULT_OK
                        )
                        // An empty or null message closes the screen at once; otherwise the
                        // message is shown first and the follow-up action runs later.
                        if (UiHelpers.isEmptyOrNullString(msg)) {
                            fragment.activity?.onBackPressed()
                        } else {
                            Snackbar.make(
                                fragment.requireView(),
                                msg,
                                3200
                            ).show()
                            // The 3200 ms delay matches the snackbar's 3200 ms duration, so
                            // ViewModelFactoryLambda(5, …) runs as the message ends.
                            fragment.runDelayed(
                                3200,
                                ViewModelFactoryLambda(
                                    5, fragment, fragment
                                )
                            )

                        }
                    }
                }

                when (ev) {
                    is MessageEvent -> {
                        val msg = ev.message4

                        if (!UiHelpers.isEmptyOrNullString(msg)) {
                            Snackbar.make(
                                fragment.requireView(),
                                msg,
                                3200
                            ).show()
                            // After the same 3200 ms the fragment runs RefreshAction with 4; an
                            // empty message4 shows nothing and schedules nothing.
                            fragment.runDelayed(
                                3200,
                                RefreshAction(
                                    fragment,
                                    4
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // This branch follows mode 6's pattern, but its ErrorEvent only shows a snackbar
                // and never closes the screen, and its MessageEvent schedules RefreshAction with 5
                // instead of 4.
                val ev = p1 as TaggedEvent
                val binding = fragment.binding
                binding.discussDetailIndicator.updateIndicatorState(ev)
                when (ev) {
                    is ErrorEvent -> {
                        // A saved report (mapResultToState's success) always shows the same string,
                        // and the event's own message is not used.
                        fragment.showSnackbar(R.string.err_network, 3200)

                    }
                    else -> Unit
                }

                when (ev) {
                    is MessageEvent -> {
                        val msg = ev.message4

                        // As in mode 6, a non-empty message4 is shown for 3200 ms and the refresh
                        // runs after that same delay.
                        if (!UiHelpers.isEmptyOrNullString(msg)) {
                            Snackbar.make(
                                fragment.requireView(),
                                msg,
                                3200
                            ).show()
                            fragment.runDelayed(
                                3200,
                                RefreshAction(
                                    fragment,
                                    5
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
        return Unit
    }
}
