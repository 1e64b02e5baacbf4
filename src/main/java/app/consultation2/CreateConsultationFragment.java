/*
 * Runs the form for requesting a consultation. It fills six radio groups and three lists, records
 * audio, and records or picks a video, then gathers every field into one
 * CreateConsultationSubmitter job launched in the view model's coroutine scope. The layout binding
 * is created in onViewCreated, and every method that touches views reads it without a null check,
 * so the view must be bound first. The attachment, examination and symptom lists each keep an
 * "add" row as their last item and insert real entries in front of it; the getters strip that row
 * out before submission. State shared across the screen sits in the view model: the audio
 * attachment in callbackListener, the video handed over with postResult, the value read back from
 * resultLiveData, and the cached clinic list.
 */
package app.consultation2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.attach.AttachModel;
import util.ListUtils;
import app.callbacks.ViewClickHandler;
import app.consultation.Attachment;
import app.consultation.model.AttachmentItem;
import app.consultation.model.PatientInfoUi;
import app.consultation.model.UserInputModel;
import app.consultation.model.UserModel;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.injection.LiveDataHelper;
import app.lambdas.LambdaDispatcher;
import lambdas.SwitchLambda;
import app.media.RealtimeDbSource;
import app.media.AudioState;
import app.read.options.ViewExtKt;
import app.read.options.ViewUtils;
import app.tasks.ConsultationFlowObserver;
import app.tasks.CreateConsultationSubmitter;
import app.ui.MultiLambda;
import app.ui.adapter.UiActionLambda;
import app.ui.adapter2.ClinicSelectDialogFragment;
import app.ui.adapter2.LabelItem;
import app.ui.adapter2.SelectionListener;
import app.ui.binding.RecordingFormBinding;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;
import Z0.ScreenCallbackFunction;
import config.FeatureFlags;
import G.DialogTextOptions;
import app.text.ClickableSpanLink;
import strings.StringUtils;
import app.ui.listeners.TouchListener;
import util.ListUtils;
import app.injection.BaseFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM;
import com.solletor.tabibipatients.ui.widget.AudioView;
import com.solletor.tabibipatients.ui.widget.CloseImage;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as its own click listener and radio-group selection listener, so onClick and
 * onSelectionChanged both dispatch by comparing the reporting view's id against fixed resource
 * ids.
 */
public class CreateConsultationFragment extends HiltInjectedFragment implements View.OnClickListener, SelectionListener {
    
    /**
     * Assigned in onViewCreated and never cleared here; methods dereference it directly, so they
     * may only run after the view is bound.
     */
    public RecordingFormBinding binding;
    
    /**
     * Resolved lazily through UiHelpers with three FragmentLambda suppliers; always read through
     * getViewModel so the instance is created on first use.
     */
    public final ViewModelLazy viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateConsultationVM.class), new FragmentLambda(this, 1), new FragmentLambda(this, 2), new FragmentLambda(this, 3));
    
    /**
     * Photo, video and symptom limits, fixed at 5, 5 and 10 in the constructor.
     */
    public final int maxPhotoCount;
    
    public final int maxVideoCount;
    
    public final int maxSymptomCount;
    
    /**
     * Activity request code for camera recording; onActivityResult matches it to build an
     * attachment from the returned URI.
     */
    public final int videoRequestCode;
    
    /**
     * Permission request code for CAMERA; when onRequestPermissionsResult sees it granted,
     * recording starts at once.
     */
    public final int cameraRequestCode;
    
    /**
     * Shared by the storage permission request and the video picker activity, so both
     * onRequestPermissionsResult and onActivityResult branch on this one value.
     */
    public final int storageRequestCode;
    
    /**
     * Not assigned in this class; getAudioRecorder throws while it is still null, so it must be
     * set before onPostCreate or any audio action reaches it.
     */
    public RealtimeDbSource audioRecorder;
    
    /**
     * First source for getPatientInfo; when null, the host ConsultationActivity is asked instead.
     */
    public PatientInfoUi patient;
    
    /**
     * While true, isBackHandled returns false without showing its confirmation dialog.
     */
    public boolean isBusy;
    
    /**
     * Set to true in onClick just before the clinic list fetch is launched.
     */
    public final AtomicBoolean isFetching;
    
    public final AtomicBoolean isSubmitting;
    
    /**
     * One of six lazily resolved values, each built from a SwitchLambda with this fragment and a
     * key. Any of them may be null or empty, which is why every reader wraps them in
     * stringOrDefault or isNotEmptyValue. A non-empty doctorId locks the clinic and doctor inputs
     * in onViewReady.
     */
    public final Lazy doctorId;
    
    public final Lazy doctorNameAr;
    
    public final Lazy doctorNameEn;
    
    public final Lazy clinicId;
    
    public final Lazy clinicNameAr;
    
    public final Lazy clinicNameEn;
    
    /**
     * Snapshot of FeatureFlags.proEnabled taken at construction; only when true is the cons_type
     * argument read and the status link built.
     */
    public final boolean useLegacyFlow;
    
    /**
     * Fixes per-instance limits and request codes. The argument lookups are only wrapped in Lazy
     * here and run on the first getValue.
     */
    public CreateConsultationFragment() {
        this.maxPhotoCount = 5;
        this.maxVideoCount = 5;
        this.maxSymptomCount = 10;
        this.videoRequestCode = 1;
        this.cameraRequestCode = 5600;
        this.storageRequestCode = 2;
        this.isFetching = new AtomicBoolean(false);
        this.isSubmitting = new AtomicBoolean(false);
        this.doctorId = UiHelpers.lazyValue(new SwitchLambda(25, this, "doc_id"));
        this.doctorNameAr = UiHelpers.lazyValue(new SwitchLambda(25, this, "doc_ar"));
        this.doctorNameEn = UiHelpers.lazyValue(new SwitchLambda(25, this, "doc_en"));
        this.clinicId = UiHelpers.lazyValue(new SwitchLambda(25, this, "cli_id"));
        this.clinicNameAr = UiHelpers.lazyValue(new SwitchLambda(25, this, "cli_ar"));
        this.clinicNameEn = UiHelpers.lazyValue(new SwitchLambda(25, this, "cli_en"));
        this.useLegacyFlow = FeatureFlags.proEnabled;
    }
    
    /**
     * Keeps the local placeholder created in onViewReady as the last attachment row: a local
     * attachment is appended, and a non-local one goes just before the last row. With items
     * [placeholder], adding an uploaded file inserts at index 0, the size becomes 2, and row 2 - 2
     * = 0 is reported. Returns silently when the list has no adapter yet.
     */
    public final void addAttachmentItem(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        RecyclerView itemsList = this.binding.itemsList;
        Intrinsics.checkNotNullExpressionValue(itemsList, "createConAttachmentRecycler");
        ItemAdapter adapter = (ItemAdapter) itemsList.getAdapter();
        if(adapter == null)
            return;
        // Local entries are the trailing add row, so they go at the end.
        if(attachment.isLocal) {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(attachment);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        } else if(adapter.items.size() >= 1) {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(adapter.items.size() - 1, attachment);
            }
            // The item went in at the old size minus one, which after the insert equals the new
            // size minus two.
            adapter.notifyItemInserted(adapter.items.size() - 2);
        } else {
            // With an empty list there is no add row to stay in front of, so the entry is
            // appended.
            List list = adapter.items;
            List list1 = TypeIntrinsics.asMutableList(list);
            if(list1 != null) {
                list1.add(attachment);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }
    
    /**
     * Same trailing-placeholder scheme as addAttachmentItem, applied to the examination results
     * list.
     */
    public final void addExaminationItem(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        RecyclerView examinationRecycler = this.binding.resultsList;
        Intrinsics.checkNotNullExpressionValue(examinationRecycler, "createConExaminationRecycler");
        ItemAdapter adapter = (ItemAdapter) examinationRecycler.getAdapter();
        if(adapter == null)
            return;
        if(attachment.isLocal) {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(attachment);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        } else if(adapter.items.size() >= 1) {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(adapter.items.size() - 1, attachment);
            }
            adapter.notifyItemInserted(adapter.items.size() - 2);
        } else {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(attachment);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }
    
    /**
     * Same ordering rule for the symptom list, except that the trailing row is recognised by
     * isAddItem rather than isLocal; for [add], a new entry lands at index 0 and the add row moves
     * to index 1.
     */
    public final void addSymptomItem(UserInputModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ItemAdapter adapter = (ItemAdapter) this.binding.historyList.getAdapter();
        if(adapter == null)
            return;
        if(model.isAddItem) {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(model);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        } else if(!adapter.items.isEmpty()) {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(adapter.items.size() - 1, model);
            }
            adapter.notifyItemInserted(adapter.items.size() - 2);
        } else {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if(list != null) {
                list.add(model);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }
    
    /**
     * Fails fast with Kotlin's uninitialized-property exception, naming "audio", when
     * audioRecorder was never set.
     */
    public final RealtimeDbSource getAudioRecorder() {
        RealtimeDbSource result = this.audioRecorder;
        if(result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audio");
            throw null;
        }
        return result;
    }
    
    /**
     * Returns only non-local attachments, which drops the add row. Gives null when the list has no
     * adapter or items, and an empty list when only the add row is present. Every item is cast to
     * Attachment, so the adapter must hold nothing else.
     */
    public final ArrayList getAttachmentList() {
        ArrayList<Object> result = null;
        ItemAdapter adapter = (ItemAdapter) this.binding.itemsList.getAdapter();
        if(adapter != null) {
            Iterable items = adapter.items;
            if(items != null) {
                result = new ArrayList<>();
                for(Object item : items) {
                    if(!((Attachment) item).isLocal) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Same filtering as getAttachmentList, for the examination results list.
     */
    public final ArrayList getExaminationList() {
        ArrayList<Object> result = null;
        ItemAdapter adapter = (ItemAdapter) this.binding.resultsList.getAdapter();
        if(adapter != null) {
            Iterable items = adapter.items;
            if(items != null) {
                result = new ArrayList<Object>();
                for(Object item : items) {
                    if(!((Attachment) item).isLocal) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Any Throwable from the lookup is turned into a Kotlin Result failure and reported as null; a
     * host activity that is not a ConsultationActivity also yields null.
     */
    public final PatientInfoUi getPatientInfo() {
        Object value = null;
        try {
            value = this.patient;
            if(value == null) {
                FragmentActivity activity = getActivity();
                ConsultationActivity consultationActivity = (activity instanceof ConsultationActivity) ? ((ConsultationActivity) activity) : null;
                if(consultationActivity != null) {
                    value = consultationActivity.findSymptomFragmentResult();
                }
            }
        } catch(Throwable error) {
            value = kotlin.ResultKt.createFailure(error);
        }
        // The failure marker from the catch maps to null; any other value, including null, is
        // returned as PatientInfoUi.
        return (PatientInfoUi) ((value instanceof Result.Failure) ? null : value);
    }
    
    /**
     * Wraps the view model's audio attachment in a one-item list only while it has a local path
     * and no url, meaning it still needs uploading. An attachment that has a url, or no attachment
     * at all, gives null.
     */
    public final List getPendingAttachments() {
        List<Object> result = null;
        Attachment oldItem = getViewModel().callbackListener;
        if(oldItem == null)
            return null;
        // Example: a path set with an empty url gives a one-item list; once the url is filled, the
        // same attachment gives null.
        if(UiHelpers.isNotEmptyValue(oldItem.path) && UiHelpers.isEmptyOrNullString(oldItem.url)) {
            result = CollectionsKt.listOf(oldItem);
        }
        return result;
    }
    
    /**
     * Skips the add row and any entry without input, then casts each remaining input to
     * AttachmentItem.
     */
    public final ArrayList getSymptomList() {
        ArrayList<AttachmentItem> result = null;
        ItemAdapter adapter = (ItemAdapter) this.binding.historyList.getAdapter();
        if(adapter != null) {
            Iterable items = adapter.items;
            if(items != null) {
                ArrayList<UserInputModel> entries = new ArrayList<>();
                for(Object item : items) {
                    UserInputModel entry = (UserInputModel) item;
                    if(!entry.isAddItem && entry.input != null) {
                        entries.add(entry);
                    }
                }
                // collectionSizeOrDefault returns the filtered list's size, so the result is
                // allocated at exactly that capacity.
                result = new ArrayList<AttachmentItem>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for(UserInputModel entry : entries) {
                    Object input = entry.input;
                    Intrinsics.checkNotNull(input);
                    result.add((AttachmentItem) input);
                }
            }
        }
        return result;
    }
    
    /**
     * Applies the not-yet-uploaded rule of getPendingAttachments to the value in resultLiveData:
     * null without a path, null once a url exists, otherwise a list of that one value.
     */
    public final List getSelectedAttachments() {
        boolean hasPath = UiHelpers.isNotEmptyValue(((Attachment) getViewModel().resultLiveData.getValue()) != null ? ((Attachment) getViewModel().resultLiveData.getValue()).path : null);
        List<Object> result = null;
        if(!hasPath)
            return null;
        boolean notUploaded = UiHelpers.isEmptyOrNullString(((Attachment) getViewModel().resultLiveData.getValue()) != null ? ((Attachment) getViewModel().resultLiveData.getValue()).url : null);
        if(notUploaded) {
            Object item = getViewModel().resultLiveData.getValue();
            Intrinsics.checkNotNull(item);
            result = CollectionsKt.listOf(item);
        }
        return result;
    }
    
    public final CreateConsultationVM getViewModel() {
        return (CreateConsultationVM) this.viewModel.getValue();
    }
    
    /**
     * Action 2 toggles playback: it pauses when the recorder reports playing, otherwise it plays
     * the path from the recorder state if there is one. Action 3 deletes the recorded file, clears
     * the view model's audio attachment and resets the recorder. Other values do nothing.
     */
    public void handleAudioViewActions(int action) {
        int initialProgress = AudioView.INITIAL_PROGRESS;
        String text = null;
        if(action == 2) {
            Boolean playing = this.getAudioRecorder().isPlaying();
            // areEqual against TRUE treats a null isPlaying result as not playing.
            if(Intrinsics.areEqual(playing, Boolean.TRUE)) {
                this.getAudioRecorder().pausePlayback();
            } else {
                AudioState value = (AudioState) this.getAudioRecorder().stateLiveData.getValue();
                if(value != null) {
                    text = value.path;
                }
                if(!UiHelpers.isNotEmptyValue(text))
                    return;
                RealtimeDbSource recorder = this.getAudioRecorder();
                Intrinsics.checkNotNull(text);
                recorder.startPlayback(text);
            }
        } else if(action == 3) {
            String s = this.getAudioRecorder().currentPath();
            if(UiHelpers.isNotEmptyValue(s)) {
                Intrinsics.checkNotNull(s);
                // Without the clear that follows, getPendingAttachments would still offer the
                // deleted file for upload.
                new File(s).delete();
            }
            this.getViewModel().callbackListener = null;
            this.getAudioRecorder().reset();
        }
    }
    
    /**
     * Stores the current epoch milliseconds under "last_time" in the app preferences, shows a
     * snackbar for 4000 ms, and after the same 4000 ms delay runs FragmentLambda variant 0.
     */
    public void showLastTimeNotice() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        SharedPreferences.Editor editor = UiHelpers.getAppPreferencesEditor(context).putLong("last_time", System.currentTimeMillis());
        // When the editor is null, nothing is written.
        if(editor != null) {
            editor.apply();
        }
        this.showSnackbar(2131886318, 4000);
        this.runDelayed(4000L, new FragmentLambda(this, 0));
    }
    
    /**
     * The chosen Clinic is kept as the input's tag as well as shown as its localized name; submit
     * reads it back from the tag, so both must be set together.
     */
    public final void showClinic(Clinic clinic) {
        Intrinsics.checkNotNullParameter(clinic, "clinic");
        String text = ViewExtKt.localizedWith(clinic.getNameAr(), clinic.getNameEn());
        this.binding.answerInput.setText(((CharSequence) text));
        this.binding.answerInput.setTag(clinic);
    }
    
    public void openVideoPlayer() {
        this.startActivityWith(VideoPlayActivity.class, null, new ChatActionHandler(this, 1));
    }
    
    /**
     * Passes the clinic list to the dialog as a JSON string under "list" and routes its selection
     * back through ScreenCallbackFunction with this fragment and the dialog; the dialog is shown
     * in the child fragment manager under the tag "se".
     */
    public final void showSelectionDialog(List list) {
        ClinicSelectDialogFragment fragment = new ClinicSelectDialogFragment();
        fragment.setArguments(new Bundle());
        BaseBundle arguments = fragment.getArguments();
        // Arguments were set to a new Bundle just above, so this branch runs.
        if(arguments != null) {
            arguments.putString("list", UiHelpers.toJsonString(list));
        }
        fragment.onItemSelected = new ScreenCallbackFunction(5, this, fragment);
        fragment.show(this.getChildFragmentManager(), "se");
    }
    
    /**
     * Pro mode hides the status, content and phone areas, tints the close icon, and shows the
     * title, subtitle, counter and hint views; the other mode reverses this. In the non-pro branch
     * the phone layout is only ever shown, and only when a doctor id was passed.
     */
    public final void updateViewVisibility(boolean isProConsultation) {
        TextView button = this.binding.submitButton;
        TextView hintText = this.binding.hintText;
        TextView counterText = this.binding.counterText;
        TextView subtitleText = this.binding.subtitleText;
        TextView titleText = this.binding.titleText;
        ImageView closeIcon = this.binding.closeIcon;
        TextInputLayout phoneLayout = this.binding.phoneLayout;
        FrameLayout contentContainer = this.binding.contentContainer;
        TextView statusText = this.binding.statusText;
        if(isProConsultation) {
            UiHelpers.setGone(statusText);
            UiHelpers.setGone(contentContainer);
            UiHelpers.setGone(phoneLayout);
            closeIcon.setImageTintList(ColorStateList.valueOf(this.resolveColor(2131099752)));
            UiHelpers.makeVisible(titleText);
            UiHelpers.makeVisible(subtitleText);
            UiHelpers.makeVisible(counterText);
            UiHelpers.makeVisible(hintText);
            button.setText(2131886340);
        } else {
            boolean proEnabled = this.useLegacyFlow;
            // 0 and 8 are View.VISIBLE and View.GONE, so the status text appears only under the
            // legacy flow.
            statusText.setVisibility(proEnabled ? 0 : 8);
            UiHelpers.makeVisible(contentContainer);
            if(UiHelpers.isNotEmptyValue((String) this.doctorId.getValue())) {
                UiHelpers.makeVisible(phoneLayout);
            }
            closeIcon.setImageTintList(null);
            UiHelpers.setGone(titleText);
            UiHelpers.setGone(subtitleText);
            UiHelpers.setGone(counterText);
            UiHelpers.setGone(hintText);
            button.setText(!proEnabled ? 2131886337 : 2131886339);
            if(proEnabled) {
                CharSequence text = statusText.getText();
                // Link already applied.
                if(text instanceof Spannable) {
                    return;
                }
                // Builds "label: action" with only the action part clickable: for a 6-character
                // start and a 4-character action the span covers 6 to 10. Flag 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE.
                String start = StringUtils.concat(this.getString(2131886795), ": ");
                String action = this.getString(2131886340);
                Intrinsics.checkNotNullExpressionValue(action, "getString(...)");
                // LinkMovementMethod lets ClickableSpanLink receive taps inside the TextView.
                statusText.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spannable = new SpannableString(StringUtils.concat(start, action));
                spannable.setSpan(new ClickableSpanLink(this, 2), start.length(), start.concat(action).length(), 17);
                statusText.setText(spannable);
            }
        }
    }
    
    /**
     * Observers use this fragment as lifecycle owner; ConsultationObserver2 variants 0 to 3
     * receive the error, loading and result values and the recorder state, in that order.
     */
    @Override
    public void onPostCreate() {
        this.getViewModel().errorLiveData.observe(this, new ConsultationObserver2(this, 0));
        this.getViewModel().loadingLiveData.observe(this, new ConsultationObserver2(this, 1));
        this.getViewModel().resultLiveData.observe(this, new ConsultationObserver2(this, 2));
        this.getAudioRecorder().stateLiveData.observe(this, new ConsultationObserver2(this, 3));
    }

    /**
     * Registers listeners, then, when the view model already holds an audio attachment with a
     * path, points the recorder at that path.
     */
    @Override
    public void onPreCreate() {
        this.registerListener();
        String message = null;
        if(UiHelpers.isNotEmptyValue(this.getViewModel().callbackListener != null ? this.getViewModel().callbackListener.path : null)) {
            this.getAudioRecorder()
                    .updatePath(UiHelpers.stringOrDefault(this.getViewModel().callbackListener != null ? this.getViewModel().callbackListener.path : message, ""));
        }
    }

    /**
     * Fills the six radio groups with LabelItem choices numbered from 1. Those numbers are what
     * getSelectedId returns at submit: sortGroup 1 means urgent, and choiceGroupOne 1 keeps the
     * pain detail fields.
     */
    @Override
    public void onViewReady() {
        RecordingFormBinding binding = this.binding;
        String title = this.getString(2131886681);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        LabelItem first = new LabelItem(1, title);
        String text = this.getString(2131886786);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        List choices = CollectionsKt.listOf(new LabelItem[]{first, new LabelItem(2, text)});
        binding.choiceGroupOne.setData(choices);
        title = this.getString(2131886506);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        first = new LabelItem(1, title);
        text = this.getString(2131886343);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        LabelItem second = new LabelItem(2, text);
        String start = this.getString(2131886449);
        Intrinsics.checkNotNullExpressionValue(start, "getString(...)");
        choices = CollectionsKt.listOf(new LabelItem[]{first, second, new LabelItem(3, start)});
        binding.choiceGroupTwo.setData(choices);
        title = this.getString(2131886327);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        first = new LabelItem(1, title);
        text = this.getString(2131886422);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        second = new LabelItem(2, text);
        start = this.getString(2131886423);
        Intrinsics.checkNotNullExpressionValue(start, "getString(...)");
        LabelItem third = new LabelItem(3, start);
        String end = this.getString(2131886701);
        Intrinsics.checkNotNullExpressionValue(end, "getString(...)");
        LabelItem fourth = new LabelItem(4, end);
        String middle = this.getString(2131886857);
        Intrinsics.checkNotNullExpressionValue(middle, "getString(...)");
        choices = CollectionsKt.listOf(new LabelItem[]{first, second, third, fourth, new LabelItem(5, middle)});
        binding.optionGroupOne.setData(choices);
        title = this.getString(2131886379);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        first = new LabelItem(1, title);
        text = this.getString(2131886597);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        second = new LabelItem(2, text);
        start = this.getString(2131886767);
        Intrinsics.checkNotNullExpressionValue(start, "getString(...)");
        third = new LabelItem(3, start);
        end = this.getString(2131886843);
        Intrinsics.checkNotNullExpressionValue(end, "getString(...)");
        choices = CollectionsKt.listOf(new LabelItem[]{first, second, third, new LabelItem(4, end)});
        binding.optionGroupThree.setData(choices);
        title = this.getString(2131886817);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        first = new LabelItem(1, title);
        text = this.getString(2131886194);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        second = new LabelItem(2, text);
        start = this.getString(2131886725);
        Intrinsics.checkNotNullExpressionValue(start, "getString(...)");
        choices = CollectionsKt.listOf(new LabelItem[]{first, second, new LabelItem(3, start)});
        binding.optionGroupTwo.setData(choices);
        title = this.getString(2131886859);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        first = new LabelItem(1, title);
        text = this.getString(2131886643);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        choices = CollectionsKt.listOf(new LabelItem[]{first, new LabelItem(2, text)});
        binding.sortGroup.setData(choices);
        // A clinic passed in the arguments is preselected. If a doctor was passed too, the
        // doctor's localized name goes into the phone input and both inputs are disabled, so the
        // preset cannot be changed.
        if(UiHelpers.isNotEmptyValue((String) this.clinicId.getValue())) {
            String id = UiHelpers.stringOrDefault((String) this.clinicId.getValue(), "");
            String nameAr = UiHelpers.stringOrDefault((String) this.clinicNameAr.getValue(), "");
            String nameEn = UiHelpers.stringOrDefault((String) this.clinicNameEn.getValue(), "");
            // Only the id and the two names come from the arguments; the other Clinic fields are
            // fixed values.
            Clinic clinic = new Clinic(id, nameAr, nameEn,
                    2131230867, 0, null, null);
            this.showClinic(clinic);
            if(UiHelpers.isNotEmptyValue((String) this.doctorId.getValue())) {
                UiHelpers.makeVisible(binding.phoneLayout);
                binding.phoneInput.setEnabled(false);
                binding.answerInput.setEnabled(false);
                String text2 = ViewExtKt.localizedWith((String) this.doctorNameAr.getValue(), (String) this.doctorNameEn.getValue());
                binding.phoneInput.setText(((CharSequence) text2));
            }
        }
        // cons_type 7 selects the pro layout, and only under the legacy flow; a missing argument
        // reads as -1 and so means not pro.
        boolean proConsultation;
        if(this.useLegacyFlow) {
            BaseBundle arguments = this.ensureArguments();
            int defaultType = ConsultationActivity.STABILITY;
            proConsultation = arguments.getInt("cons_type", -1) == 7;
        } else {
            proConsultation = false;
        }
        this.updateViewVisibility(proConsultation);
        View view = binding.timeInput;
        view.setOnTouchListener(new TouchListener(view, 1));
        View view2 = binding.searchInput;
        view2.setOnTouchListener(new TouchListener(view2, 1));
        View view3 = binding.dateInput;
        view3.setOnTouchListener(new TouchListener(view3, 1));
        // The click handler refers to handleAttachmentItemClick by name and signature. The local
        // placeholder Attachment added next becomes the trailing add row that addAttachmentItem
        // keeps last.
        ItemAdapter adapter = new ItemAdapter(2131558445, app.article2.AttachmentBinder.INSTANCE);
        adapter.itemConfig = new ViewClickHandler(4, this, CreateConsultationFragment.class, "handleAttachmentItemClick",
                "handleAttachmentItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Attachment;Ljava/lang/String;)V", 0, 15);
        RecyclerView itemsRecycler = binding.itemsList;
        itemsRecycler.setAdapter(adapter);
        this.addAttachmentItem(new Attachment("", null, null, null, true, 54));
        ItemAdapter examAdapter = new ItemAdapter(2131558445, app.article2.AttachmentBinder.INSTANCE);
        examAdapter.itemConfig = new ViewClickHandler(4, this, CreateConsultationFragment.class, "handleExaminationItemClick",
                "handleExaminationItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Attachment;Ljava/lang/String;)V", 0, 16);
        RecyclerView examRecycler = binding.resultsList;
        examRecycler.setAdapter(examAdapter);
        this.addExaminationItem(new Attachment("", null, null, null, true, 54));
        // Symptoms use their own row layout and binder, and follow the same handler-by-name
        // wiring.
        ItemAdapter symptomsAdapter = new ItemAdapter(2131558457, RowBinder.ENTRY_ROW);
        symptomsAdapter.itemConfig = new ViewClickHandler(4, this, CreateConsultationFragment.class, "handleSymptomItemClick",
                "handleSymptomItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/UserInputModel;Ljava/lang/String;)V", 0, 17);
        RecyclerView symptomsRecycler = binding.historyList;
        symptomsRecycler.setAdapter(symptomsAdapter);
        // A UserInputModel with null input flagged isAddItem is the trailing add row;
        // getSymptomList excludes it.
        UserInputModel emptyEntry = new UserInputModel(null);
        emptyEntry.isAddItem = true;
        this.addSymptomItem(emptyEntry);
        // Radio groups report to onSelectionChanged and views to onClick, both implemented in this
        // class.
        binding.choiceGroupOne.setOnCheckedChangeListener(this);
        binding.sortGroup.setOnCheckedChangeListener(this);
        binding.trailingIcon.setOnClickListener(this);
        binding.infoIcon.setOnClickListener(this);
        binding.loadingAnimation.setOnClickListener(this);
        binding.leadingIcon.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.answerInput.setOnClickListener(this);
        binding.answerLayout.setOnClickListener(this);
        ChatActionHandler closeAction = new ChatActionHandler(this, 0);
        CloseImage close = binding.closeButton;
        // The close image gets both a close callback and the shared click listener.
        close.setOnCloseClick(closeAction);
        close.setOnClickListener(this);
        // Casts the reported action to Integer for handleAudioViewActions and returns Unit as the
        // Kotlin callback type requires.
        binding.audioPlayer.setClickCB(action -> {
                handleAudioViewActions((Integer) action); return kotlin.Unit.INSTANCE; });
        binding.rootLayout.setOnClickListener(this);
        // Change observers are attached only after the placeholder rows are inserted, so those
        // first insertions are not reported to them; the last argument tells which list each
        // observer watches.
        RecyclerView.Adapter adapterCallback = itemsRecycler.getAdapter();
        if(adapterCallback != null) {
            adapterCallback.registerAdapterDataObserver(new AdapterChangeObserver(binding, this, 0));
        }
        adapterCallback = examRecycler.getAdapter();
        if(adapterCallback != null) {
            adapterCallback.registerAdapterDataObserver(new AdapterChangeObserver(binding, this, 1));
        }
        adapterCallback = symptomsRecycler.getAdapter();
        if(adapterCallback != null) {
            adapterCallback.registerAdapterDataObserver(new AdapterChangeObserver(binding, this, 2));
        }
    }

    /**
     * selectionType carries the chosen LabelItem id. In group 2131362248, id 1 shows the
     * examination label and list and any other id hides them. In group 2131362237, id 1 shows the
     * pain spot, nature and scale inputs with their labels, and any other id hides them. Other
     * group ids are ignored.
     */
    @Override
    public final void onSelectionChanged(int selectionType, int groupId, boolean isChecked) {
        if(groupId == 2131362248) {
            if(selectionType == 1) {
                RecordingFormBinding binding = this.binding;
                AppTextView examFooter = binding.footerText;
                Intrinsics.checkNotNullExpressionValue(examFooter, "createConExaminationTV");
                UiHelpers.makeVisible(examFooter);
                RecordingFormBinding binding2 = this.binding;
                RecyclerView examRecycler = binding2.resultsList;
                Intrinsics.checkNotNullExpressionValue(examRecycler, "createConExaminationRecycler");
                UiHelpers.makeVisible(examRecycler);
            } else {
                RecordingFormBinding binding = this.binding;
                AppTextView examFooter = binding.footerText;
                Intrinsics.checkNotNullExpressionValue(examFooter, "createConExaminationTV");
                UiHelpers.setGone(examFooter);
                RecordingFormBinding binding2 = this.binding;
                RecyclerView examRecycler = binding2.resultsList;
                Intrinsics.checkNotNullExpressionValue(examRecycler, "createConExaminationRecycler");
                UiHelpers.setGone(examRecycler);
            }
        } else if(groupId == 2131362237) {
            RecordingFormBinding binding = this.binding;
            AppTextView natureLabel = binding.optionLabel;
            AppTextView scaleLabel = binding.optionHint;
            RadioButtonsGroup scaleGroup = binding.optionGroupThree;
            RadioButtonsGroup natureGroup = binding.optionGroupTwo;
            TextInputLayout spotLayout = binding.notesLayout;
            if(selectionType == 1) {
                Intrinsics.checkNotNullExpressionValue(spotLayout, "createConComplaintSpotLay");
                UiHelpers.makeVisible(spotLayout);
                Intrinsics.checkNotNullExpressionValue(natureGroup, "createConComplaintNature");
                UiHelpers.makeVisible(natureGroup);
                Intrinsics.checkNotNullExpressionValue(scaleGroup, "createConComplaintScale");
                UiHelpers.makeVisible(scaleGroup);
                Intrinsics.checkNotNullExpressionValue(scaleLabel, "createConComplaintScaleTV");
                UiHelpers.makeVisible(scaleLabel);
                Intrinsics.checkNotNullExpressionValue(natureLabel, "createConComplaintNatureTV");
                UiHelpers.makeVisible(natureLabel);
            } else {
                Intrinsics.checkNotNullExpressionValue(spotLayout, "createConComplaintSpotLay");
                UiHelpers.setGone(spotLayout);
                Intrinsics.checkNotNullExpressionValue(natureGroup, "createConComplaintNature");
                UiHelpers.setGone(natureGroup);
                Intrinsics.checkNotNullExpressionValue(scaleGroup, "createConComplaintScale");
                UiHelpers.setGone(scaleGroup);
                Intrinsics.checkNotNullExpressionValue(scaleLabel, "createConComplaintScaleTV");
                UiHelpers.setGone(scaleLabel);
                Intrinsics.checkNotNullExpressionValue(natureLabel, "createConComplaintNatureTV");
                UiHelpers.setGone(natureLabel);
            }
        }
    }
    
    /**
     * A busy state lets the back press through by returning false. Otherwise a confirmation dialog
     * is shown on the child fragment manager, its clicks go to LambdaDispatcher variant 18, and
     * the press is consumed by returning true.
     */
    @Override
    public final boolean isBackHandled() {
        if(this.isBusy) {
            return false;
        }
        FragmentManager fm = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getChildFragmentManager(...)");
        ColorStateList popupColor = ColorStateList.valueOf(this.resolveColor(2131099762));
        PopupOptions popupOptions = new PopupOptions(false, 27);
        BaseDialogFragment popup = new BaseDialogFragment(2131558448);
        popup.setConfig(popupOptions);
        DialogTextOptions textOptions = new DialogTextOptions(popupColor, 2131886303, 2131886395, 1);
        popup.configure(textOptions);
        popup.setClickListener(new LambdaDispatcher(this, 18));
        popup.show(fm, "logo");
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131558465;
    }

    /**
     * Dispatches on the clicked view's id; the final branch is the submit action, which reads
     * every input and launches the consultation job.
     */
    @Override
    public final void onClick(View view) {
        View clicked = view;
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if(id == 2131362263) {
            RecordingFormBinding binding = this.binding;
            // Hides the keyboard from the focused child if there is one, otherwise from the tapped
            // view itself.
            View focusedChild = binding.rootLayout.getFocusedChild();
            ViewUtils.hideKeyboard(focusedChild == null ? clicked : focusedChild);
        } else if(id == 2131362214) {
            ComponentActivity activity = this.getActivity();
            if(activity != null) {
                activity.onBackPressed();
            }
        } else if(id == 2131362220) {
            // Below API 29, reading external storage needs a runtime permission. If it is missing,
            // the request uses the storage code and onRequestPermissionsResult opens the picker
            // once access is granted. From API 29 the picker opens directly.
            int sdk = Build.VERSION.SDK_INT;
            int storageCode = this.storageRequestCode;
            if(sdk < 29) {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                if(ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // Returns so the picker is not opened before the permission answer arrives.
                    this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, storageCode);
                    return;
                }
            }
            ViewUtils.startVideoPicker(this, storageCode);
        } else if(id == 2131362217) {
            this.getAudioRecorder();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // With the permission, a paused recorder resumes monitoring and any other state
            // re-initializes it. Without it, the request uses the recorder's own code, which
            // onRequestPermissionsResult matches to initialize the recorder after a grant.
            if(RealtimeDbSource.hasRecordPermission(context)) {
                if(this.getAudioRecorder().paused) {
                    this.getAudioRecorder().startMonitor();
                } else {
                    RealtimeDbSource recorder = this.getAudioRecorder();
                    Context recorderContext = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(recorderContext, "requireContext(...)");
                    recorder.initialize(recorderContext);
                }
            } else {
                RealtimeDbSource recorder = this.getAudioRecorder();
                FragmentActivity activity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, recorder.requestCode);
            }
        } else if(id == 2131362215) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // 0 is PERMISSION_GRANTED; after a denial, the camera request code makes
            // onRequestPermissionsResult start recording once access is granted.
            if(ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                ViewUtils.recordVideo(this.videoRequestCode, this.getActivity(), this);
            } else {
                this.requestPermissions(new String[]{"android.permission.CAMERA"}, this.cameraRequestCode);
            }
        } else if(id == 2131362261) {
            openVideoPlayer();
        } else if(id == 2131362227 || id == 2131362229) {
            // A cached non-empty clinic list opens the picker at once. Otherwise a loading state
            // is posted and the fetch is launched in the view model's scope; this branch does not
            // open the dialog itself.
            List clinics = (List) this.getViewModel().consultationsLiveData.getValue();
            if(clinics != null && !clinics.isEmpty()) {
                this.showSelectionDialog(clinics);
            } else {
                this.isFetching.set(true);
                CreateConsultationVM viewModel = this.getViewModel();
                LiveDataHelper.postLoading(viewModel, viewModel.loadingLiveData);
                // ConsultationFlowObserver is invoked with the coroutine's continuation, so the
                // view model's scope owns the fetch.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultationFlowObserver(viewModel).invoke((Continuation) cont));
            }
        } else if(id == 2131362258) {
            // Focus is cleared and every field error reset before any value is read.
            View root = this.getView();
            if(root != null) {
                View focused = root.findFocus();
                if(focused != null) {
                    focused.clearFocus();
                }
            }
            RecordingFormBinding binding = this.binding;
            binding.timeLayout.setError(null);
            binding.emailLayout.setError(null);
            binding.searchLayout.setError(null);
            binding.dateLayout.setError(null);
            binding.notesLayout.setError(null);
            binding.answerLayout.setError(null);
            // A patient record from getPatientInfo takes precedence; otherwise the signed-in
            // user's names are used, each defaulting to empty.
            PatientInfoUi patientInfo = this.getPatientInfo();
            String nameAr;
            String nameEn;
            if(patientInfo != null) {
                nameAr = patientInfo.nameAr;
                nameEn = nameAr;
            } else {
                UserModel currentUser = ViewUtils.getCurrentUser(this.getContext());
                nameAr = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getNameAr() : null, "");
                nameEn = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getNameEn() : null, "");
            }
            // The clinic comes from the answer input's tag set by showClinic; with no Clinic tag,
            // all three clinic fields become empty strings.
            Object answerTag = binding.answerInput.getTag();
            Clinic clinic = (Clinic) (!(answerTag instanceof Clinic) ? null : answerTag);
            CreateConsultationVM viewModel = this.getViewModel();
            String selectedDoctorId = UiHelpers.stringOrDefault((String) this.doctorId.getValue(), "");
            String doctorNameAr = UiHelpers.stringOrDefault((String) this.doctorNameAr.getValue(), "");
            String doctorNameEn = UiHelpers.stringOrDefault((String) this.doctorNameEn.getValue(), "");
            String clinicId = UiHelpers.stringOrDefault(clinic != null ? clinic.getId() : null, "");
            String clinicNameAr = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
            String clinicNameEn = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
            // Text fields are read as they stand; the checkNotNullParameter calls below throw on
            // any null among them before the job is built.
            String complaint = ViewUtils.textOf(binding.timeInput);
            boolean isUrgent = binding.sortGroup.getSelectedId() == 1;
            ArrayList examinationList = this.getExaminationList();
            String thingsIncreasing = ViewUtils.textOf(binding.searchInput);
            String thingsDecreasing = ViewUtils.textOf(binding.dateInput);
            String since = ViewUtils.textOf(binding.emailInput);
            ArrayList symptomList = this.getSymptomList();
            // Each radio group contributes its selected LabelItem id, using the numbers assigned
            // in onViewReady.
            int chronicId = binding.choiceGroupOne.getSelectedId();
            int previousVisitId = binding.choiceGroupTwo.getSelectedId();
            int seriousId = binding.optionGroupOne.getSelectedId();
            String painSpotText = ViewUtils.textOf(binding.notesInput);
            int scaleId = binding.optionGroupThree.getSelectedId();
            int natureId = binding.optionGroupTwo.getSelectedId();
            ArrayList attachmentList = this.getAttachmentList();
            List pendingAttachments = this.getPendingAttachments();
            List selectedAttachments = this.getSelectedAttachments();
            // Stays -1 when no user (or, for another person, no birth date) is found.
            int age = -1;
            boolean isProConsultation;
            // Same cons_type 7 rule as in onViewReady, recomputed at submit.
            if(this.useLegacyFlow) {
                BaseBundle arguments = this.ensureArguments();
                int defaultType = ConsultationActivity.STABILITY;
                isProConsultation = arguments.getInt("cons_type", -1) == 7;
            } else {
                isProConsultation = false;
            }
            Intrinsics.checkNotNullParameter(nameAr, "patienceNameAr");
            Intrinsics.checkNotNullParameter(nameEn, "patienceNameEn");
            Intrinsics.checkNotNullParameter(complaint, "text");
            Intrinsics.checkNotNullParameter(thingsIncreasing, "thingsIncreasingIssue");
            Intrinsics.checkNotNullParameter(thingsDecreasing, "thingsDecreasingIssue");
            Intrinsics.checkNotNullParameter(since, "since");
            Intrinsics.checkNotNullParameter(painSpotText, "painSpot_");
            // Pain scale, spot and nature are held in Ref holders because the checks below may
            // overwrite them before the holders are handed to the submitter.
            Ref.IntRef scaleRef = new Ref.IntRef();
            scaleRef.element = scaleId;
            Ref.ObjectRef painSpotRef = new Ref.ObjectRef();
            painSpotRef.element = painSpotText;
            Ref.IntRef natureRef = new Ref.IntRef();
            natureRef.element = natureId;
            // For a patient record, the age comes from its yyyy-MM-dd birthDay, parsed with an
            // English locale. At two years or more, feeding and birth type are reset to -1;
            // lactation type is reset unless feeding type is 1. For a 3-year-old both resets
            // apply, since feeding type has just become -1. An unparsable date keeps age -1 and
            // counts as 0 years, so only the lactation check can apply.
            if(patientInfo != null) {
                Date birthDate = ViewUtils.parseDate(4, patientInfo.birthDay, "yyyy-MM-dd", "en");
                Integer years = (birthDate != null) ? ViewUtils.ageInYears(birthDate) : null;
                // The consultation is for this person, so the age sent is theirs.
                age = years != null ? years.intValue() : -1;
                if((years != null ? years.intValue() : 0) >= 2) {
                    patientInfo.feadingType = -1;
                    patientInfo.birthType = -1;
                }
                if(patientInfo.feadingType != 1)
                    patientInfo.lactationType = -1;
            }
            // Unless choiceGroupOne is 1, the pain spot is cleared to empty and nature and scale
            // to -1.
            if(chronicId != 1) {
                painSpotRef.element = "";
                natureRef.element = -1;
                scaleRef.element = -1;
            }
            // The signed-in user's age is used only when there is no patient record; with neither,
            // age stays -1. The auth uid defaults to empty.
            UserModel user = ViewUtils.getCurrentUser(viewModel.getBaseApplication());
            String auth = StringUtils.uidOrDefault(viewModel.getAuth(), "");
            if(user != null && patientInfo == null)
                age = user.getAge();

            // A pro consultation always goes to a fixed clinic with id "61" and fixed Arabic and
            // English names, whatever was selected.
            if(isProConsultation) {
                clinicNameEn = "Sample Care";
            }
            if(isProConsultation) {
                clinicNameAr = "\u0631\u0639\u0627\u064a\u0629 \u0646\u0645\u0648\u0630\u062c\u064a\u0629";
            }
            if(isProConsultation) {
                clinicId = "61";
            }
            String msg = "test, age " + age + " from old create consultation";
            System.out.println(msg);
            // Launched in the view model's scope, so the job is tied to the view model rather than
            // to this fragment's view.
            CreateConsultationSubmitter job = new CreateConsultationSubmitter(viewModel, auth, nameAr, nameEn, complaint, since, thingsIncreasing, thingsDecreasing, chronicId, painSpotRef, clinicId, clinicNameAr, clinicNameEn, isUrgent, examinationList, patientInfo, age, selectedDoctorId, doctorNameAr, doctorNameEn, symptomList, previousVisitId, seriousId, scaleRef, natureRef, attachmentList, pendingAttachments, selectedAttachments, isProConsultation);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> job.invoke((Continuation) cont));
        }
    }

    /**
     * A grant means the first result equals 0, PERMISSION_GRANTED. A granted camera or storage
     * request resumes its action and returns early. Every other result, including denials and the
     * audio request, falls through to the audio check and the final a_2.A call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == this.cameraRequestCode) {
            Integer permission = ArraysKt.firstOrNull(grantResults);
            if(permission != null && permission.intValue() == 0) {
                ViewUtils.recordVideo(this.videoRequestCode, this.getActivity(), this);
                return;
            }
        }
        int storage = this.storageRequestCode;
        if(requestCode == storage) {
            Integer permission = ArraysKt.firstOrNull(grantResults);
            if(permission != null && permission.intValue() == 0) {
                ViewUtils.startVideoPicker(this, storage);
                return;
            }
        }
        // The recorder is initialized after an audio grant only when isActivityActive returns
        // true.
        if(requestCode == getAudioRecorder().requestCode && grantResults.length > 0 && grantResults[0] == 0) {
            boolean active = this.isActivityActive();
            if(active) {
                RealtimeDbSource audio = this.getAudioRecorder();
                Context ctx = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                audio.initialize(ctx);
            }
        }
        // a_2.A receives every result not consumed above, together with the activity and this
        // fragment.
        android.support.v4.media.session.a_2.A(requestCode, permissions, grantResults, this.getActivity(), this);
    }

    /**
     * The binding is created before super runs, so any hook the base class calls from its
     * onViewCreated, such as onViewReady, finds it set.
     */
    @Override
    public void onViewCreated(View container, Bundle data) {
        Intrinsics.checkNotNullParameter(container, "view");
        this.binding = RecordingFormBinding.bind(container);
        super.onViewCreated(container, data);
    }

    /**
     * Every result, successful or not, first goes to a_2.z with the context and MultiLambda
     * variant 9.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String err;
        MultiLambda action;
        Context ctx;
        super.onActivityResult(requestCode, resultCode, data);
        ctx = this.getContext();
        action = new MultiLambda(this, 9);
        android.support.v4.media.session.a_2.z(requestCode, resultCode, data, (ContextWrapper) ctx, action);
        // -1 is Activity.RESULT_OK; cancelled or failed results stop here.
        if(resultCode != -1) {
            return;
        }

        // A recorded video's URI is turned into an AttachModel. With a non-empty path, the new
        // Attachment keeps whatever mime type and extension were found, even null.
        if(requestCode == this.videoRequestCode) {
            Uri videoData = data != null ? data.getData() : null;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            AttachModel filePath = ListUtils.modelFromUri(context, videoData);
            String path = filePath != null ? filePath.path : null;
            if(UiHelpers.isNotEmptyValue(path)) {
                CreateConsultationVM viewModel = this.getViewModel();
                String finalPath = UiHelpers.stringOrDefault(filePath != null ? filePath.path : null, "");
                String finalType = filePath != null ? filePath.mimeType : null;
                String finalFormat = filePath != null ? filePath.extension : null;
                Attachment file2 = new Attachment(finalPath, finalType, finalFormat, null, false, 56);
                // postResult hands the new attachment to the view model.
                viewModel.postResult(file2);
            }
            err = "videoUri:" + videoData;
            System.out.println(err);
            err = "videoUri.path:" + filePath;
            System.out.println(err);
        } else if(requestCode == this.storageRequestCode) {
            // A picked video follows the same path, but falls back to video/mp4 and mp4 when the
            // mime type or extension is missing; err serves only as a temporary here.
            Uri videoData = data != null ? data.getData() : null;
            Context context2 = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            AttachModel filePath = ListUtils.modelFromUri(context2, videoData);
            String path = filePath != null ? filePath.path : null;
            if(UiHelpers.isNotEmptyValue(path)) {
                CreateConsultationVM viewModel = this.getViewModel();
                String finalPath = UiHelpers.stringOrDefault(filePath != null ? filePath.path : null, "");
                String finalType = filePath != null && (err = filePath.mimeType) != null ? err : "video/mp4";
                String finalFormat = filePath != null && (err = filePath.extension) != null ? err : "mp4";
                Attachment file2 = new Attachment(finalPath, finalType, finalFormat, null, false, 56);
                viewModel.postResult(file2);
            }
        }
    }

}
