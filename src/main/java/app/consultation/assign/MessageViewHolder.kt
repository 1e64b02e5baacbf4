/*
 * Fills a chat row from the holder's ChatUi item in one of two layouts picked by mode: the dest
 * ids add the sender name and a background tint, and the right ids add a status icon and an
 * options button. Both branches set text and time and reset the picture. By the attachment's type
 * flag and player state, they then show an image, an audio player or a video thumbnail with
 * download and play bars, or hide every media view when there is no attachment. Taps reach the
 * owning ChatFragment through the listeners set here. Because a holder is reused across rows, most
 * views and listeners are set or cleared explicitly on each bind.
 */
package app.consultation.assign

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import K3.BaseViewHolder
import kotlin.jvm.functions.Function1
import app.consultation2.ChatUi
import app.consultation2.LongClickHandler
import app.listeners.ClickDispatcher
import app.media.PlayerState
import app.media.PlayingState
import app.read.options.icon
import app.read.options.localizedWith
import app.ui.util.isNotEmptyValue
import app.ui.util.makeVisible
import app.ui.util.setGone
import extensions.loadImage
import com.airbnb.lottie.LottieAnimationView
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.widget.AnnotationTextView
import com.solletor.tabibipatients.ui.widget.AudioView

/**
 * owner receives every action raised from this row. mode fixes which of the two sets of view ids
 * onBind reads.
 */
class MessageViewHolder(
    val owner: ChatFragment,
    itemView: View,
    val mode: Int
) : BaseViewHolder(itemView) {

    // mode 0 binds the *_dest layout, any other mode the *_right layout
    override fun onBind(bindable: Any?) {
        // Each branch reads only the ids with its own suffix, so mode has to match the layout that
        // itemView was inflated from.
        when (mode) {
            0 -> {
                // The cast's result is discarded. It throws ClassCastException only when bindable
                // is a non-null value that is not a ChatUi; every field below comes from getItem()
                // instead.
                bindable as ChatUi?
                val item = getItem() as ChatUi? ?: return

                get<AnnotationTextView>(R.id.msg_text_dest).setAnnotatedText(item.text)
                // The name shown is whichever one localizedWith picks from the Arabic and English
                // sender names.
                get<TextView>(R.id.tv_name_dest).text =
                    item.senderArabicName.localizedWith(
                        item.senderEnglishName
                    )
                get<TextView>(R.id.tv_time_dest).text = item.dateTime

                // The match is case-insensitive and uses only the English name: "administration"
                // or "ADMINISTRATION" gets the first tint, while "Admin" or a null name gets the
                // second. Both tint lists are read from the fragment on every bind.
                if (item.senderEnglishName?.equals("Administration", true) == true) {
                    itemView.setBackgroundTintList(owner.lazyPlayback.value)
                } else {
                    itemView.setBackgroundTintList(owner.lazyLayoutView.value)
                }

                // This local copy of the attachment decides everything from here down to the null
                // check below.
                var attachemnt = item.attachment
                attachemnt?.let {
                    // Runs for every non-null attachment before the type check, including audio,
                    // whose picture view is hidden right after.
                    showIcon(this, get(R.id.img_result_dest))
                    // The flags are nullable, so == true treats null as false. Image, audio and
                    // video are checked in that order, and the first true flag wins. If none is
                    // true, no media view is shown or hidden below.
                    if (attachemnt!!.isImage == true) {
                        get<LottieAnimationView>(R.id.download_bar_parent_dest)?.cancelAnimation()
                        get<View>(R.id.download_bar_parent_dest)?.setGone()
                        get<View>(R.id.play_bar_parent_dest)?.setGone()
                        get<View>(R.id.media_player_view_dest)?.setGone()
                        // Drops a callback that an earlier audio binding of this holder may have
                        // left on the now hidden player.
                        get<AudioView>(R.id.media_player_view_dest).setClickCB(null)
                        get<View>(R.id.img_result_dest)?.makeVisible()
                        get<ImageView>(R.id.img_result_dest).run {
                            icon(
                                attachemnt!!.url,
                                cornerRadius = owner.textSize
                            )
                        }
                        // The listener is built with the attachment captured at bind time, unlike
                        // the ChatItem listeners, which re-read the holder. This layout passes 0,
                        // and the right layout passes 1.
                        get<ImageView>(R.id.img_result_dest).setOnClickListener(AttachmentClickListener(attachemnt!!, owner, 0))
                    } else if (attachemnt!!.isAudio == true) {
                        get<AudioView>(R.id.media_player_view_dest).disablePauseButton()
                        get<View>(R.id.download_bar_parent_dest)?.setGone()
                        get<View>(R.id.img_result_dest)?.setGone()
                        get<View>(R.id.play_bar_parent_dest)?.setGone()
                        get<View>(R.id.media_player_view_dest)?.makeVisible()
                        // The player is reset before the state check, so every state below starts
                        // from a reset view; the PlayingState case then draws its progress over
                        // it.
                        get<AudioView>(R.id.media_player_view_dest).resetPlayback()
                        // adapterPosition is read inside the lambda, so onAudioPlayPause gets the
                        // row's position at tap time rather than at bind time, together with the
                        // callback's own argument.
                        get<AudioView>(R.id.media_player_view_dest).setClickCB { owner.onAudioPlayPause(adapterPosition, it) }
                        when {
                            // The branch is chosen by equality with PlayingState.instance. The as?
                            // casts then read its codes, falling back to 100 for the maximum and 0
                            // for each progress value when the cast fails or a code is null. For
                            // example, a null loadingCode gives a maximum of 100.
                            attachemnt!!.state == PlayingState.instance -> {
                                get<AudioView>(R.id.media_player_view_dest)
                                    .apply {
                                        setMaxProgress((attachemnt!!.state as? PlayingState)?.loadingCode ?: 100)
                                        updateProgress(
                                            (attachemnt!!.state as? PlayingState)?.pausedCode ?: 0,
                                            (attachemnt!!.state as? PlayingState)?.seekingCode ?: 0,
                                            (attachemnt!!.state as? PlayingState)?.bufferingCode ?: 0
                                        )
                                    }
                            }
                            // These three states only reset the view, exactly as the fallback at
                            // the end does.
                            attachemnt!!.state == PlayerState.stopped || attachemnt!!.state == PlayerState.completed || attachemnt!!.state == PlayerState.paused -> {
                                get<AudioView>(R.id.media_player_view_dest).resetPlayback()
                            }
                            // loading and empty both reset, then differ only in the argument to
                            // rotateForward: false here, true for empty.
                            attachemnt!!.state == PlayerState.loading -> {
                                get<AudioView>(R.id.media_player_view_dest).resetPlayback()
                                get<AudioView>(R.id.media_player_view_dest).rotateForward(false)
                            }
                            attachemnt!!.state == PlayerState.empty -> {
                                get<AudioView>(R.id.media_player_view_dest).resetPlayback()
                                get<AudioView>(R.id.media_player_view_dest).rotateForward(true)
                            }
                            else -> {
                                // Any other state lands here with only a reset, including
                                // PlayerState.cancelled, which this layout does not test.
                                get<AudioView>(R.id.media_player_view_dest).resetPlayback()
                            }
                        }
                    } else if (attachemnt!!.isVideo == true) {
                        // The frame cap is set before the state check, so it holds for the
                        // download bar in every video state.
                        get<LottieAnimationView>(R.id.download_bar_parent_dest)?.setMaxFrame(202)
                        get<View>(R.id.media_player_view_dest)?.setGone()
                        get<AudioView>(R.id.media_player_view_dest).setClickCB(null)
                        get<View>(R.id.img_result_dest)?.makeVisible()
                        // The play bar shown here is hidden again in the loading and empty states
                        // below, so it stays visible only in the final state.
                        get<View>(R.id.play_bar_parent_dest)?.makeVisible()
                        get<ImageView>(R.id.img_result_dest).run {
                            loadImage(
                                attachemnt!!.url,
                                defaultImageResId = R.drawable.no_img_default,
                                cornerRadius = owner.textSize,
                            )
                        }
                        // loading shows a still download bar that starts a download when tapped.
                        // For example, a tap leads to ChatItemActionListener mode 0, then to
                        // owner.viewModel.downloadAttachment. empty shows the animated bar with no
                        // tap action, and any other state shows the play bar.
                        if (attachemnt!!.state == PlayerState.loading) {
                            get<View>(R.id.play_bar_parent_dest).setGone()
                            get<LottieAnimationView>(R.id.download_bar_parent_dest).cancelAnimation()
                            get<View>(R.id.download_bar_parent_dest).makeVisible()
                            // Both bars get their listeners set or cleared in every state because
                            // the holder is reused; otherwise a bar could keep a listener from an
                            // earlier binding.
                            get<View>(R.id.play_bar_parent_dest).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_dest).setOnClickListener(ChatItemActionListener(this, owner, 0))
                        } else if (attachemnt!!.state == PlayerState.empty) {
                            get<View>(R.id.play_bar_parent_dest).setGone()
                            get<View>(R.id.download_bar_parent_dest).makeVisible()
                            // Only this state starts the animation; the loading and final states
                            // cancel it, so a reused bar does not keep running.
                            get<LottieAnimationView>(R.id.download_bar_parent_dest).playAnimation()
                            get<View>(R.id.play_bar_parent_dest).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_dest).setOnClickListener(null)
                        } else {
                            get<LottieAnimationView>(R.id.download_bar_parent_dest).cancelAnimation()
                            get<View>(R.id.download_bar_parent_dest).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_dest).setGone()
                            get<View>(R.id.play_bar_parent_dest).makeVisible()
                            // Mode 1 makes the tap call owner.playVideo with the attachment the
                            // holder has at tap time.
                            get<View>(R.id.play_bar_parent_dest).setOnClickListener(ChatItemActionListener(this, owner, 1))
                        }
                    }
                }
                // attachemnt is never reassigned above, so exactly one of this block and the let
                // block runs, and all four media views end up hidden here.
                if (attachemnt == null) {
                    get<View>(R.id.play_bar_parent_dest)?.setGone()
                    get<View>(R.id.img_result_dest)?.setGone()
                    get<View>(R.id.media_player_view_dest)?.setGone()
                    get<View>(R.id.download_bar_parent_dest)?.setGone()
                }

                // The long-press handler is attached only when isNotEmptyValue holds for the text,
                // and it is cleared otherwise so a reused row drops the previous message's
                // handler. It captures item at bind time, with 2 as its last argument here and 3
                // in the right layout.
                if (item.text.isNotEmptyValue()) {
                    get<TextView>(R.id.msg_text_dest).setOnLongClickListener(
                        LongClickHandler(item, this, owner, 2)
                    )
                } else {
                    get<TextView>(R.id.msg_text_dest).setOnLongClickListener(null)
                }

                adapterPosition
            }
            else -> {
                // Starts the same way as the first layout: the discarded cast, then an early
                // return when getItem() is null.
                bindable as ChatUi?
                val item = getItem() as ChatUi? ?: return

                get<AnnotationTextView>(R.id.msg_content_right).setAnnotatedText(item.text)
                get<TextView>(R.id.msg_time_right).text = item.dateTime
                // Here a status icon taken from the item replaces the sender name and background
                // tint of the first layout.
                get<ImageView>(R.id.msg_status_right).setImageResource(item.statusIcon)

                var attachemnt = item.attachment
                attachemnt?.let {
                    showIcon(this, get(R.id.img_result_preview_right))
                    // Unlike the first layout, the image case also drives the download bar. It
                    // reads playerState, whereas the audio and video cases read state.
                    if (attachemnt!!.isImage == true) {
                        get<LottieAnimationView>(R.id.download_bar_parent_right)?.cancelAnimation()
                        get<View>(R.id.download_bar_parent_right)?.setGone()
                        get<View>(R.id.play_bar_parent_right)?.setGone()
                        get<View>(R.id.media_player_view_right)?.setGone()
                        get<AudioView>(R.id.media_player_view_right).setClickCB(null)
                        get<View>(R.id.img_result_preview_right)?.makeVisible()
                        get<ImageView>(R.id.img_result_preview_right).run {
                            icon(
                                attachemnt!!.url,
                                cornerRadius = owner.textSize
                            )
                        }
                        get<ImageView>(R.id.img_result_preview_right).setOnClickListener(AttachmentClickListener(attachemnt!!, owner, 1))
                        // A cancelled image shows the download bar turned 180 degrees and
                        // animating, with no tap action on either bar; any other value hides both
                        // bars.
                        if (attachemnt!!.playerState == PlayerState.cancelled) {
                            get<View>(R.id.play_bar_parent_right).setGone()
                            get<View>(R.id.download_bar_parent_right).rotation = 180.0f
                            get<View>(R.id.download_bar_parent_right).makeVisible()
                            get<LottieAnimationView>(R.id.download_bar_parent_right).playAnimation()
                            get<View>(R.id.play_bar_parent_right).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_right).setOnClickListener(null)
                        } else {
                            get<LottieAnimationView>(R.id.download_bar_parent_right).cancelAnimation()
                            get<View>(R.id.download_bar_parent_right).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_right).setGone()
                            get<View>(R.id.play_bar_parent_right).setGone()
                        }
                    } else if (attachemnt!!.isAudio == true) {
                        get<AudioView>(R.id.media_player_view_right).disablePauseButton()
                        get<View>(R.id.download_bar_parent_right)?.setGone()
                        get<View>(R.id.img_result_preview_right)?.setGone()
                        get<View>(R.id.play_bar_parent_right)?.setGone()
                        get<View>(R.id.media_player_view_right)?.makeVisible()
                        get<AudioView>(R.id.media_player_view_right).resetPlayback()
                        // As in the first layout, the position is read when the player is tapped,
                        // not when the row is bound.
                        get<AudioView>(R.id.media_player_view_right).setClickCB { owner.onAudioPlayPause(adapterPosition, it) }
                        when {
                            attachemnt!!.state == PlayingState.instance -> {
                                get<AudioView>(R.id.media_player_view_right)
                                    .apply {
                                        setMaxProgress((attachemnt!!.state as? PlayingState)?.loadingCode ?: 100)
                                        updateProgress(
                                            (attachemnt!!.state as? PlayingState)?.pausedCode ?: 0,
                                            (attachemnt!!.state as? PlayingState)?.seekingCode ?: 0,
                                            (attachemnt!!.state as? PlayingState)?.bufferingCode ?: 0
                                        )
                                    }
                            }
                            attachemnt!!.state == PlayerState.stopped || attachemnt!!.state == PlayerState.completed || attachemnt!!.state == PlayerState.paused -> {
                                get<AudioView>(R.id.media_player_view_right).resetPlayback()
                            }
                            attachemnt!!.state == PlayerState.loading -> {
                                get<AudioView>(R.id.media_player_view_right).resetPlayback()
                                get<AudioView>(R.id.media_player_view_right).rotateForward(false)
                            }
                            attachemnt!!.state == PlayerState.empty -> {
                                get<AudioView>(R.id.media_player_view_right).resetPlayback()
                                get<AudioView>(R.id.media_player_view_right).rotateForward(true)
                            }
                            // Only this layout has a cancelled case: it resets, then calls
                            // rotateBackward(true) instead of leaving cancelled to the fallback.
                            attachemnt!!.state == PlayerState.cancelled -> {
                                get<AudioView>(R.id.media_player_view_right).resetPlayback()
                                get<AudioView>(R.id.media_player_view_right).rotateBackward(true)
                            }
                            else -> {
                                get<AudioView>(R.id.media_player_view_right).resetPlayback()
                            }
                        }
                    } else if (attachemnt!!.isVideo == true) {
                        get<LottieAnimationView>(R.id.download_bar_parent_right)?.setMaxFrame(202)
                        get<View>(R.id.media_player_view_right)?.setGone()
                        get<AudioView>(R.id.media_player_view_right).setClickCB(null)
                        get<View>(R.id.img_result_preview_right)?.makeVisible()
                        get<View>(R.id.play_bar_parent_right)?.makeVisible()
                        get<ImageView>(R.id.img_result_preview_right).run {
                            loadImage(
                                attachemnt!!.url,
                                defaultImageResId = R.drawable.no_img_default,
                                cornerRadius = owner.textSize,
                            )
                        }
                        // This layout adds a cancelled state to the three states of the first
                        // layout. loading and empty set the rotation back to 0, because a
                        // cancelled image or video binding may have left this reused bar at 180.
                        if (attachemnt!!.state == PlayerState.loading) {
                            get<View>(R.id.play_bar_parent_right).setGone()
                            get<LottieAnimationView>(R.id.download_bar_parent_right).cancelAnimation()
                            get<View>(R.id.download_bar_parent_right).rotation = 0.0f
                            get<View>(R.id.download_bar_parent_right).makeVisible()
                            get<View>(R.id.play_bar_parent_right).setOnClickListener(null)
                            // Mode 0 makes the tap call downloadAttachment with the fragment's
                            // chatKey and the item's id, both read when the tap happens.
                            get<View>(R.id.download_bar_parent_right).setOnClickListener(ChatItemClickListener(this, owner, 0))
                        } else if (attachemnt!!.state == PlayerState.empty) {
                            get<View>(R.id.play_bar_parent_right).setGone()
                            get<View>(R.id.download_bar_parent_right).rotation = 0.0f
                            get<View>(R.id.download_bar_parent_right).makeVisible()
                            get<LottieAnimationView>(R.id.download_bar_parent_right).playAnimation()
                            get<View>(R.id.play_bar_parent_right).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_right).setOnClickListener(null)
                        } else if (attachemnt!!.state == PlayerState.cancelled) {
                            // Looks like empty, except that the bar is turned 180 degrees.
                            get<View>(R.id.play_bar_parent_right).setGone()
                            get<View>(R.id.download_bar_parent_right).rotation = 180.0f
                            get<View>(R.id.download_bar_parent_right).makeVisible()
                            get<LottieAnimationView>(R.id.download_bar_parent_right).playAnimation()
                            get<View>(R.id.play_bar_parent_right).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_right).setOnClickListener(null)
                        } else {
                            // The final state hides the download bar without resetting its
                            // rotation; every path that shows the bar again in this layout sets
                            // the rotation first.
                            get<LottieAnimationView>(R.id.download_bar_parent_right).cancelAnimation()
                            get<View>(R.id.download_bar_parent_right).setOnClickListener(null)
                            get<View>(R.id.download_bar_parent_right).setGone()
                            get<View>(R.id.play_bar_parent_right).makeVisible()
                            // Mode 1 sends the tap to owner.playVideo.
                            get<View>(R.id.play_bar_parent_right).setOnClickListener(ChatItemClickListener(this, owner, 1))
                        }
                    }
                }
                // As in the first layout, a missing attachment hides all four media views.
                if (attachemnt == null) {
                    get<View>(R.id.play_bar_parent_right)?.setGone()
                    get<View>(R.id.img_result_preview_right)?.setGone()
                    get<View>(R.id.media_player_view_right)?.setGone()
                    get<View>(R.id.download_bar_parent_right)?.setGone()
                }

                // The options button is wired on every bind, with the item captured now and 8 as
                // the first argument; the first branch sets no such listener.
                get<View>(R.id.btn_options_right).setOnClickListener(
                    ClickDispatcher(
                        8,
                        owner,
                        item
                    )
                )
                // Same long-press rule as the first layout, passing 3 instead of 2.
                if (item.text.isNotEmptyValue()) {
                    get<TextView>(R.id.msg_content_right).setOnLongClickListener(
                        LongClickHandler(item, this, owner, 3)
                    )
                } else {
                    get<TextView>(R.id.msg_content_right).setOnLongClickListener(null)
                }

                adapterPosition
            }
        }
    }

    /** A recycled row's picture first shows the placeholder icon, until the attachment's own picture is drawn. */
    private fun showIcon(holder: MessageViewHolder, view: ImageView) {
        // This is the same drawable the video branches pass to loadImage as defaultImageResId.
        view.setImageResource(R.drawable.no_img_default)
    }
}
