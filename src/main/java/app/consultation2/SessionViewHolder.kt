/*
 * Binds one chat row of a consultation conversation into a recycled view, using the received
 * layout when kind is 0 and the sent layout for any other kind. For each ChatUi it fills the text
 * fields, then picks at most one attachment presentation (image, audio, video or document) by the
 * first true flag and hides the views of the others; with no attachment it hides every attachment
 * view. Audio and video rows are further shaped by the attachment's playerState. Taps go back to
 * the ConsultFragment held as viewModel through onAudioPlayPause, setOnItemClick and a
 * LongClickHandler. Because rows are reused, every branch both shows and hides or clears views, so
 * state from an earlier item does not leak into the new one.
 */
package app.consultation2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.media.PlayerState
import app.media.PlayingState
import K3.BaseViewHolder
import app.ui.util.makeVisible
import app.ui.util.setGone
import extensions.loadImage
import app.read.options.icon
import app.read.options.localizedWith
import com.airbnb.lottie.LottieAnimationView
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.widget.AudioView

/**
 * viewModel supplies the tints, the corner radius, image paths, the consultation status, the
 * reopen flag and the audio callback. kind is fixed when the holder is built and picks the branch
 * in onBind, so it must match the layout that was inflated: kind 0 reads received-message view
 * ids, while kind 1 (or 5, or any other non-zero value) reads the sent-message ids.
 */
class SessionViewHolder(
    val viewModel: ConsultFragment,
    view: View,
    val kind: Int
) : BaseViewHolder(view) {


    /**
     * The attachment's image view before its state's branch binds it: the picture and tap that a
     * recycled row kept from its last item are cleared, so a branch that neither loads nor taps it
     * shows none.
     */
    private fun bindPlayerView(view: ImageView) {
        view.setImageDrawable(null)
        view.setOnClickListener(null)
    }

    /**
     * The item argument is only cast, which throws ClassCastException if it is not a ChatUi. The
     * values shown come from getItem(). If that yields null, the let is skipped and nothing in the
     * row is rebound.
     */
    override fun onBind(item: Any) {
        when (kind) {
            // Message from the other side (or the administration)
            0 -> {
                item as ChatUi
                val content = getItem() as ChatUi?
                content?.let {
                    // Admin detection compares the English sender name case-insensitively.
                    // "administration" or "ADMINISTRATION" gets adminBackgroundTint, and any other
                    // name gets defaultBackgroundTint. A null name makes the safe call yield null,
                    // and null == true is false, so it falls back to the default tint.
                    val colorTint = if (it.senderEnglishName?.equals(
                            "Administration",
                            true
                        ) == true
                    ) viewModel.adminBackgroundTint.value else viewModel.defaultBackgroundTint.value
                    // The tint is assigned on every bind, whichever way the check went, so a
                    // recycled row never keeps the admin colour from a previous item.
                    itemView.backgroundTintList = colorTint

                    get<TextView>(R.id.messageText).text = content.text
                    get<TextView>(R.id.nameTv).text = content.senderArabicName.localizedWith(
                        content.senderEnglishName
                    )
                    get<TextView>(R.id.dataTextTv).text = content.dateTime

                    // The let block ends with a non-null value, so the run fallback below runs
                    // only when there is no attachment. The when has no else: if none of
                    // isImage, isAudio, isVideo or isDocument is true, the attachment views keep
                    // their prior state. The flags are checked in that order, so the first true
                    // one wins.
                    content.attachment?.let { attachment ->
                        bindPlayerView(get(R.id.fileIv))
                        when {
                            // Image branch. The clock animation is cancelled before its view is
                            // hidden, then the video overlay and the audio view are hidden too.
                            // fileIv is filled through icon using the path the fragment derives
                            // from the attachment. setOnItemClick then gives fileIv a tap target
                            // again, after bindPlayerView removed the old listener.
                            attachment.isImage == true -> {
                                get<LottieAnimationView>(R.id.image_layout_feedback_status_clock)
                                    ?.cancelAnimation()
                                get<View>(R.id.image_layout_feedback_status_clock)?.setGone()
                                get<View>(R.id.image_layout_feedback)?.setGone()
                                get<View>(R.id.audio_view)?.setGone()
                                // The hidden audio view is left with no callback, so a later tap
                                // cannot reach onAudioPlayPause for this row while it shows an
                                // image.
                                get<AudioView>(R.id.audio_view).setClickCB(null)

                                get<View>(R.id.fileIv)?.makeVisible()
                                get<ImageView>(R.id.fileIv).icon(
                                    viewModel.imagePath(attachment),
                                    cornerRadius = viewModel.imageCornerRadius
                                )
                                setOnItemClick(get(R.id.fileIv))
                            }

                            // Audio branch. fileIv was already cleared by bindPlayerView and is
                            // now hidden, and the audio view takes its place. resetPlayback runs
                            // here before the state switch below, and most arms of that switch
                            // call it again.
                            attachment.isAudio == true -> {
                                get<AudioView>(R.id.audio_view).enableNextButton()
                                get<View>(R.id.image_layout_feedback)?.setGone()
                                get<View>(R.id.image_layout_feedback_status_clock)?.setGone()
                                get<View>(R.id.fileIv)?.setGone()
                                get<View>(R.id.audio_view)?.makeVisible()
                                get<AudioView>(R.id.audio_view).resetPlayback()
                                // adapterPosition is read inside the lambda, so it is evaluated
                                // when the tap happens rather than at bind time. A row that has
                                // moved therefore reports its current position. it is passed
                                // through as audioResId.
                                get<AudioView>(R.id.audio_view).setClickCB {
                                    viewModel.onAudioPlayPause(
                                        adapterPosition,
                                        audioResId = it
                                    )
                                }
                                val playerState = attachment.playerState
                                // The arms are tested top to bottom. A state equal to
                                // PlayingState.instance gets progress values. Stopped, completed
                                // and paused only reset. Loading and playing reset and then rotate
                                // forward with false or true. Any other state, including null,
                                // only resets.
                                when {
                                    playerState == PlayingState.instance -> {
                                        val loadingPercent = PlayingState.loadingCode
                                        val playingState = playerState as? PlayingState
                                        // The progress comes from the shared PlayingState codes.
                                        val pausePercent = PlayingState.pausedCode
                                        val seekingPercent = PlayingState.seekingCode
                                        val bufferingPercent = PlayingState.bufferingCode
                                        // The maximum comes from PlayingState.loadingCode and
                                        // falls back to 100 when that is null. The update then
                                        // passes the paused, seeking and buffering codes in that
                                        // order. These are shared values and not read from this
                                        // attachment, so every row in this state gets the same
                                        // numbers.
                                        get<AudioView>(R.id.audio_view)
                                            .setMaxProgress(loadingPercent ?: 100)
                                        get<AudioView>(R.id.audio_view)
                                            .updateProgress(
                                                pausePercent,
                                                seekingPercent,
                                                bufferingPercent
                                            )
                                    }

                                    playerState == PlayerState.stopped || playerState == PlayerState.completed || playerState == PlayerState.paused -> get<AudioView>(
                                        R.id.audio_view
                                    ).resetPlayback()

                                    // resetPlayback is called before the rotation, so the rotation
                                    // call is the last one applied to the audio view. The loading
                                    // and playing arms differ only in the argument passed to
                                    // rotateForward.
                                    playerState == PlayerState.loading -> {
                                        get<AudioView>(R.id.audio_view).resetPlayback()
                                        get<AudioView>(R.id.audio_view)
                                            .rotateForward(false)
                                    }

                                    playerState == PlayerState.playing -> {
                                        get<AudioView>(R.id.audio_view).resetPlayback()
                                        get<AudioView>(R.id.audio_view)
                                            .rotateForward(true)
                                    }

                                    else -> get<AudioView>(R.id.audio_view).resetPlayback()
                                }
                            }

                            // Video branch. The thumbnail and the overlay are both shown, and the
                            // audio view is hidden and loses its callback. The clock's maximum
                            // frame is set before the playerState switch below decides whether the
                            // clock animates.
                            attachment.isVideo == true -> {
                                get<LottieAnimationView>(R.id.image_layout_feedback_status_clock)
                                    ?.setMaxFrame(202)

                                get<View>(R.id.audio_view)?.setGone()
                                get<AudioView>(R.id.audio_view).setClickCB(null)

                                get<View>(R.id.fileIv)?.makeVisible()

                                get<View>(R.id.image_layout_feedback)?.makeVisible()

                                // Unlike the document branch, the video thumbnail falls back to
                                // ic_file_upload_holder and asks for a circle crop, both with the
                                // same corner radius. fileIv gets no click listener here, so after
                                // bindPlayerView it stays untappable in a video row.
                                get<ImageView>(R.id.fileIv).loadImage(
                                    imageUrl = attachment.url,
                                    defaultImageResId = R.drawable.ic_file_upload_holder,
                                    cornerRadius = viewModel.imageCornerRadius,
                                    cropCircle = true
                                )
                                // Example: loading shows a still, tappable clock. Playing shows an
                                // animated clock with no tap target. Any other state, such as
                                // paused, stopped or null, hides the clock and shows the tappable
                                // overlay.
                                when {
                                    attachment.playerState == PlayerState.loading -> {
                                        // Loading: the overlay is hidden and its listener is
                                        // removed. The clock is stopped, shown, and registered
                                        // through setOnItemClick, so the clock is the only tap
                                        // target on the attachment.
                                        get<View>(R.id.image_layout_feedback).setGone()
                                        get<LottieAnimationView>(R.id.image_layout_feedback_status_clock)
                                            .cancelAnimation()
                                        get<View>(R.id.image_layout_feedback_status_clock)
                                            .makeVisible()
                                        get<View>(R.id.image_layout_feedback)
                                            .setOnClickListener(null)
                                        setOnItemClick(get(R.id.image_layout_feedback_status_clock))
                                    }

                                    attachment.playerState == PlayerState.playing -> {
                                        // Playing: the clock is shown and animated, and both
                                        // listeners are cleared, so nothing on the attachment
                                        // responds to taps while playback runs.
                                        get<View>(R.id.image_layout_feedback).setGone()
                                        get<View>(R.id.image_layout_feedback_status_clock)
                                            .makeVisible()
                                        get<LottieAnimationView>(R.id.image_layout_feedback_status_clock)
                                            .playAnimation()
                                        get<View>(R.id.image_layout_feedback)
                                            .setOnClickListener(null)
                                        get<View>(R.id.image_layout_feedback_status_clock)
                                            .setOnClickListener(null)
                                    }

                                    else -> {
                                        // Fallback state: the animation is cancelled before the
                                        // clock is hidden, and its listener is removed. The
                                        // overlay becomes the visible tap target, which undoes
                                        // what the loading and playing arms did on an earlier
                                        // bind.
                                        get<LottieAnimationView>(R.id.image_layout_feedback_status_clock)
                                            .cancelAnimation()
                                        get<View>(R.id.image_layout_feedback_status_clock)
                                            .setOnClickListener(null)
                                        get<View>(R.id.image_layout_feedback_status_clock)
                                            .setGone()
                                        get<View>(R.id.image_layout_feedback).makeVisible()
                                        setOnItemClick(get(R.id.image_layout_feedback))
                                    }
                                }
                            }

                            // Document branch. It hides the same views as the image branch, but
                            // loads from attachment.url with ic_file_placeholder as the default
                            // and no circle crop. fileIv is registered as the tap target.
                            attachment.isDocument == true -> {
                                get<LottieAnimationView>(R.id.image_layout_feedback_status_clock)
                                    ?.cancelAnimation()
                                get<View>(R.id.image_layout_feedback_status_clock)?.setGone()
                                get<View>(R.id.image_layout_feedback)?.setGone()
                                get<View>(R.id.audio_view)?.setGone()
                                get<AudioView>(R.id.audio_view).setClickCB(null)

                                get<View>(R.id.fileIv)?.makeVisible()
                                get<ImageView>(R.id.fileIv).loadImage(
                                    imageUrl = attachment.url,
                                    defaultImageResId = R.drawable.ic_file_placeholder,
                                    cornerRadius = viewModel.imageCornerRadius
                                )
                                setOnItemClick(get(R.id.fileIv))
                            }
                        }
                        this
                    } ?: run {
                        // With no attachment, all four attachment views are hidden. bindPlayerView
                        // is not called on this path, so fileIv keeps whatever drawable it last
                        // had, but the view is gone and that picture is not seen.
                        get<View>(R.id.image_layout_feedback)?.setGone()
                        get<View>(R.id.fileIv)?.setGone()
                        get<View>(R.id.audio_view)?.setGone()
                        get<View>(R.id.image_layout_feedback_status_clock)?.setGone()
                    }

                    // The reopen button shows only when the status equals 3 (closed) and reopening is
                    // enabled. Because of the short-circuit, the !! runs only when the status is
                    // 3, and it throws if isReopenEnabled holds null at that point.
                    if (viewModel.consultationStatus.value != 3 || !viewModel.isReopenEnabled.value!!) {
                        get<View>(R.id.reopenTv).setGone()
                    } else {
                        get<View>(R.id.reopenTv).makeVisible()
                        // Only a visible reopen button is registered for clicks. The hidden one
                        // keeps whatever listener it had, but a gone view receives no taps.
                        setOnItemClick(get(R.id.reopenTv))
                    }
                    // The edited marker is switched both ways so that a recycled row shows it only
                    // for edited messages.
                    if (content.isEdited) {
                        get<View>(R.id.isEditedTv).makeVisible()
                    } else {
                        get<View>(R.id.isEditedTv).setGone()
                    }

                    // A new LongClickHandler is built on every bind with the current content, this
                    // holder and the fragment, replacing the previous one. It is passed 0 here,
                    // while the sent branch passes 1.
                    itemView.setOnLongClickListener(
                        LongClickHandler(
                            content,
                            this,
                            viewModel,
                            0
                        )
                    )
                    // The whole row is registered after its child views, so taps that land on the
                    // child views registered above go to those children and not to itemView.
                    setOnItemClick(itemView)
                    adapterPosition
                }
            }

            // Message sent by the user
            else -> {
                // Sent messages follow the same pattern as kind 0, including the cast check and
                // the null skip. This layout has no sender name or background tint, but it adds a
                // hint line, a delivery icon and a verify button.
                item as ChatUi
                val content = getItem() as ChatUi?
                content?.let {
                    get<TextView>(R.id.sentMessageText).text = content.text
                    get<TextView>(R.id.sentDataTextTv).text = content.dateTime
                    get<TextView>(R.id.hintTV).let { hintTv ->
                        val hint = content.hintTitleNote
                        hintTv.text = hint
                        // A null or empty hint hides the hint view, and any other text shows it.
                        // The text is assigned first either way.
                        if (hint.isNullOrEmpty()) {
                            hintTv.setGone()
                        } else {
                            hintTv.makeVisible()
                        }
                    }
                    // The delivery icon resource is reassigned on every bind from the message's
                    // getStatusIcon result.
                    get<ImageView>(R.id.deliveryIv).setImageResource(content.getStatusIcon())

                    // The attachment is dispatched the same way as in the received layout, with
                    // the same flag order and bindPlayerView on sentFileIv. The image, audio,
                    // video and document arms here also react to a cancelled playerState.
                    content.attachment?.let { attachment ->
                        bindPlayerView(get(R.id.sentFileIv))
                        when {
                            // Sent image: beyond what the received image arm does, this arm also
                            // decides whether the clock overlays the picture, depending on whether
                            // the attachment is cancelled.
                            attachment.isImage == true -> {
                                get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                    ?.cancelAnimation()
                                get<View>(R.id.sent_image_layout_feedback_status_clock)?.setGone()
                                get<View>(R.id.sent_image_layout_feedback)?.setGone()
                                get<View>(R.id.sent_audio_view)?.setGone()
                                get<AudioView>(R.id.sent_audio_view).setClickCB(null)

                                get<View>(R.id.sentFileIv)?.makeVisible()
                                get<ImageView>(R.id.sentFileIv).icon(
                                    viewModel.imagePath(attachment),
                                    cornerRadius = viewModel.imageCornerRadius
                                )
                                setOnItemClick(get(R.id.sentFileIv))

                                // The clock's rotation is a persistent view property. It is set to
                                // 180 here and wherever a cancelled state shows the clock, and to
                                // 0 in the failed-loading and failed-playing branches.
                                if (attachment.playerState == PlayerState.cancelled) {
                                    // Cancelled: the overlay is hidden. The clock is shown,
                                    // animating and rotated, and both listeners are cleared, so
                                    // only sentFileIv stays tappable.
                                    get<View>(R.id.sent_image_layout_feedback).setGone()
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .rotation = 180f
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .makeVisible()
                                    get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                        .playAnimation()
                                    get<View>(R.id.sent_image_layout_feedback)
                                        .setOnClickListener(null)
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .setOnClickListener(null)
                                } else {
                                    // Not cancelled: the animation is cancelled and the clock
                                    // listener removed before the clock is hidden. The overlay is
                                    // hidden too, leaving only the picture.
                                    get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                        .cancelAnimation()
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .setOnClickListener(null)
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .setGone()
                                    get<View>(R.id.sent_image_layout_feedback).setGone()
                                }

                            }

                            // The sent audio arm mirrors the received one. In addition, a
                            // cancelled state calls rotateBackward(true) after the reset, and the
                            // switch below uses the same top-to-bottom order.
                            attachment.isAudio == true -> {
                                get<AudioView>(R.id.sent_audio_view).enableNextButton()
                                get<View>(R.id.sent_image_layout_feedback)?.setGone()
                                get<View>(R.id.sent_image_layout_feedback_status_clock)?.setGone()
                                get<View>(R.id.sentFileIv)?.setGone()
                                get<View>(R.id.sent_audio_view)?.makeVisible()
                                get<AudioView>(R.id.sent_audio_view).resetPlayback()
                                // As in the received row, the position is read when the tap
                                // happens, and the callback is reinstalled on every bind of an
                                // audio attachment.
                                get<AudioView>(R.id.sent_audio_view).setClickCB {
                                    viewModel.onAudioPlayPause(
                                        adapterPosition,
                                        audioResId = it
                                    )
                                }
                                val playerState = attachment.playerState
                                when {
                                    playerState == PlayingState.instance -> {
                                        val loadingPercent = PlayingState.loadingCode
                                        val playingState = playerState as? PlayingState
                                        val pausePercent = PlayingState.pausedCode
                                        val seekingPercent = PlayingState.seekingCode
                                        val bufferingPercent = PlayingState.bufferingCode
                                        // The same shared PlayingState codes drive this view. The
                                        // maximum falls back to 100 when loadingCode is null.
                                        get<AudioView>(R.id.sent_audio_view)
                                            .setMaxProgress(loadingPercent ?: 100)
                                        get<AudioView>(R.id.sent_audio_view)
                                            .updateProgress(
                                                pausePercent,
                                                seekingPercent,
                                                bufferingPercent
                                            )
                                    }

                                    playerState == PlayerState.stopped || playerState == PlayerState.completed || playerState == PlayerState.paused -> get<AudioView>(
                                        R.id.sent_audio_view
                                    ).resetPlayback()

                                    playerState == PlayerState.loading -> {
                                        get<AudioView>(R.id.sent_audio_view).resetPlayback()
                                        get<AudioView>(R.id.sent_audio_view)
                                            .rotateForward(false)
                                    }

                                    playerState == PlayerState.loading -> {
                                        get<AudioView>(R.id.sent_audio_view).resetPlayback()
                                        get<AudioView>(R.id.sent_audio_view)
                                            .rotateBackward(false)
                                    }

                                    // Playing resets and then calls rotateForward(true). Loading,
                                    // matched earlier in the switch, uses rotateForward(false).
                                    playerState == PlayerState.playing -> {
                                        get<AudioView>(R.id.sent_audio_view).resetPlayback()
                                        get<AudioView>(R.id.sent_audio_view)
                                            .rotateForward(true)
                                    }

                                    // Cancelled uses the backward rotation after the reset. Any
                                    // state not matched above, including null, only resets.
                                    playerState == PlayerState.cancelled -> {
                                        get<AudioView>(R.id.sent_audio_view).resetPlayback()
                                        get<AudioView>(R.id.sent_audio_view)
                                            .rotateBackward(true)
                                    }

                                    else -> get<AudioView>(R.id.sent_audio_view).resetPlayback()
                                }
                            }

                            // Sent video: the same layout steps as the received video arm. In
                            // addition, the clock rotation is set explicitly in the loading,
                            // playing and cancelled arms.
                            attachment.isVideo == true -> {
                                get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                    ?.setMaxFrame(202)

                                get<View>(R.id.sent_audio_view)?.setGone()
                                get<AudioView>(R.id.sent_audio_view).setClickCB(null)

                                get<View>(R.id.sentFileIv)?.makeVisible()

                                get<View>(R.id.sent_image_layout_feedback)?.makeVisible()

                                get<ImageView>(R.id.sentFileIv).loadImage(
                                    imageUrl = attachment.url,
                                    defaultImageResId = R.drawable.ic_file_upload_holder,
                                    cornerRadius = viewModel.imageCornerRadius,
                                    cropCircle = true
                                )
                                when {
                                    attachment.playerState == PlayerState.loading -> {
                                        get<View>(R.id.sent_image_layout_feedback).setGone()
                                        get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                            .cancelAnimation()
                                        // The rotation is set back to 0 here, because a cancelled
                                        // bind on this reused view may have left it at 180.
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .rotation = 0f
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .makeVisible()
                                        get<View>(R.id.sent_image_layout_feedback)
                                            .setOnClickListener(null)
                                        setOnItemClick(get(R.id.sent_image_layout_feedback_status_clock))
                                    }

                                    attachment.playerState == PlayerState.playing -> {
                                        get<View>(R.id.sent_image_layout_feedback).setGone()
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .rotation = 0f
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .makeVisible()
                                        get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                            .playAnimation()
                                        get<View>(R.id.sent_image_layout_feedback)
                                            .setOnClickListener(null)
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .setOnClickListener(null)
                                    }

                                    // Cancelled video: the clock is shown animating and rotated,
                                    // and both listeners are cleared, so the row offers no tap on
                                    // the attachment in this state.
                                    attachment.playerState == PlayerState.cancelled -> {
                                        get<View>(R.id.sent_image_layout_feedback).setGone()
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .rotation = 180f
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .makeVisible()
                                        get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                            .playAnimation()
                                        get<View>(R.id.sent_image_layout_feedback)
                                            .setOnClickListener(null)
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .setOnClickListener(null)
                                    }

                                    else -> {
                                        // Any other state, such as paused or null, hides the clock
                                        // and leaves the overlay visible and tappable. The clock's
                                        // rotation is not reset here, but the clock is hidden.
                                        get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                            .cancelAnimation()
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .setOnClickListener(null)
                                        get<View>(R.id.sent_image_layout_feedback_status_clock)
                                            .setGone()
                                        get<View>(R.id.sent_image_layout_feedback).makeVisible()
                                        setOnItemClick(get(R.id.sent_image_layout_feedback))
                                    }
                                }
                            }

                            // Sent document: the views are hidden as in the image arm, and
                            // sentFileIv is shown with ic_file_placeholder as the default image
                            // and registered for taps.
                            attachment.isDocument == true -> {
                                get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                    ?.cancelAnimation()
                                get<View>(R.id.sent_image_layout_feedback_status_clock)?.setGone()
                                get<View>(R.id.sent_image_layout_feedback)?.setGone()
                                get<View>(R.id.sent_audio_view)?.setGone()
                                get<AudioView>(R.id.sent_audio_view).setClickCB(null)

                                get<View>(R.id.sentFileIv)?.makeVisible()
                                get<ImageView>(R.id.sentFileIv).loadImage(
                                    imageUrl = "",
                                    defaultImageResId = R.drawable.ic_file_placeholder,
                                    cornerRadius = viewModel.imageCornerRadius
                                )
                                setOnItemClick(get(R.id.sentFileIv))

                                // The same cancelled handling as the sent image arm: a rotated,
                                // animating clock with no listeners. Otherwise the clock is
                                // stopped and hidden, and the overlay stays hidden.
                                if (attachment.playerState == PlayerState.cancelled) {
                                    get<View>(R.id.sent_image_layout_feedback).setGone()
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .rotation = 180f
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .makeVisible()
                                    get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                        .playAnimation()
                                    get<View>(R.id.sent_image_layout_feedback)
                                        .setOnClickListener(null)
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .setOnClickListener(null)
                                } else {
                                    get<LottieAnimationView>(R.id.sent_image_layout_feedback_status_clock)
                                        .cancelAnimation()
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .setOnClickListener(null)
                                    get<View>(R.id.sent_image_layout_feedback_status_clock)
                                        .setGone()
                                    get<View>(R.id.sent_image_layout_feedback).setGone()
                                }
                            }
                        }
                        this
                    } ?: run {
                        // Without an attachment, all four sent attachment views are hidden. As on
                        // the received side, bindPlayerView does not run on this path.
                        get<View>(R.id.sent_image_layout_feedback)?.setGone()
                        get<View>(R.id.sentFileIv)?.setGone()
                        get<View>(R.id.sent_audio_view)?.setGone()
                        get<View>(R.id.sent_image_layout_feedback_status_clock)?.setGone()
                    }


                    // The verify button is visible and clickable only when initialized is true,
                    // and it is hidden otherwise.
                    if (content.initialized) {
                        get<View>(R.id.verifyTv).makeVisible()
                        setOnItemClick(get(R.id.verifyTv))
                    } else {
                        get<View>(R.id.verifyTv).setGone()
                    }

                    // On the sent side, the edited flag toggles edit_comment_report rather than
                    // isEditedTv.
                    if (content.isEdited) {
                        get<View>(R.id.edit_comment_report).makeVisible()
                    } else {
                        get<View>(R.id.edit_comment_report).setGone()
                    }

                    // The long-click handler gets 1 here, where the received branch passes 0, and
                    // it is rebuilt with the current content on every bind.
                    itemView.setOnLongClickListener(
                        LongClickHandler(
                            content,
                            this,
                            viewModel,
                            1
                        )
                    )
                    setOnItemClick(itemView)
                    adapterPosition
                }
            }
        }
    }


}
