/*
 * Routes each LiveData emission of the consultation screen to one handler picked by caseId:
 * progress-indicator events, voice-note audio states, error, loading and message events, the
 * consultation detail model, a comment, chat-input loader events, and media status updates for
 * chat attachments. Every handler works on the fragment's view binding and throws
 * UninitializedPropertyAccessException when that binding is null, so emissions must arrive only
 * while the fragment's view exists. The detail handler fills the header, status and payment views,
 * picks a hint for the current user and starts ConsultLoader in the view lifecycle scope. It then
 * either hands the whole model to bindDetail or, for version 2 consultations, builds a styled text
 * summary of the submitted form plus attachment items and submits them as the chat list. The media
 * handlers change ChatUi attachments in place and then tell the RecyclerView adapter to redraw.
 */
package app.consultation2;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AudioState;
import app.media.IdleState;
import app.media.PlayerState;
import app.media.PlayingState;
import app.auth.SignInManager;
import app.callbacks.DeferredAction;
import app.consultation.Attachment;
import app.consultation.Comment;
import app.consultation.ConsultationDetail;
import app.consultation.ConsultationUi;
import app.ui.binding.ChatInputBinding;
import app.injection.ErrorEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.repository.LinearIndicatorBinding;
import app.listeners.RetryAction;
import app.consultation.model.AdultSection;
import app.consultation.model.ChatMediaStatus;
import app.consultation.model.ChildSection;
import app.consultation.model.ConsultationDetailRequest;
import app.consultation.model.ConsultationDetailUi;
import app.consultation.model.ElderlySection;
import app.consultation.model.KeyValue;
import app.consultation.model.UserModel;
import strings.StringUtils;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.model.WomenSection;
import com.solletor.tabibipatients.ui.widget.ChatInputView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Observer shared by the consultation screen; {@link #caseId} selects which stream it handles. */
public final class ConsultObserver implements Observer {
    /**
     * Chooses the switch branch in onChanged and is fixed at construction, so each instance serves
     * one stream. Values 0 to 8 pick their own branch; any other value, negative ones included,
     * falls to default, which runs the same code as case 8.
     */
    public final int caseId;
    /**
     * Screen that every branch reads and updates: its binding, sign-in manager, lazy values, task
     * runner and helper methods. Each branch first checks it with
     * Intrinsics.checkNotNullParameter, so a null fragment fails on the first emission rather than
     * at construction.
     */
    public final ConsultFragment fragment;

    /**
     * Stores both values and nothing else. Registration with a LiveData happens in the caller,
     * which must pair each caseId with a stream whose values match the cast that branch makes.
     */
    public ConsultObserver(ConsultFragment consultFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = consultFragment;
    }

    /**
     * Casts value to the type its branch expects, so a stream paired with the wrong caseId fails
     * with ClassCastException. Branches that do not test for null throw on a null emission; cases
     * 5, 7, 8 and default accept null and skip their per-item work.
     */
    @Override
    public final void onChanged(Object value) {
        ConsultFragment consultFragment = this.fragment;
        switch (this.caseId) {
            // Tints the progress indicator with one colour resource, passes the event to the
            // indicator and, for an ErrorEvent only, shows a snackbar. Case 2 runs the same steps
            // with a different colour and a different follow-up.
            case 0: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                TaggedEvent taggedEvent = (TaggedEvent) value;
                ChatInputBinding binding = consultFragment.binding;
                if (binding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached. Every binding check in this method follows the
                    // same pattern.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearIndicatorView indicatorView = binding.indicatorView;
                // LinearIndicatorView holds its own inner binding, which is checked in the same
                // way as the fragment's binding before the progress bar is read.
                LinearIndicatorBinding indicatorBinding = indicatorView.binding;
                if (indicatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) indicatorBinding.progressBar).getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(indicatorView.getContext(), 2131099762), PorterDuff.Mode.SRC_ATOP);
                // The binding is read again instead of reusing the local variable; both reads
                // return the same field because nothing between them changes it.
                ChatInputBinding currentBinding = consultFragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tint is applied before the state update, so whatever the indicator shows for
                // this event already uses the new colour.
                currentBinding.indicatorView.updateIndicatorState(taggedEvent);
                // Dereferences the event, so a null emission fails here with NullPointerException
                // before any type test.
                taggedEvent.getClass();
                // The snackbar's custom duration and the delay before FilterFormatter runs are
                // both 3200, so selector 3 runs as the message ends. Events that are not
                // ErrorEvent are shown only through the indicator update above.
                if (taggedEvent instanceof ErrorEvent) {
                    Snackbar.make(consultFragment.requireView(), 2131886319, 3200).show();
                    consultFragment.runDelayed(3200, new FilterFormatter(consultFragment, consultFragment, 3));
                    return;
                }
                return;
            }
            // Maps the audio state onto the chat input by comparing audioState.state with fixed
            // instances in order: idle, playing, completed, stopped, then any other state.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                AudioState audioState = (AudioState) value;
                Object state = audioState.state;
                // The comparison uses equals on the state object, so a null state throws
                // NullPointerException before any branch is taken.
                if (state.equals(IdleState.instance)) {
                    ChatInputBinding binding = consultFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ChatInputView) binding.conDetailChatInput).startRecording();
                    return;
                }
                if (state.equals(PlayingState.instance)) {
                    // Even after equals matches, the cast goes through an instanceof test; if the
                    // state is not a PlayingState object, the method returns without touching the
                    // view.
                    PlayingState playingState = (PlayingState) (state instanceof PlayingState ? state : null);
                    if (playingState != null) {
                        ChatInputBinding binding = consultFragment.binding;
                        // The maximum progress and the three preview arguments come from static
                        // fields of PlayingState, not from the playingState object, which here
                        // serves only as a guard.
                        if (binding != null) {
                            ((ChatInputView) binding.conDetailChatInput).setAudioMaxProgress(PlayingState.loadingCode);
                            ChatInputBinding currentBinding = consultFragment.binding;
                            if (currentBinding != null) {
                                ((ChatInputView) currentBinding.conDetailChatInput).showAudioPreview(PlayingState.pausedCode, PlayingState.seekingCode, PlayingState.bufferingCode);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                // On completion the audio control is reset before the path is stored, in the order
                // the existing note below describes.
                if (state.equals(PlayerState.completed)) {
                    ChatInputBinding binding = consultFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ChatInputView) binding.conDetailChatInput).resetAudio();
                    // The finished recording's path is kept on the view model after the audio
                    // control is reset, so the note comes back when the screen is made again.
                    consultFragment.getMediaState().position = audioState.path;
                    return;
                }
                // A stopped state and any state not matched above both call stopRecording, so new
                // states added elsewhere end up here.
                if (state.equals(PlayerState.stopped)) {
                    ChatInputBinding binding = consultFragment.binding;
                    if (binding != null) {
                        ((ChatInputView) binding.conDetailChatInput).stopRecording();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ChatInputBinding binding = consultFragment.binding;
                if (binding != null) {
                    ((ChatInputView) binding.conDetailChatInput).stopRecording();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Runs the same tint and indicator steps as case 0 with another colour, but its
            // follow-up reacts to a MessageEvent instead of an ErrorEvent.
            case 2: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                TaggedEvent taggedEvent = (TaggedEvent) value;
                ChatInputBinding binding = consultFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearIndicatorView indicatorView = binding.indicatorView;
                LinearIndicatorBinding indicatorBinding = indicatorView.binding;
                if (indicatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) indicatorBinding.progressBar).getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(indicatorView.getContext(), 2131099751), PorterDuff.Mode.SRC_ATOP);
                ChatInputBinding currentBinding = consultFragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.indicatorView.updateIndicatorState(taggedEvent);
                taggedEvent.getClass();
                // areEqual compares the tag with a boxed Integer 7, so only an Integer tag of 7
                // matches; a Long 7 or a String "7" does not, and those events change only the
                // indicator.
                if ((taggedEvent instanceof MessageEvent) && Intrinsics.areEqual(taggedEvent.tag, 7)) {
                    ChatInputBinding latestBinding = consultFragment.binding;
                    if (latestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For the matching message both the indicator's text and its progress are
                    // hidden before the fragment shows its own 5000-long snackbar.
                    LinearIndicatorView latestIndicator = latestBinding.indicatorView;
                    latestIndicator.hideText();
                    latestIndicator.hideProgress();
                    consultFragment.showSnackbar(2131886210, 5000);
                    return;
                }
                return;
            }
            // Handles a status stream in three ways: LoadingState shows a fixed snackbar,
            // ErrorEvent shows a composed message or opens ContainerActivity, and MessageEvent
            // shows the event's own text. Other event types do nothing.
            case 3: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                TaggedEvent taggedEvent = (TaggedEvent) value;
                taggedEvent.getClass();
                if (taggedEvent instanceof LoadingState) {
                    consultFragment.showSnackbar(2131886504, 3200);
                    return;
                }
                if (taggedEvent instanceof ErrorEvent) {
                    // The error text is two string resources joined by one space, for example "A
                    // B" when the resources read "A" and "B".
                    String errorText = StringUtils.concat(consultFragment.getString(2131886304), " ", consultFragment.getString(2131886296));
                    // When the joined text counts as empty, ContainerActivity is started with
                    // frag_c set to 6 and coc_id set to the fragment's id; with no host activity
                    // nothing happens at all.
                    if (UiHelpers.isEmptyOrNullString(errorText)) {
                        Context activity = consultFragment.getActivity();
                        if (activity != null) {
                            FragmentActivity hostActivity = consultFragment.getActivity();
                            // The intent is built with the host activity and started through the
                            // same activity, read once into activity and once into hostActivity.
                            Intent intent = new Intent(hostActivity, (Class<?>) ContainerActivity.class);
                            int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                            intent.putExtra("frag_c", 6);
                            intent.putExtra("coc_id", consultFragment.getCocId());
                            intent.setFlags(603979776);
                            activity.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    // Otherwise the text shows for 1800 and FilterFormatter selector 2 is queued
                    // with the same delay, so it runs as the snackbar ends.
                    Snackbar.make(consultFragment.requireView(), errorText, 1800).show();
                    consultFragment.runDelayed(1800, new FilterFormatter(consultFragment, consultFragment, 2));
                    return;
                }
                // Only a non-empty message is shown; after 3200 the fragment runs RetryAction with
                // code 19. An empty or null message leaves the screen as it is.
                if (taggedEvent instanceof MessageEvent) {
                    String message = taggedEvent.message_;
                    if (!UiHelpers.isEmptyOrNullString(message)) {
                        Snackbar.make(consultFragment.requireView(), message, 3200).show();
                        consultFragment.runDelayed(3200, new RetryAction(consultFragment, 19));
                        return;
                    }
                    return;
                }
                return;
            }
            // Builds the whole detail screen from a ConsultationDetailUi: header, status panel and
            // hints run only when the model is non-null, while the final step, either bindDetail
            // or the version 2 chat list, always runs.
            case 4: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                ConsultationDetailUi consultationDetailUi = (ConsultationDetailUi) value;
                ConsultationUi consultationUi = consultationDetailUi.model;
                // The binding is checked before the model, so even an emission whose model is null
                // requires the view to exist.
                ChatInputBinding binding = consultFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null model skips all header, hint, loader and payment work and drops straight
                // to the version check below, which then calls bindDetail.
                if (consultationUi != null) {
                    // Only the first non-null model is stored on the fragment; later emissions
                    // still refresh the views from the new model but leave fragment.consultation
                    // unchanged.
                    if (consultFragment.consultation == null) {
                        consultFragment.consultation = consultationUi;
                    }
                    // The title branch uses auth.isDocUser, while the status and hint branches
                    // further down ask the sign-in manager's isDoctor; the two checks are separate
                    // calls and are not required to agree.
                    boolean isDoctor = consultFragment.auth.isDocUser();
                    TextView titleText = binding.conDetailTitle;
                    String doctorLastName = consultationUi.docNameEn;
                    String doctorFirstName = consultationUi.docNameAr;
                    String patientId = consultationUi.userId;
                    String doctorId = consultationUi.docId;
                    // A doctor sees the patient's name in the title. The subtitle names the
                    // assigned doctor only when doctorId is non-empty, differs from the signed-in
                    // user's id, and the consultation's patient is the current patient; otherwise
                    // it is cleared.
                    if (isDoctor) {
                        titleText.setText(consultFragment.getString(2131886688) + ": " + ViewUtils.combineNames(UiHelpers.stringOrDefault(consultationUi.patientName, ""), UiHelpers.stringOrDefault(consultationUi.nameEn, "")));
                        if (UiHelpers.isNotEmptyValue(doctorId)) {
                            consultFragment.getSignInManager();
                            // The subtitle prefers docNameAr and passes docNameEn as the fallback
                            // through the nested stringOrDefault calls.
                            if (!doctorId.equals(UiHelpers.stringOrDefault(SignInManager.currentUserId(), "")) && consultFragment.getSignInManager().isCurrentPatient(UiHelpers.stringOrDefault(patientId, ""))) {
                                binding.subtitleText.setText(consultFragment.getString(2131886367) + ": " + UiHelpers.stringOrDefault(doctorFirstName, UiHelpers.stringOrDefault(doctorLastName, "")));
                            } else {
                                binding.subtitleText.setText("");
                            }
                        } else {
                            binding.subtitleText.setText("");
                        }
                    } else {
                        // A non-doctor sees the doctor's combined name in the title, and
                        // DelayedAction selector 0 is handed to the fragment's task runner with
                        // the same binding.
                        titleText.setText(consultFragment.getString(2131886360) + ": " + ViewUtils.combineNames(UiHelpers.stringOrDefault(doctorFirstName, ""), UiHelpers.stringOrDefault(doctorLastName, "")));
                        consultFragment.getTaskRunner().execute(new DelayedAction(binding, consultFragment, 0));
                    }
                    // The info line joins the description and clinicEn; both are passed through
                    // stringOrDefault with an empty default.
                    binding.infoText.setText(ViewUtils.joinParts(UiHelpers.stringOrDefault(consultationUi.desc, ""), UiHelpers.stringOrDefault(consultationUi.clinicEn, "")));
                    ImageView avatarImage = binding.avatarImage;
                    // The avatar URL comes from the fragment's avatarLazy, and the fragment itself
                    // receives the click, so its onClick must handle the avatar view.
                    ViewUtils.loadImage(avatarImage, UiHelpers.stringOrDefault((String) consultFragment.avatarLazy.getValue(), ""), 0, true, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4090);
                    avatarImage.setOnClickListener(consultFragment);
                    boolean hasPatientId = UiHelpers.isNotEmptyValue(patientId);
                    ConstraintLayout statusLayout = binding.statusLayout;
                    ChatInputView chatInput = binding.chatInput;
                    kotlin.Lazy statusLazy = consultFragment.statusLazy;
                    int status = consultationUi.status;
                    Integer currentStatus;
                    // The first status rule applies to the consultation's own patient when
                    // statusLazy holds 4. With status 1 or 3 the status panel replaces the chat
                    // input. With status 2 the consultation's doctor gets DelayedAction 2, and
                    // anyone else gets the panel plus DelayedAction 3. Other status values change
                    // nothing here.
                    if (hasPatientId && consultFragment.getSignInManager().isCurrentPatient(patientId) && (currentStatus = (Integer) statusLazy.getValue()) != null && currentStatus.intValue() == 4) {
                        if (status == 1 || status == 3) {
                            consultFragment.showStatusPanel();
                            UiHelpers.setGone(chatInput);
                            UiHelpers.makeVisible(statusLayout);
                            consultFragment.getTaskRunner().execute(new DelayedAction(binding, consultFragment, 1));
                        } else if (status == 2) {
                            consultFragment.getSignInManager();
                            if (doctorId.equalsIgnoreCase(SignInManager.currentUserUid())) {
                                consultFragment.getTaskRunner().execute(new DelayedAction(binding, consultFragment, 2));
                            } else {
                                consultFragment.showStatusPanel();
                                UiHelpers.setGone(chatInput);
                                UiHelpers.makeVisible(statusLayout);
                                consultFragment.getTaskRunner().execute(new DelayedAction(binding, consultFragment, 3));
                            }
                        }
                    } else if (consultFragment.getSignInManager().isDoctor()) {
                        if (status == 1 || status == 3) {
                            consultFragment.showStatusPanel();
                            UiHelpers.setGone(chatInput);
                            UiHelpers.makeVisible(statusLayout);
                            consultFragment.getTaskRunner().execute(new DelayedAction(binding, consultFragment, 4));
                        } else if (status == 2) {
                            consultFragment.getSignInManager();
                            if (doctorId.equalsIgnoreCase(SignInManager.currentUserUid())) {
                                consultFragment.getTaskRunner().execute(new DelayedAction(binding, consultFragment, 5), new DelayedAction(binding, consultFragment, 6));
                            } else {
                                UiHelpers.setGone(chatInput);
                                UiHelpers.setGone(statusLayout);
                            }
                        }
                    } else if (status == 3) {
                        UiHelpers.setGone(chatInput);
                        UiHelpers.setGone(statusLayout);
                        View view = consultFragment.getView();
                        if (view != null) {
                            view.post(new DeferredAction(14, binding, consultFragment));
                        }
                    }
                    // The status shows in the header.
                    binding.conDetailStatusTV.setText(consultationUi.statusTextRes());
                    // Picks the hint shown to the current user; leaving the block early shows none.
                    hintCheck:
                    {
                        // For doctors a hint appears only when patientId is empty or is not the
                        // current patient. Each break below leaves the labelled block with no hint
                        // shown.
                        if (consultFragment.getSignInManager().isDoctor()) {
                            if (!UiHelpers.isNotEmptyValue(patientId) || !consultFragment.getSignInManager().isCurrentPatient(UiHelpers.stringOrDefault(patientId, ""))) {
                                if (UiHelpers.isNotEmptyValue(doctorId)) {
                                    consultFragment.getSignInManager();
                                    if (kotlin.text.StringsKt.equals(doctorId, UiHelpers.stringOrDefault(SignInManager.currentUserId(), ""), false)) {
                                        // A doctor who is the consultation's own doctor gets no
                                        // hint; the comparison is case-sensitive because
                                        // ignoreCase is false.
                                        break hintCheck;
                                    }
                                }
                                // With no doctor assigned, a match between patientId and the
                                // stored user's id also suppresses the hint; a null stored user
                                // compares against an empty string.
                                if (UiHelpers.isEmptyOrNullString(doctorId)) {
                                    UserModel currentUser = ViewUtils.getCurrentUser(consultFragment.getContext());
                                    if (kotlin.text.StringsKt.equals(patientId, UiHelpers.stringOrDefault(currentUser != null ? currentUser.getId() : null, ""), false)) {
                                        break hintCheck;
                                    }
                                }
                                // The hint is also skipped when no doctor is assigned and
                                // patientId is exactly "1". In every other case a hint is chosen
                                // from statusLazy and doctorId.
                                if (!UiHelpers.isEmptyOrNullString(doctorId) || !kotlin.text.StringsKt.equals(patientId, "1", false)) {
                                    Integer statusValue = (Integer) statusLazy.getValue();
                                    // statusLazy 4 selects the completed hint. Any other value, or
                                    // null, selects the patient hint when no doctor is assigned
                                    // and the clinic hint otherwise. For example, doctorId "D2", a
                                    // signed-in doctor "D1" and a status of 2 produce the clinic
                                    // hint.
                                    if (statusValue == null || statusValue.intValue() != 4) {
                                        if (UiHelpers.isEmptyOrNullString(doctorId)) {
                                            consultFragment.showHint((String) consultFragment.patientHintLazy.getValue());
                                        } else {
                                            consultFragment.showHint((String) consultFragment.clinicHintLazy.getValue());
                                        }
                                    } else {
                                        consultFragment.showHint((String) consultFragment.completedHintLazy.getValue());
                                    }
                                }
                            }
                        } else {
                            // For users the sign-in manager does not treat as doctors, the doctor
                            // hint appears whenever the consultation's userId differs,
                            // case-sensitively, from the signed-in user's id.
                            consultFragment.getSignInManager();
                            String currentUserId = SignInManager.currentUserId();
                            if (!kotlin.text.StringsKt.equals(consultationUi.userId, currentUserId, false)) {
                                consultFragment.showHint((String) consultFragment.doctorHintLazy.getValue());
                                UserModel currentUser = ViewUtils.getCurrentUser(consultFragment.getContext());
                                String role;
                                // If the stored user's role is not "1", compared without case, the
                                // mismatch is only reported: nothing is thrown and the screen
                                // keeps loading.
                                if (currentUser == null || (role = currentUser.getRole()) == null || !role.equalsIgnoreCase(String.valueOf(1))) {
                                    boolean authIsDoctor = consultFragment.getSignInManager().isDoctor();
                                    String userId = ViewUtils.getCurrentUserId(consultFragment.getContext());
                                    UserModel idUser = ViewUtils.getCurrentUser(consultFragment.getContext());
                                    String id = idUser != null ? idUser.getId() : null;
                                    UserModel roleUser = ViewUtils.getCurrentUser(consultFragment.getContext());
                                    String userRole = roleUser != null ? roleUser.getRole() : null;
                                    Context context = consultFragment.getContext();
                                    // The exception carries the isDoctor flag, both user ids, the
                                    // stored role and the cur_user_suf preference, so the report
                                    // shows which values disagreed; a null context writes null for
                                    // the preference.
                                    IllegalStateException illegalStateException = new IllegalStateException("isDoctor wrong, auth.isDoctor: " + authIsDoctor + ", userId: " + userId + ", user.id: " + id + ", user.role: " + userRole + ", UserSuffix : " + (context != null ? UiHelpers.getAppPreferences(context).getString("cur_user_suf", null) : null));
                                    // recordException logs a non-fatal report to Crashlytics and
                                    // returns, so this path never interrupts the UI.
                                    FirebaseCrashlytics.getInstance().recordException(illegalStateException);
                                }
                            }
                        }
                    }
                    // The loader runs in the view's lifecycle scope, so the coroutine is cancelled
                    // when the fragment's view is destroyed, even if the fragment itself lives on.
                    LifecycleOwner viewLifecycleOwner = consultFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    // The lambda builds a new ConsultLoader on each emission, so two quick
                    // emissions start two separate loads with no cancellation between them.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultLoader(consultFragment, consultationUi, binding).load((Continuation) cont));
                    // Payment views are shown or hidden together. With payment required, the
                    // status line reads "<label>: <status>", using payStatusTextRes or a fixed
                    // fallback resource when that returns null.
                    if (consultationUi.requiresPayment()) {
                        UiHelpers.makeVisible(binding.paymentIcon);
                        UiHelpers.makeVisible(binding.paymentLabel);
                        UiHelpers.makeVisible(binding.paymentValue);
                        TextView paymentStatusText = binding.paymentStatusText;
                        UiHelpers.makeVisible(paymentStatusText);
                        Integer payStatusTextRes = consultationUi.payStatusTextRes();
                        paymentStatusText.setText(consultFragment.getString(2131886699) + ": " + consultFragment.getString(payStatusTextRes != null ? payStatusTextRes.intValue() : 2131886395));
                        if (consultationUi.requiresPayment()) {
                            Integer paymentStatus = consultationUi.payStatus;
                            // A payStatus of 6 opens the payment prompt; a null payStatus or any
                            // other value leaves only the status text on screen.
                            if (paymentStatus != null && paymentStatus.intValue() == 6) {
                                consultFragment.showPaymentPrompt();
                            }
                        }
                    } else {
                        // The four payment views are all hidden, so a later model that no longer
                        // needs payment removes what an earlier one showed.
                        UiHelpers.setGone(binding.paymentIcon);
                        UiHelpers.setGone(binding.paymentLabel);
                        UiHelpers.setGone(binding.paymentValue);
                        UiHelpers.setGone(binding.paymentStatusText);
                    }
                }
                ConsultationUi detailModel = consultationDetailUi.model;
                Integer detailType;
                // bindDetail receives the whole emission when the model is null, its version is
                // null, or the version is anything other than 2; for example, version 1 goes to
                // bindDetail, and only version 2 reaches the code below.
                if (detailModel == null || (detailType = detailModel.version) == null || detailType.intValue() != 2) {
                    consultFragment.bindDetail(consultationDetailUi);
                    return;
                }
                // Type 2 consultations show the submitted form as the first chat messages.
                ConsultationDetail consultationDetail = consultationDetailUi.detail;
                ConsultationDetailRequest request = consultationDetail.detailsV2;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The personalInfo, complaint and history parts of detailsV2 are read below
                // without null checks, so a version 2 detail must include all three.
                ConsultationDetailRequest detailRequest = consultationDetail.detailsV2;
                Context assetContext = consultFragment.requireContext();
                String fontPath = consultFragment.getString(2131886455);
                Intrinsics.checkNotNullExpressionValue(fontPath, "getString(...)");
                Typeface typeface = null;
                // Any failure while loading the font asset is swallowed and typeface stays null,
                // so the section titles and labels are built with a null typeface.
                if (assetContext != null) {
                    try {
                        typeface = Typeface.createFromAsset(assetContext.getAssets(), fontPath);
                    } catch (Exception ignored) {
                    }
                }
                consultFragment.getSignInManager();
                // isOwn is passed to every ChatUi built below; it compares the model's userId with
                // the signed-in uid, and a null userId throws NullPointerException.
                boolean isOwn = detailModel.userId.equals(SignInManager.currentUserUid());
                Date createdAt = detailModel.createdAt;
                // Formats the creation time as day/month/year, a dash, then 12-hour time with a
                // marker, using English formatting; a null createdAt leaves the timestamp null on
                // every item.
                String dateText = createdAt != null ? UiHelpers.formatDateEnglish("dd/MM/yyyy - hh:mm a", createdAt) : null;
                // Each section starts with a blank line, a title styled through
                // buildTypefaceSpannable, then ":\n\n", followed by label and value pairs added by
                // appendField.
                SpannableStringBuilder personalStart = spannableStringBuilder.append("\n");
                String personalTitle = consultFragment.getString(2131886703);
                Intrinsics.checkNotNullExpressionValue(personalTitle, "getString(...)");
                personalStart.append(UiHelpers.buildTypefaceSpannable(typeface, personalTitle)).append(":\n\n");
                String ageLabel = consultFragment.getString(2131886158);
                Intrinsics.checkNotNullExpressionValue(ageLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, ageLabel, ConsultFragment.displayValue(String.valueOf(detailRequest.personalInfo.age)));
                String genderLabel = consultFragment.getString(2131886469);
                Intrinsics.checkNotNullExpressionValue(genderLabel, "getString(...)");
                // Gender 1 and 2 each map to a string resource; any other code, 0 included, prints
                // "-".
                int gender = detailRequest.personalInfo.gender;
                String genderText;
                if (gender == 1) {
                    genderText = consultFragment.getString(2131886470);
                } else if (gender != 2) {
                    genderText = "-";
                } else {
                    genderText = consultFragment.getString(2131886467);
                }
                // Guards the string picked by getString before it is passed to displayValue; the
                // "-" literal always passes.
                Intrinsics.checkNotNull(genderText);
                ConsultFragment.appendField(spannableStringBuilder, typeface, genderLabel, ConsultFragment.displayValue(genderText));
                String occupationLabel = consultFragment.getString(2131886663);
                Intrinsics.checkNotNullExpressionValue(occupationLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, occupationLabel, ConsultFragment.displayValue(detailRequest.personalInfo.job));
                String residenceLabel = consultFragment.getString(2131886751);
                Intrinsics.checkNotNullExpressionValue(residenceLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, residenceLabel, ConsultFragment.displayValue(detailRequest.personalInfo.residenceType));
                String weightLabel = consultFragment.getString(2131886442);
                Intrinsics.checkNotNullExpressionValue(weightLabel, "getString(...)");
                // This field shows familyMembersCount turned into text with String.valueOf.
                ConsultFragment.appendField(spannableStringBuilder, typeface, weightLabel, ConsultFragment.displayValue(String.valueOf(detailRequest.personalInfo.familyMembersCount)));
                String maritalLabel = consultFragment.getString(2131886555);
                Intrinsics.checkNotNullExpressionValue(maritalLabel, "getString(...)");
                // Marital status codes 1 to 4 each map to their own string resource; anything
                // else, such as 0 or 5, prints "-".
                int maritalStatus = detailRequest.personalInfo.maritalStatusId;
                String maritalText;
                if (maritalStatus != 1) {
                    if (maritalStatus != 2) {
                        if (maritalStatus != 3) {
                            if (maritalStatus != 4) {
                                maritalText = "-";
                            } else {
                                maritalText = consultFragment.getString(2131886558);
                            }
                        } else {
                            maritalText = consultFragment.getString(2131886553);
                        }
                    } else {
                        maritalText = consultFragment.getString(2131886556);
                    }
                } else {
                    maritalText = consultFragment.getString(2131886557);
                }
                Intrinsics.checkNotNull(maritalText);
                ConsultFragment.appendField(spannableStringBuilder, typeface, maritalLabel, ConsultFragment.displayValue(maritalText));
                String childrenLabel = consultFragment.getString(2131886661);
                Intrinsics.checkNotNullExpressionValue(childrenLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, childrenLabel, ConsultFragment.displayValue(String.valueOf(detailRequest.personalInfo.numberOfKids)));
                // The complaint section lists symptoms, duration, complaint type, medications and
                // whether a doctor was visited before.
                SpannableStringBuilder complaintStart = spannableStringBuilder.append("\n");
                String complaintTitle = consultFragment.getString(2131886495);
                Intrinsics.checkNotNullExpressionValue(complaintTitle, "getString(...)");
                complaintStart.append(UiHelpers.buildTypefaceSpannable(typeface, complaintTitle)).append(":\n\n");
                String symptomsLabel = consultFragment.getString(2131886219);
                Intrinsics.checkNotNullExpressionValue(symptomsLabel, "getString(...)");
                List symptoms = detailModel.symptoms;
                // A null symptoms list passes null to displayValue; a non-null list is joined by
                // joinItems first.
                ConsultFragment.appendField(spannableStringBuilder, typeface, symptomsLabel, ConsultFragment.displayValue(symptoms != null ? ConsultFragment.joinItems(symptoms) : null));
                String durationLabel = consultFragment.getString(2131886221);
                Intrinsics.checkNotNullExpressionValue(durationLabel, "getString(...)");
                Context durationContext = consultFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(durationContext, "requireContext(...)");
                // The duration is built by formatPeriod from the numeric sinceValue and the since
                // unit, using the fragment's context.
                ConsultFragment.appendField(spannableStringBuilder, typeface, durationLabel, ConsultFragment.displayValue(ViewUtils.formatPeriod(durationContext, detailRequest.complaint.sinceValue, detailRequest.complaint.since)));
                String locationLabel = consultFragment.getString(2131886577);
                Intrinsics.checkNotNullExpressionValue(locationLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, locationLabel, ConsultFragment.displayValue(detailRequest.complaint.complaintType));
                String notesLabel = consultFragment.getString(2131886166);
                Intrinsics.checkNotNullExpressionValue(notesLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, notesLabel, ConsultFragment.displayValue(detailRequest.history.medications));
                String recurringLabel = consultFragment.getString(2131886847);
                Intrinsics.checkNotNullExpressionValue(recurringLabel, "getString(...)");
                // The visited-before answer picks one of two string resources directly and is the
                // only value here not passed through displayValue.
                ConsultFragment.appendField(spannableStringBuilder, typeface, recurringLabel, consultFragment.getString(detailRequest.history.visitDoctorBefore ? 2131886859 : 2131886643));
                SpannableStringBuilder historyStart = spannableStringBuilder.append("\n");
                String historyTitle = consultFragment.getString(2131886275);
                Intrinsics.checkNotNullExpressionValue(historyTitle, "getString(...)");
                historyStart.append(UiHelpers.buildTypefaceSpannable(typeface, historyTitle)).append(":\n\n");
                String diseasesLabel = consultFragment.getString(2131886287);
                Intrinsics.checkNotNullExpressionValue(diseasesLabel, "getString(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, diseasesLabel, ConsultFragment.displayValue(ConsultFragment.joinItems(detailRequest.history.chronicDiseases)));
                String sinceLabel = consultFragment.getString(2131886277);
                Intrinsics.checkNotNullExpressionValue(sinceLabel, "getString(...)");
                Context sinceContext = consultFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(sinceContext, "requireContext(...)");
                ConsultFragment.appendField(spannableStringBuilder, typeface, sinceLabel, ConsultFragment.displayValue(ViewUtils.formatPeriod(sinceContext, detailRequest.history.chronicDurationInYearValue, detailRequest.history.chronicDurationInYear)));
                String treatmentLabel = consultFragment.getString(2131886268);
                Intrinsics.checkNotNullExpressionValue(treatmentLabel, "getString(...)");
                // Improvement codes 1, 2 and 3 each map to a string resource; any other value
                // prints "-".
                int treatmentStatus = detailRequest.complaint.complaintImprovement;
                String treatmentText;
                if (treatmentStatus == 1) {
                    treatmentText = consultFragment.getString(2131886269);
                } else if (treatmentStatus == 2) {
                    treatmentText = consultFragment.getString(2131886262);
                } else if (treatmentStatus != 3) {
                    treatmentText = "-";
                } else {
                    treatmentText = consultFragment.getString(2131886279);
                }
                Intrinsics.checkNotNull(treatmentText);
                ConsultFragment.appendField(spannableStringBuilder, typeface, treatmentLabel, ConsultFragment.displayValue(treatmentText));
                String lifestyleLabel = consultFragment.getString(2131886265);
                Intrinsics.checkNotNullExpressionValue(lifestyleLabel, "getString(...)");
                // Frequency codes 2 to 6 each map to a string resource; 1 and every other value
                // print "-", so a code of 1 shows "-" as well.
                int lifestyle = detailRequest.complaint.complaintFrequency;
                String lifestyleText;
                if (lifestyle == 2) {
                    lifestyleText = consultFragment.getString(2131886261);
                } else if (lifestyle == 3) {
                    lifestyleText = consultFragment.getString(2131886294);
                } else if (lifestyle == 4) {
                    lifestyleText = consultFragment.getString(2131886270);
                } else if (lifestyle == 5) {
                    lifestyleText = consultFragment.getString(2131886274);
                } else if (lifestyle != 6) {
                    lifestyleText = "-";
                } else {
                    lifestyleText = consultFragment.getString(2131886272);
                }
                Intrinsics.checkNotNull(lifestyleText);
                ConsultFragment.appendField(spannableStringBuilder, typeface, lifestyleLabel, ConsultFragment.displayValue(lifestyleText));
                // Each optional section is appended only when present, in the order women, child,
                // adult, elderly; several can appear in one summary.
                WomenSection womenSection = detailRequest.womenSection;
                if (womenSection != null) {
                    SpannableStringBuilder womenStart = spannableStringBuilder.append("\n");
                    String womenTitle = consultFragment.getString(2131886854);
                    Intrinsics.checkNotNullExpressionValue(womenTitle, "getString(...)");
                    womenStart.append(UiHelpers.buildTypefaceSpannable(typeface, womenTitle)).append(":\n\n");
                    String weeksLabel = consultFragment.getString(2131886723);
                    Intrinsics.checkNotNullExpressionValue(weeksLabel, "getString(...)");
                    Integer pregnancy_weeks = womenSection.getPregnancy_weeks();
                    // Pregnancy weeks appear as their Integer text, and a null value passes null
                    // to displayValue.
                    ConsultFragment.appendField(spannableStringBuilder, typeface, weeksLabel, ConsultFragment.displayValue(pregnancy_weeks != null ? pregnancy_weeks.toString() : null));
                    String pregnancySymptomsLabel = consultFragment.getString(2131886721);
                    Intrinsics.checkNotNullExpressionValue(pregnancySymptomsLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, pregnancySymptomsLabel, ConsultFragment.displayValue(ConsultFragment.joinItems(womenSection.getPregnancy_symptoms())));
                    String riskLabel = consultFragment.getString(2131886493);
                    Intrinsics.checkNotNullExpressionValue(riskLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, riskLabel, ConsultFragment.displayValue(ConsultFragment.joinItems(womenSection.getHigh_risk_reasons())));
                    String menstrualLabel = consultFragment.getString(2131886586);
                    Intrinsics.checkNotNullExpressionValue(menstrualLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, menstrualLabel, ConsultFragment.displayValue(ConsultFragment.joinItems(womenSection.getMenstrual_issues())));
                    String contraceptionLabel = consultFragment.getString(2131886331);
                    Intrinsics.checkNotNullExpressionValue(contraceptionLabel, "getString(...)");
                    KeyValue contraceptive_method = womenSection.getContraceptive_method();
                    ConsultFragment.appendField(spannableStringBuilder, typeface, contraceptionLabel, ConsultFragment.displayValue(contraceptive_method != null ? contraceptive_method.label : null));
                }
                // The child section maps receivedVaccines through codes 1 to 3 and appends three
                // text fields as they are.
                ChildSection childSection = detailRequest.childSection;
                if (childSection != null) {
                    SpannableStringBuilder childStart = spannableStringBuilder.append("\n");
                    String childTitle = consultFragment.getString(2131886212);
                    Intrinsics.checkNotNullExpressionValue(childTitle, "getString(...)");
                    childStart.append(UiHelpers.buildTypefaceSpannable(typeface, childTitle)).append(":\n\n");
                    String feedingLabel = consultFragment.getString(2131886737);
                    Intrinsics.checkNotNullExpressionValue(feedingLabel, "getString(...)");
                    // Codes 1, 2 and 3 map to string resources; anything else prints "-".
                    int feedingType = childSection.receivedVaccines;
                    String feedingText;
                    if (feedingType == 1) {
                        feedingText = consultFragment.getString(2131886841);
                    } else if (feedingType == 2) {
                        feedingText = consultFragment.getString(2131886840);
                    } else if (feedingType != 3) {
                        feedingText = "-";
                    } else {
                        feedingText = consultFragment.getString(2131886655);
                    }
                    Intrinsics.checkNotNull(feedingText);
                    ConsultFragment.appendField(spannableStringBuilder, typeface, feedingLabel, ConsultFragment.displayValue(feedingText));
                    String vaccinationsLabel = consultFragment.getString(2131886478);
                    Intrinsics.checkNotNullExpressionValue(vaccinationsLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, vaccinationsLabel, ConsultFragment.displayValue(childSection.growthConcerns));
                    String birthWeightLabel = consultFragment.getString(2131886214);
                    Intrinsics.checkNotNullExpressionValue(birthWeightLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, birthWeightLabel, ConsultFragment.displayValue(childSection.childhoodDiseases));
                    String childNotesLabel = consultFragment.getString(2131886705);
                    Intrinsics.checkNotNullExpressionValue(childNotesLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, childNotesLabel, ConsultFragment.displayValue(childSection.physicalActivity));
                }
                // The adult section reuses the same notes label resource as the child section for
                // physicalActivity.
                AdultSection adultSection = detailRequest.adultSection;
                if (adultSection != null) {
                    SpannableStringBuilder adultStart = spannableStringBuilder.append("\n");
                    String adultTitle = consultFragment.getString(2131886155);
                    Intrinsics.checkNotNullExpressionValue(adultTitle, "getString(...)");
                    adultStart.append(UiHelpers.buildTypefaceSpannable(typeface, adultTitle)).append(":\n\n");
                    String jobLabel = consultFragment.getString(2131886480);
                    Intrinsics.checkNotNullExpressionValue(jobLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, jobLabel, ConsultFragment.displayValue(adultSection.familyHistory));
                    String habitsLabel = consultFragment.getString(2131886440);
                    Intrinsics.checkNotNullExpressionValue(habitsLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, habitsLabel, ConsultFragment.displayValue(adultSection.habits));
                    String adultNotesLabel = consultFragment.getString(2131886705);
                    Intrinsics.checkNotNullExpressionValue(adultNotesLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, adultNotesLabel, ConsultFragment.displayValue(adultSection.physicalActivity));
                }
                // The elderly section appends five text fields through displayValue with no code
                // mapping.
                ElderlySection elderlySection = detailRequest.elderlySection;
                if (elderlySection != null) {
                    SpannableStringBuilder elderlyStart = spannableStringBuilder.append("\n");
                    String elderlyTitle = consultFragment.getString(2131886393);
                    Intrinsics.checkNotNullExpressionValue(elderlyTitle, "getString(...)");
                    elderlyStart.append(UiHelpers.buildTypefaceSpannable(typeface, elderlyTitle)).append(":\n\n");
                    String mobilityLabel = consultFragment.getString(2131886596);
                    Intrinsics.checkNotNullExpressionValue(mobilityLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, mobilityLabel, ConsultFragment.displayValue(elderlySection.mobilityIssues));
                    String sleepLabel = consultFragment.getString(2131886799);
                    Intrinsics.checkNotNullExpressionValue(sleepLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, sleepLabel, ConsultFragment.displayValue(elderlySection.regularCheckups));
                    String memoryLabel = consultFragment.getString(2131886579);
                    Intrinsics.checkNotNullExpressionValue(memoryLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, memoryLabel, ConsultFragment.displayValue(elderlySection.memoryConcerns));
                    String medicationsLabel = consultFragment.getString(2131886740);
                    Intrinsics.checkNotNullExpressionValue(medicationsLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, medicationsLabel, ConsultFragment.displayValue(elderlySection.supplementsUsed));
                    String caregiverLabel = consultFragment.getString(2131886188);
                    Intrinsics.checkNotNullExpressionValue(caregiverLabel, "getString(...)");
                    ConsultFragment.appendField(spannableStringBuilder, typeface, caregiverLabel, ConsultFragment.displayValue(elderlySection.assistiveDevices));
                }
                // The description section is always added last, with the model's desc or an empty
                // string when desc is missing.
                SpannableStringBuilder descriptionStart = spannableStringBuilder.append("\n");
                String descriptionTitle = consultFragment.getString(2131886281);
                Intrinsics.checkNotNullExpressionValue(descriptionTitle, "getString(...)");
                descriptionStart.append(UiHelpers.buildTypefaceSpannable(typeface, descriptionTitle)).append(":\n\n");
                spannableStringBuilder.append(ConsultFragment.displayValue(UiHelpers.stringOrDefault(detailModel.desc, "")));
                // The attachments become image items; when attachmentsOf returns null,
                // attachmentItems stays null and no attachment header is built.
                Iterable<Attachment> images = ConsultFragment.attachmentsOf(consultationDetail.complaintAttachmentsUrls);
                List attachmentItems;
                if (images != null) {
                    ArrayList imageItems = new ArrayList<>();
                    attachmentItems = imageItems;
                    // index counts every attachment, blank ones included, so the ids keep gaps:
                    // for the URLs [a, blank, b] the items get consul_att_images0 and
                    // consul_att_images2.
                    int index = 0;
                    for (Attachment attachment : images) {
                        int nextIndex = index + 1;
                        // Guards against int wrap-around: once the counter overflows to a negative
                        // value, throwIndexOverflow throws instead of building negative ids.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ChatUi imageItem;
                        // Attachments with a blank URL give no item and are dropped by the null
                        // check below.
                        if (ViewUtils.isBlankValue(attachment.url)) {
                            imageItem = null;
                        } else {
                            String itemId = "consul_att_images" + index;
                            String url = attachment.url;
                            // Each image is rebuilt with a fixed image type and jpg extension and
                            // tagged with source "consul", whatever the original attachment held.
                            Attachment image = new Attachment(UiHelpers.stringOrDefault(url, ""), "images/jpg", "jpg", null, false, 56);
                            image.source = "consul";
                            Context imageContext = consultFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(imageContext, "requireContext(...)");
                            // The starting player state is completed when isCachedFile finds the
                            // URL cached on the device, and loading otherwise.
                            image.playerState = ViewUtils.isCachedFile(imageContext, url) ? PlayerState.completed : PlayerState.loading;
                            // Image items carry empty text and the shared ownership flag and
                            // timestamp, so they appear alongside the summary message.
                            imageItem = new ChatUi(itemId, "", isOwn, false, image, dateText, 0, null, null, null, null, null, null, 65480);
                        }
                        if (imageItem != null) {
                            imageItems.add(imageItem);
                        }
                        index = nextIndex;
                    }
                } else {
                    // No attachment list means no image items and, below, no attachment header.
                    attachmentItems = null;
                }
                // The summary item's id is the fragment's cocId, or an empty string when that is
                // null.
                String cocId = UiHelpers.stringOrDefault(consultFragment.getCocId(), "");
                String detailText = spannableStringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(detailText, "toString(...)");
                // The whole summary is flattened with toString, so the spans built above are not
                // kept in the ChatUi text.
                ChatUi detailItem = new ChatUi(cocId, detailText, isOwn, false, null, dateText, 0, null, null, null, null, null, null, 65496);
                List emptyList = EmptyList.INSTANCE;
                // The list is built by adding to the shared empty list, which gives a new one-item
                // list with the summary first.
                List items = CollectionsKt.plus((Collection) emptyList, detailItem);
                ChatUi attachHeader;
                // The attachment header is added only when at least one image survived; its id is
                // cocId plus "_attach", or an empty string when cocId is null.
                if (attachmentItems != null && !attachmentItems.isEmpty()) {
                    String rawCocId = consultFragment.getCocId();
                    String attachId = UiHelpers.stringOrDefault(rawCocId != null ? rawCocId.concat("_attach") : null, "");
                    String attachTitle = consultFragment.getString(2131886189);
                    Intrinsics.checkNotNullExpressionValue(attachTitle, "getString(...)");
                    attachHeader = new ChatUi(attachId, attachTitle, isOwn, false, null, dateText, 0, null, null, null, null, null, null, 65496);
                } else {
                    attachHeader = null;
                }
                // Final order is summary, attachment header, then images; filterNotNull drops the
                // header when it is null.
                List allItems = CollectionsKt.filterNotNull(CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) items, attachHeader), (Iterable) (attachmentItems == null ? emptyList : attachmentItems)));
                // The size of allItems becomes the initial capacity; 10 is used only when a
                // collection does not report its size.
                int capacity = CollectionsKt.collectionSizeOrDefault(allItems, 10);
                ArrayList chatItems = new ArrayList<>(capacity);
                for (ChatUi chatItem : (List<ChatUi>) allItems) {
                    // Each item is marked not initialized before submission, whether it was just
                    // built or not.
                    chatItem.initialized = false;
                    chatItems.add(chatItem);
                }
                // The fragment receives the complete list in one call; this version 2 path never
                // calls bindDetail.
                consultFragment.submitChatList(chatItems);
                return;
            }
            // Shows a comment under a fixed label as "<label>: <text>".
            case 5: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                Comment comment = (Comment) value;
                // A null comment or empty text returns early, so text from a previous comment
                // stays on screen; the binding check comes only after this test.
                if (comment == null || !UiHelpers.isNotEmptyValue(comment.text)) {
                    return;
                }
                ChatInputBinding binding = consultFragment.binding;
                if (binding != null) {
                    // StringUtils.concat joins the label, the ": " separator and the comment text,
                    // with stringOrDefault guarding the text.
                    binding.commentText.setText(StringUtils.concat(consultFragment.getString(2131886186), ": ", UiHelpers.stringOrDefault(comment.text, "")));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Forwards loader events to the chat input, along with the event's tag when it is an
            // Integer.
            case 6: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                TaggedEvent taggedEvent = (TaggedEvent) value;
                ChatInputBinding binding = consultFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null event throws here, after the binding check.
                Intrinsics.checkNotNull(taggedEvent);
                Object tag = taggedEvent.tag;
                // A tag of any other type, or a null tag, is passed as null, so the chat input
                // receives the event without an index.
                binding.chatInput.updateLoaders(taggedEvent, tag instanceof Integer ? (Integer) tag : null);
                return;
            }
            // Applies a single media status to the chat item at the status's index, then redraws
            // that row alone.
            case 7: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                ChatMediaStatus chatMediaStatus = (ChatMediaStatus) value;
                // A null status is ignored, and so is an index for which itemAt finds no ChatUi.
                if (chatMediaStatus != null) {
                    ChatInputBinding binding = consultFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView chatList = binding.chatList;
                    int position = chatMediaStatus.index;
                    // The same index is used to read the item and to notify the adapter, so it
                    // must match the adapter position of that item.
                    ChatUi chatUi = (ChatUi) ViewUtils.itemAt(chatList, position);
                    if (chatUi != null) {
                        Attachment attachment = chatUi.attachment;
                        // An item with no attachment is still redrawn, even though nothing on it
                        // changed.
                        if (attachment != null) {
                            attachment.playerState = chatMediaStatus.mediaModel.state;
                        }
                        ChatInputBinding currentBinding = consultFragment.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A list without an adapter is left alone; the attachment was already
                        // updated in place, so it is drawn correctly once an adapter is set.
                        RecyclerView.Adapter adapter = currentBinding.chatList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Applies a batch of media statuses one by one through updateMediaItem, then redraws
            // the whole list.
            case 8: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                List list = (List) value;
                if (list != null) {
                    // Statuses are applied in list order, so if two entries target the same item,
                    // the later one wins.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        consultFragment.updateMediaItem((ChatMediaStatus) it.next());
                    }
                }
                ChatInputBinding binding = consultFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // notifyDataSetChanged runs even when the list was null or empty, so each emission
                // forces a full redraw.
                RecyclerView.Adapter adapter = binding.chatList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Any caseId other than 0 to 8 lands here and runs exactly the same batch update as
            // case 8.
            default: {
                Intrinsics.checkNotNullParameter(consultFragment, "this$0");
                List list = (List) value;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        consultFragment.updateMediaItem((ChatMediaStatus) it.next());
                    }
                }
                ChatInputBinding binding = consultFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.chatList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
