/*
 * Handles LiveData updates for the consultation-creation screen, with one class serving four
 * streams chosen by kind. Kind 0 passes TaggedEvents to the submit button and reports
 * MessageEvents by their tag, and kind 1 updates the progress indicator and may open a selection
 * dialog. Kind 2 shows or clears an attachment preview, and any other kind drives the recording
 * animation and audio player from an AudioState. Every branch works through the owner fragment's
 * binding, reading it again before each use and throwing if it has not been set. Results go out as
 * view changes, snackbars, delayed RetryAction runs and, for a completed recording, a new
 * Attachment stored on the fragment's view model.
 */
package app.consultation2;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.consultation.Attachment;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.media.AudioState;
import app.media.IdleState;
import app.media.PlayerState;
import app.media.PlayingState;
import app.ui.binding.RecordingFormBinding;
import com.google.android.material.snackbar.Snackbar;
import app.ui.util.UiHelpers;
import bindings.ClinicListBinding;

import com.solletor.tabibipatients.ui.widget.CloseImage;

import java.io.PrintStream;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind passed in decides how onChanged casts its argument, so an instance registered on
 * LiveData of the wrong value type fails with ClassCastException on the first value.
 */
public final class ConsultationObserver2 implements Observer {
    /**
     * 0, 1 and 2 each select their own branch; every other value, negative ones included, falls to
     * the audio-state branch.
     */
    public final int kind;
    /**
     * Fragment whose binding, strings, view and view model every branch uses.
     */
    public final CreateConsultationFragment owner;

    public ConsultationObserver2(CreateConsultationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object state) {
        switch (this.kind) {
            case 0: {
                TaggedEvent event = (TaggedEvent) state;
                CreateConsultationFragment fragment = this.owner;
                // Throws if owner is null, before any view is touched; the same check opens every
                // branch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecordingFormBinding binding = fragment.binding;
                // fragment.binding is null until the fragment assigns it, and reading it earlier
                // throws kotlin's UninitializedPropertyAccessException, so the throw null that
                // follows is never reached. The same guard repeats before every later binding read
                // in this class.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every event reaches the submit button first, LoadingState included, so the
                // button is updated even when nothing else below runs.
                binding.submitButton.handleState(event);
                // A LoadingState skips all handling below and only reaches the logging at the end;
                // an IdleEvent likewise does nothing but log.
                if (!(event instanceof LoadingState)) {
                    if (event instanceof ErrorEvent) {
                        // An ErrorEvent is the case that calls showLastTimeNotice; only a
                        // MessageEvent reaches the tag handling below.
                        fragment.showLastTimeNotice();
                    } else if (!(event instanceof IdleEvent) && event instanceof MessageEvent) {
                        Object tagValue = event.tag;
                        // A tag that is missing or is not an Integer becomes null, which matches
                        // no code below and lands in the final branch that shows the event's own
                        // message.
                        Integer tag = (Integer) (!(tagValue instanceof Integer) ? null : tagValue);
                        // each error code points at the field or message that belongs to it
                        if (tag != null && tag.intValue() == 103) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Codes 103 and 110 both mark timeLayout and focus timeInput; 103 uses
                            // the same string resource as the notes, search, email and date cases,
                            // while 110 uses a resource of its own.
                            binding1.timeLayout.setError(fragment.getString(2131886448));
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.timeInput.requestFocus();
                        } else if (tag != null && tag.intValue() == 110) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String msg = fragment.getString(2131886635);
                            binding1.timeLayout.setError(msg);
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.timeInput.requestFocus();
                        } else if (tag != null && tag.intValue() == 104) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Codes 104, 107, 108 and 109 follow the same two steps as 103 on the
                            // notes, search, email and date fields: set the shared error string,
                            // then focus the matching input.
                            binding1.notesLayout.setError(fragment.getString(2131886448));
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.notesInput.requestFocus();
                        } else if (tag != null && tag.intValue() == 107) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.searchLayout.setError(fragment.getString(2131886448));
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.searchInput.requestFocus();
                        } else if (tag != null && tag.intValue() == 108) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.emailLayout.setError(fragment.getString(2131886448));
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.emailInput.requestFocus();
                        } else if (tag != null && tag.intValue() == 109) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.dateLayout.setError(fragment.getString(2131886448));
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.dateInput.requestFocus();
                        } else if (tag != null && tag.intValue() == 102) {
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Unlike the other field codes, 102 sets a one-space error instead of
                            // a resource string, and scrolls rather than requesting focus.
                            binding1.answerLayout.setError(" ");
                            RecordingFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // getY returns a float that the cast truncates, so a layout at 412.7
                            // gives scrollTo(0, 412); the x scroll is always reset to 0.
                            int scrollY = (int) binding2.answerLayout.getY();
                            binding2.contentScroll.scrollTo(0, scrollY);
                        } else if (tag != null && tag.intValue() == 1030) {
                            // Codes 1030, 105 and 111 show a snackbar and scroll rather than
                            // marking a field; 105 and 111 share both the message and the scroll
                            // target.
                            fragment.showSnackbar(2131886152, 3200);
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int scrollY = (int) binding1.sortGroup.getY();
                            binding1.contentScroll.scrollTo(0, scrollY);
                        } else if (tag != null && tag.intValue() == 105) {
                            fragment.showSnackbar(2131886148, 3200);
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int scrollY = (int) binding1.scrollTarget.getY();
                            binding1.contentScroll.scrollTo(0, scrollY);
                        } else if (tag != null && tag.intValue() == 111) {
                            fragment.showSnackbar(2131886148, 3200);
                            RecordingFormBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int scrollY = (int) binding1.scrollTarget.getY();
                            binding1.contentScroll.scrollTo(0, scrollY);
                        } else if ((tag != null && tag.intValue() == 2) || (tag != null && tag.intValue() == 5)
                                || (tag != null && tag.intValue() == 6) || (tag != null && tag.intValue() == 8)
                                || (tag != null && tag.intValue() == 9) || (tag != null && tag.intValue() == 10)
                                || (tag != null && tag.intValue() == 11) || (tag != null && tag.intValue() == 12)
                                || (tag != null && tag.intValue() == 13) || (tag != null && tag.intValue() == 4)) {
                            // Codes 2, 4, 5, 6 and 8 through 13 share one message; 3 and 7 are not
                            // in this set, so they reach the final branch and show the event's own
                            // message instead.
                            String toastMsg = fragment.getString(2131886784);
                            Intrinsics.checkNotNullExpressionValue(toastMsg, "getString(...)");
                            // An empty resource string shows nothing and also skips the delayed
                            // RetryAction, so the retry only follows a visible message.
                            if (!UiHelpers.isEmptyOrNullString(toastMsg)) {
                                // Snackbar takes a positive duration as milliseconds, so the
                                // message stays about 3.2 seconds; requireView throws
                                // IllegalStateException if the fragment has no view at this point.
                                Snackbar.make(fragment.requireView(), toastMsg, 3200).show();
                                // The RetryAction is scheduled with the same 3200 used for the
                                // snackbar; its number differs per branch, 21 here, 22 for code
                                // 101 with patient info, and 23 for the fallback.
                                fragment.runDelayed(3200, new RetryAction(fragment, 21));
                            }
                        } else if (tag != null && tag.intValue() == 101) {
                            // 101 depends on the patient info. With it it acts like the group
                            // above but with action 22; without one it only shows a message.
                            if (fragment.getPatientInfo() != null) {
                                String toastMsg = fragment.getString(2131886784);
                                Intrinsics.checkNotNullExpressionValue(toastMsg, "getString(...)");
                                if (!UiHelpers.isEmptyOrNullString(toastMsg)) {
                                    Snackbar.make(fragment.requireView(), toastMsg, 3200).show();
                                    fragment.runDelayed(3200, new RetryAction(fragment, 22));
                                }
                            } else {
                                fragment.showSnackbar(2131886785, 3200);
                            }
                        } else if ((tag != null && tag.intValue() == 106) || (tag != null && tag.intValue() == 1020)) {
                            // Codes 106 and 1020 show the same resource as code 101 without
                            // patient info, and schedule no retry.
                            fragment.showSnackbar(2131886785, 3200);
                        } else {
                            // Fallback for any other tag, null included: the event's own message_
                            // is shown and followed by RetryAction 23, while an empty or null
                            // message shows nothing and schedules nothing.
                            String msg = event.message_;
                            if (!UiHelpers.isEmptyOrNullString(msg)) {
                                Snackbar.make(fragment.requireView(), msg, 3200).show();
                                fragment.runDelayed(3200, new RetryAction(fragment, 23));
                            }
                        }
                    }
                }
                // Logging runs for every event that reaches case 0, after all UI handling; the
                // second line prints true only for a MessageEvent.
                String stateLog = "-------createConSt:" + event;
                PrintStream out = System.out;
                out.println(stateLog);
                event.getClass();
                out.println("-------createConSt:isFailed" + (event instanceof MessageEvent));
                return;
            }
            case 1: {
                TaggedEvent event = (TaggedEvent) state;
                CreateConsultationFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecordingFormBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress indicator gets every event before any branching, as the submit
                // button does in case 0.
                binding.progressIndicator.updateState(event);
                if (!(event instanceof LoadingState)) {
                    if (event instanceof ErrorEvent) {
                        // getAndSet(false) runs first, so isFetching is cleared even when the live
                        // data has no value, and later ErrorEvents open no dialog until the flag
                        // is set again. The list is then read a second time and a null falls back
                        // to an empty list, so showSelectionDialog never receives null.
                        if (fragment.isFetching.getAndSet(false) && fragment.getViewModel().consultationsLiveData.getValue() != null) {
                            List list = (List) fragment.getViewModel().consultationsLiveData.getValue();
                            fragment.showSelectionDialog(list == null ? EmptyList.INSTANCE : list);
                        }
                    } else if (!(event instanceof IdleEvent)) {
                        boolean failed = event instanceof MessageEvent;
                    }
                }
                return;
            }
            case 2: {
                Attachment attachment = (Attachment) state;
                CreateConsultationFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null Attachment shows the close button and playback animation and loads
                // the preview; null hides both and clears the image.
                if (attachment != null) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding.closeButton);
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding1.playbackAnimation);
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The attachment's path is loaded only after both views are made visible; path
                    // is the only field of the attachment used here.
                    CloseImage.loadImage$default(binding2.closeButton, attachment.path, 5.0F, 246);
                } else {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding.closeButton);
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding1.playbackAnimation);
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The image inside closeButton is reached through closeButton's own binding,
                    // guarded the same way as the fragment's, and setting a null drawable removes
                    // the preview left from the last attachment.
                    ClinicListBinding imageBinding = binding2.closeButton.binding;
                    if (imageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) imageBinding.image).setImageDrawable(null);
                }
                return;
            }
            default: {
                // Any kind other than 0, 1 or 2 treats the value as an AudioState; its state is
                // compared by equals against four singleton states in turn, and anything unmatched
                // resets the player.
                AudioState audioState = (AudioState) state;
                CreateConsultationFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                android.support.v4.media.session.a_2 playerState = audioState.state;
                // True when the state equals IdleState.instance; this branch starts the recording
                // animation and the audio player.
                boolean recording = playerState.equals(IdleState.instance);
                android.support.v4.media.session.a_2 stateValue = audioState.state;
                if (recording) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The animation is only set and started when audioPlayer is not already
                    // running, so repeated updates in this state do not restart it;
                    // audioPlayer.start() below still runs every time.
                    if (!binding.audioPlayer.isRunning()) {
                        RecordingFormBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.loadingAnimation.setAnimation("recording.json");
                        RecordingFormBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.loadingAnimation.playAnimation();
                    }
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is the static IdleState.idleCode as a decimal string when the state
                    // value is an IdleState, so a code of 5 shows "5", and null otherwise.
                    String msg = (IdleState) (!(stateValue instanceof IdleState) ? null : stateValue) != null
                            ? Integer.valueOf(IdleState.idleCode).toString() : null;
                    binding1.emptyStateText.setText(msg);
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.audioPlayer.start();
                } else if (playerState.equals(PlayingState.instance)) {
                    // The playing, completed, stopped and unmatched branches all first clear the
                    // text, cancel the animation and set the same image resource.
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateText.setText(null);
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.loadingAnimation.cancelAnimation();
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.loadingAnimation.setImageResource(2131231207);
                    // The progress values come from PlayingState's static fields, not from the
                    // state object, and are applied only when the value is a PlayingState.
                    if (stateValue instanceof PlayingState) {
                        PlayingState playing = (PlayingState) stateValue;
                        RecordingFormBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int maxProgress = PlayingState.loadingCode;
                        binding3.audioPlayer.setMaxProgress(maxProgress);
                        RecordingFormBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int paused = PlayingState.pausedCode;
                        int seeking = PlayingState.seekingCode;
                        int buffering = PlayingState.bufferingCode;
                        // setTime receives the paused, seeking and buffering codes in that order;
                        // only pausedCode is logged.
                        binding4.audioPlayer.setTime(paused, seeking, buffering);
                        String progressLog = "it.progress:"
                                + PlayingState.pausedCode;
                        System.out.println(progressLog);
                    }
                } else if (playerState.equals(PlayerState.completed)) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateText.setText(null);
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.loadingAnimation.cancelAnimation();
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.loadingAnimation.setImageResource(2131231207);
                    RecordingFormBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // complete() runs before the recorder's file path is checked, so the player is
                    // completed even when there is no file to attach.
                    binding3.audioPlayer.complete();
                    // A recording is handed to the view model only when the recorder reports a
                    // non-empty path; the new Attachment is built as audio/m4a with that path,
                    // falling back to an empty string, and replaces whatever callbackListener
                    // held.
                    if (UiHelpers.isNotEmptyValue(fragment.getAudioRecorder().getFilePath())) {
                        fragment.getViewModel().callbackListener = new Attachment(UiHelpers.stringOrDefault(fragment.getAudioRecorder().getFilePath(), ""), "audio/m4a", "m4a", null, false, 56);
                    }
                } else if (playerState.equals(PlayerState.stopped)) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateText.setText(null);
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.loadingAnimation.cancelAnimation();
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.loadingAnimation.setImageResource(2131231207);
                    RecordingFormBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Stopped and every unmatched state end the same way, with
                    // audioPlayer.reset().
                    binding3.audioPlayer.reset();
                } else {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateText.setText(null);
                    RecordingFormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.loadingAnimation.cancelAnimation();
                    RecordingFormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.loadingAnimation.setImageResource(2131231207);
                    RecordingFormBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.audioPlayer.reset();
                }
                return;
            }
        }
    }
}
