/*
 * Routes clicks from many unrelated screens through one listener class, choosing the behaviour by
 * the integer `kind` given at construction. Each instance carries an `owner` and a `payload`, and
 * `onClick` casts them to the pair of types that its `kind` expects. Most branches read form
 * fields, check them in a fixed order, and then either wrap an error code in a `MessageEvent` or
 * launch a coroutine in a view-model or lifecycle scope that does the work. The audio branches
 * share state with `AudioRecordTest` through its `player`, `recorder` and `fileName` fields, and
 * with their buttons through a toggle flag that every successful click flips. A `kind` outside 0
 * to 8 falls through to the article-update branch.
 */
package app.listeners;

import app.injection.MessageEvent;
import app.injection.Result;

import app.read.options.ViewUtils;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
/* Left out: the first-commit import names of classes that the built cases use under their real names (another version of the built imports)
import androidx.lifecycle.U_2;
import androidx.lifecycle.j0_2;
*/

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.ImageZoomActivity;
import com.solletor.tabibipatients.ui.consultation.AudioRecordTest;
/* Left out: the first-commit import names of classes that the built cases use under their real names (another version of the built imports)
import com.solletor.tabibipatients.ui.consultation.ConsultationEditFragment$getConsulId$$inlined$deserialize$1;
import com.solletor.tabibipatients.ui.consultation.ConsultationEditFragment$getConsulId$$inlined$deserialize$2;
*/
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM;
import com.solletor.tabibipatients.ui.vm.ProfileEditVM;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.CloseImage;
import com.google.android.material.textfield.TextInputEditText;

import app.consultation2.ConsultationEditFragment;
/* Left out: the first-commit import names of classes that the built cases use under their real names (another version of the built imports)
import app.consultation2.SignUpFragment;
*/
import app.consultation2.PlayButtonView;
import app.consultation2.RecordButtonView;
import app.consultation2.ChatUi;
import app.consultation2.ConsultationSignUpFragment;
import app.consultation2.SubmitConsultationCoroutineKt;

import app.ui.binding.RecordingFormBinding;
import app.ui.binding.ClinicFormBinding;
import app.ui.binding.ConsultationBinding;

import app.ui.gallery.ImageZoom;
import app.ui.util.UiHelpers;

import app.consultation.model.Article;
import app.consultation.model.ConsultationDetailUi;
import app.consultation.model.ProfileUi;
import app.consultation.model.UserModel;
import app.consultation.ConsultationUi;
import app.consultation.Attachment;
import app.consultation.assign.ChatFragment;
import app.consultation.assign.RenameDialogHandler;
/* Left out: the first-commit import names of classes that the built cases use under their real names (another version of the built imports)

import app.tasks.AuthSignInJob;
*/
import app.tasks.AuthSubmitJob;
import app.tasks.ConsultationSaveTask;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.profile.ProfileEditFragment;
import app.auth.SignInManager;

/* Left out: the first-commit import names of classes that the built cases use under their real names (another version of the built imports)
import bindings.ArticleFormBinding;
import collections.CollectionUtils;
*/
import kotlin.collections.EmptyList;
// Left out (the built case uses app.article2.UpdateArticleJobKt): import consultationflow.UpdateArticleJob;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import G.DialogTextOptions;
/* Left out: the first-commit import names of classes that the built cases use under their real names (another version of the built imports)
import helpers.CommonUtils;
import json.JsonMapper;
*/
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
// Left out (the built case uses app.result.ResultFactory): import results.ResultFactory;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import app.article2.ArticleEditFragment;
import app.binding.ArticleEditBinding;
import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM;
import com.solletor.tabibipatients.uidoctor.vm.ArticleUpdateVM;

/**
 * One class serves many buttons, so adding a behaviour means adding a new `kind` value and a
 * `case` whose casts match what the creator of the listener passes as `owner` and `payload`.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the `switch` branch in `onClick`: 0 to 8 each have their own case, and any other
     * value runs the `default` (article update) branch.
     */
    public final int kind;
    /**
     * Usually the screen or binding the click acts on; its runtime type must match the cast in the
     * chosen case, or `onClick` throws `ClassCastException`. In case 7 it may be null.
     */
    public final Object owner;
    /**
     * Second object the chosen case needs (a binding, a list, a button view or a model); like
     * `owner`, it is cast without a type check.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a wrong combination of `kind`, `owner` and
     * `payload` only fails when the view is clicked.
     */
    public ClickDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                app.listeners.ProfileEditFragment fragment = (app.listeners.ProfileEditFragment) owner;
                ClinicFormBinding binding = (ClinicFormBinding) payload;
                // Hides the soft keyboard before reading the inputs, so it is not left covering
                // the screen while the submit runs.
                ViewUtils.hideKeyboard(binding.submitButton);
                UserModel userModel = fragment.profile;
                // Reads the device id only when the stored profile has no device identity yet and
                // the terms box is ticked; in every other case `deviceId` is null and no hash is
                // sent.
                String deviceId = !UiHelpers.isNotEmptyValue(userModel != null ? userModel.getDeviceIdentity() : null) ? binding.termsCheckBox.isChecked() ? ViewUtils.getDeviceId(fragment.getActivity()) : null : null;
                // The chosen clinic comes from the auth view model's `userState`; when it is null,
                // the clinic id and both names fall back to "".
                Clinic clinic = (Clinic) fragment.getAuthVM().userState.getValue();
                AuthVM authVM = fragment.getAuthVM();
                // An empty string here means no new avatar file was picked, because a null
                // `pathEvent` value becomes "".
                String avatarFilePath = ViewUtils.toStringOrDefault(fragment.getAuthVM().pathEvent.getValue(), "");
                String clinicId = ViewUtils.toStringOrDefault(clinic != null ? clinic.getId() : null, "");
                String clinicAr = ViewUtils.toStringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
                String clinicEn = ViewUtils.toStringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
                String nameAr = ViewUtils.textOf(binding.nameArInput);
                String nameEn = ViewUtils.textOf(binding.nameEnInput);
                String phone = ViewUtils.textOf(binding.phoneInput);
                String countryCode = ViewUtils.toStringOrDefault(fragment.getAuthVM().countryCode, "");
                String whatsAppPhone = ViewUtils.textOf(binding.whatsAppPhoneInput);
                String whatsAppCountryCode = binding.countryCodeText.getText().toString();
                String clinicPhone = ViewUtils.textOf(binding.clinicPhoneInput);
                // Gender is a boolean that is true only when the group's selected id is 1; any
                // other selection, including none, gives false.
                boolean gender = binding.genderGroup.getSelectedId() == 1;
                String address = ViewUtils.textOf(binding.addressInput);
                String qualification = ViewUtils.textOf(binding.qualificationInput);
                String experience = ViewUtils.textOf(binding.experienceInput);
                // The attachment from `accountState` is used both by the validity check below and
                // by the sign-in job.
                Attachment attachment = (Attachment) fragment.getAuthVM().accountState.getValue();
                String about = ViewUtils.textOf(binding.otherInfoInput);
                // Normalise the WhatsApp country code to the "+" form
                String whatsAppCode;
                // Traced: "0020" becomes "20", "020" becomes "20", "20" becomes "+20", and "+20"
                // or an empty string stay as they are. `removePrefix` strips only one leading
                // occurrence.
                if (StringsKt.startsWith(whatsAppCountryCode, "00", false)) {
                    whatsAppCode = StringsKt.removePrefix(whatsAppCountryCode, "00");
                } else if (StringsKt.startsWith(whatsAppCountryCode, "0", false)) {
                    whatsAppCode = StringsKt.removePrefix(whatsAppCountryCode, "0");
                } else if (UiHelpers.isNotEmptyValue(whatsAppCountryCode) && !StringsKt.startsWith(whatsAppCountryCode, "+", false)) {
                    whatsAppCode = "+".concat(whatsAppCountryCode);
                } else {
                    whatsAppCode = whatsAppCountryCode;
                }
                // Nothing further happens on this click unless `isClinicFormValid` accepts the
                // names, clinic id and attachment; any error reporting for that case is up to that
                // method.
                if (authVM.isClinicFormValid(nameAr, nameEn, clinicId, attachment)) {
                    String userUid = SignInManager.currentUserUid();
                    UserModel user = ViewUtils.getCurrentUser(fragment.getContext());
                    // With no stored user, the login method is -1, so the phone check below does
                    // not apply.
                    int loginMethod = user != null ? user.getLoginMethod() : -1;
                    androidx.lifecycle.MutableLiveData inputError = authVM.inputError;
                    // For login method 1 the phone number is required; an empty one produces a
                    // `MessageEvent` with code 107 instead of a submit.
                    if (loginMethod == 1 && UiHelpers.isEmptyOrNullString(phone)) {
                        android.support.v4.media.session.a_2.H(inputError, new MessageEvent("some thing went wrong", 107));
                    } else if (!UiHelpers.isEmptyOrNullString(whatsAppPhone) && !UiHelpers.isEmptyOrNullString(whatsAppCode)) {
                        // Only the hash of the device id is sent, and only when an id was read;
                        // otherwise the job receives null.
                        String deviceIdentityHash = (UiHelpers.isNotEmptyValue(deviceId) && deviceId != null) ? ViewUtils.hash(deviceId) : null;
                        String message = "deviceIdentity, deviceIdentitHash: " + deviceIdentityHash;
                        System.out.println((Object) message);
                        // Runs the sign-in job in the auth view model's scope, so it is tied to
                        // that view model and not to this view. The job gets both the normalised
                        // code and the raw `whatsAppCountryCode` text.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(authVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) ->
                                app.tasks.AuthSignInJobKt.authSignInJob(userUid, avatarFilePath, attachment, authVM, clinicId, clinicAr, clinicEn, nameAr, nameEn, gender, phone, countryCode, whatsAppPhone, whatsAppCode, address, clinicPhone, qualification, experience, about, deviceIdentityHash, user, whatsAppCountryCode, (Continuation) cont));
                    } else {
                        android.support.v4.media.session.a_2.H(inputError, new MessageEvent("", 19));
                    }
                }
                return;
            }
            case 1: {
                int defaultIndex = ImageZoomActivity.DEFAULT_INDEX;
                ImageZoomActivity activity = (ImageZoomActivity) owner;
                Integer selectedIndex = activity.selectedIndex;
                // With no selected image index, the click does nothing.
                if (selectedIndex == null) {
                    return;
                }
                int index = selectedIndex.intValue();
                List list = (List) payload;
                if (list == null) {
                    return;
                }
                // `getOrNull` returns null for an index outside the list, so a stale index ends
                // the click quietly instead of throwing.
                ImageZoom imageZoom = (ImageZoom) kotlin.collections.CollectionsKt.getOrNull(list, index);
                if (imageZoom != null) {
                    String localPath = UiHelpers.stringOrDefault(imageZoom.localPath, "");
                    String serverUrl = UiHelpers.stringOrDefault(imageZoom.serverUrl, "");
                    // At least one of the server URL and the local path must be non-empty to open
                    // the player.
                    if (!UiHelpers.isEmptyOrNullString(serverUrl) || !UiHelpers.isEmptyOrNullString(localPath)) {
                        // The file name always comes from the server URL. When `fileNameFromUrl`
                        // returns null, nothing opens, even if a local path exists.
                        String fileName = ViewUtils.fileNameFromUrl(UiHelpers.stringOrDefault(serverUrl, ""));
                        if (fileName != null) {
                            // A non-empty local path wins; otherwise the file is resolved in the
                            // cache under the "article" group using the URL's file name. Example:
                            // localPath "" and a URL ending "clip.mp4" give a cache file for
                            // "clip.mp4".
                            File file = localPath.length() > 0 ? new File(localPath) : ViewUtils.getCacheFile(activity, UiHelpers.stringOrDefault(fileName, ""), "article");
                            // `VideoPlayActivity` receives the file path, the URL, the document id
                            // and the fixed type "article" under the "_p" keys; the receiver must
                            // read the same keys.
                            Intent intent = new Intent(activity, VideoPlayActivity.class);
                            intent.putExtra("file_p", file.getAbsolutePath());
                            intent.putExtra("url_p", serverUrl);
                            intent.putExtra("doc_id_p", imageZoom.docID);
                            intent.putExtra("doc_type_p", "article");
                            activity.startActivity(intent, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                AudioRecordTest recordTest = (AudioRecordTest) owner;
                PlayButtonView playButton = (PlayButtonView) payload;
                // `startPlaying` true means this click should start playback; false means it
                // should stop. The flag is flipped at the end of every call of this case.
                if (playButton.startPlaying) {
                    int stable = AudioRecordTest.STABILITY;
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    // `prepare()` is synchronous and must finish before `start()`; if it throws,
                    // `start()` is skipped.
                    try {
                        mediaPlayer.setDataSource(recordTest.fileName);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        Log.e("AudioRecordTest", "prepare() failed");
                    }
                    recordTest.player = mediaPlayer;
                } else {
                    // Stopping releases the stored player and clears the field, so the next start
                    // builds a fresh `MediaPlayer`.
                    MediaPlayer currentPlayer = recordTest.player;
                    if (currentPlayer != null) {
                        currentPlayer.release();
                    }
                    recordTest.player = null;
                }
                // The label is chosen from the flag before it is flipped: starting shows "Stop
                // playing", and stopping shows "Start playing".
                boolean playing = playButton.startPlaying;
                String label;
                if (playing) {
                    label = "Stop playing";
                } else {
                    if (playing) {
                        throw new NoWhenBranchMatchedException();
                    }
                    label = "Start playing";
                }
                playButton.setText(label);
                playButton.startPlaying = !playButton.startPlaying;
                return;
            }
            case 3: {
                AudioRecordTest recordTest = (AudioRecordTest) owner;
                RecordButtonView recordButton = (RecordButtonView) payload;
                // `startRecording` plays the same role as `startPlaying` in case 2: true means
                // start a new recording into `recordTest.fileName`.
                if (recordButton.startRecording) {
                    int stable = AudioRecordTest.STABILITY;
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    // `MediaRecorder` requires this order: audio source, then output format, then
                    // output file and encoder, then `prepare()` and `start()`. Changing the order
                    // makes the platform throw `IllegalStateException`.
                    mediaRecorder.setAudioSource(1);
                    mediaRecorder.setOutputFormat(1);
                    mediaRecorder.setOutputFile(recordTest.fileName);
                    mediaRecorder.setAudioEncoder(1);
                    try {
                        mediaRecorder.prepare();
                    } catch (IOException e) {
                        Log.e("AudioRecordTest", "prepare() failed");
                        // On a failed prepare, the recorder is released and the method returns
                        // before the label or flag change, so the button stays in its start state
                        // and can be tried again.
                        mediaRecorder.release();
                        return;
                    }
                    mediaRecorder.start();
                    recordTest.recorder = mediaRecorder;
                } else {
                    MediaRecorder currentRecorder = recordTest.recorder;
                    if (currentRecorder != null) {
                        // `stop()` comes before `release()` so the recording is finalised. The
                        // field is then cleared so a later start creates a new recorder.
                        currentRecorder.stop();
                        currentRecorder.release();
                    }
                    recordTest.recorder = null;
                }
                boolean recording = recordButton.startRecording;
                String label;
                if (recording) {
                    label = "Stop recording";
                } else {
                    if (recording) {
                        throw new NoWhenBranchMatchedException();
                    }
                    label = "Start recording";
                }
                // As in case 2, the label follows the pre-flip flag ("Stop recording" after
                // starting), and then the flag is inverted.
                recordButton.setText(label);
                recordButton.startRecording = !recordButton.startRecording;
                return;
            }
            case 4: {
                RecordingFormBinding formBinding = (RecordingFormBinding) owner;
                ConsultationEditFragment editFragment = (ConsultationEditFragment) payload;
                // Clears the errors left by earlier attempts, so only errors from this click stay
                // visible.
                formBinding.timeLayout.setError(null);
                formBinding.emailLayout.setError(null);
                formBinding.searchLayout.setError(null);
                formBinding.dateLayout.setError(null);
                formBinding.notesLayout.setError(null);
                // The clinic is stored as the answer input's tag; a tag of any other type is
                // treated as no clinic, and the clinic fields become "".
                Object tag = formBinding.answerInput.getTag();
                Clinic selectedClinic = (Clinic) (tag instanceof Clinic ? tag : null);
                // The consultation id comes from the details JSON, else from the modifiers JSON
                String detailsJson = (String) editFragment.detailsJson.getValue();
                ConsultationDetailUi consultationDetailUi;
                ConsultationUi consultationUi;
                String detailId;
                // Gson parses the JSON into a `ConsultationDetailUi`. A `Type` from `TypeToken` is
                // used when that class can hold a `List`, and the class itself otherwise. Empty
                // JSON gives null, and malformed JSON makes Gson throw out of `onClick`.
                if (detailsJson != null && (consultationDetailUi = (ConsultationDetailUi) (UiHelpers.isEmptyOrNullString(detailsJson) ? null
                        : ConsultationDetailUi.class.isAssignableFrom(List.class)
                        ? new Gson().fromJson(detailsJson, TypeToken.get(ConsultationDetailUi.class).getType())
                        : new Gson().fromJson(detailsJson, ConsultationDetailUi.class))) != null
                        && (consultationUi = consultationDetailUi.model) != null) {
                    detailId = consultationUi.id;
                } else {
                    detailId = null;
                }
                String consultId;
                // The modifiers JSON is parsed only when the details JSON produced no id.
                if (UiHelpers.isEmptyOrNullString(detailId)) {
                    String modifiersJson = (String) editFragment.modifiersJson.getValue();
                    ConsultationUi modifiers;
                    String modifiersId;
                    if (modifiersJson != null && (modifiers = (ConsultationUi) (UiHelpers.isEmptyOrNullString(modifiersJson) ? null
                            : ConsultationUi.class.isAssignableFrom(List.class)
                            ? new Gson().fromJson(modifiersJson, TypeToken.get(ConsultationUi.class).getType())
                            : new Gson().fromJson(modifiersJson, ConsultationUi.class))) != null) {
                        modifiersId = modifiers.id;
                    } else {
                        modifiersId = null;
                    }
                    consultId = UiHelpers.stringOrDefault(modifiersId, "");
                } else {
                    consultId = UiHelpers.stringOrDefault(detailId, "");
                }
                // Without an id from either JSON, the save cannot target a consultation, so a
                // general error snackbar is shown for 3200 ms and nothing is submitted.
                if (UiHelpers.isEmptyOrNullString(consultId)) {
                    editFragment.showSnackbar(R.string.generalError, 3200);
                    return;
                }
                ConsultationEditVM viewModel = editFragment.getViewModel2();
                String clinicId = UiHelpers.stringOrDefault(selectedClinic != null ? selectedClinic.getId() : null, "");
                String clinicAr = UiHelpers.stringOrDefault(selectedClinic != null ? selectedClinic.getNameAr() : null, "");
                String clinicEn = UiHelpers.stringOrDefault(selectedClinic != null ? selectedClinic.getNameEn() : null, "");
                // The doctor id and both doctor names come from the view model's
                // `consultationDetail`, not from the JSON parsed above; a missing detail or model
                // gives null for each.
                ConsultationDetailUi detailForDoctorId = (ConsultationDetailUi) editFragment.getViewModel2().consultationDetail.getValue();
                ConsultationUi modelForDoctorId;
                String doctorId;
                if (detailForDoctorId != null && (modelForDoctorId = detailForDoctorId.model) != null) {
                    doctorId = modelForDoctorId.docId;
                } else {
                    doctorId = null;
                }
                ConsultationDetailUi detailForNameAr = (ConsultationDetailUi) editFragment.getViewModel2().consultationDetail.getValue();
                ConsultationUi modelForNameAr;
                String doctorNameAr;
                if (detailForNameAr != null && (modelForNameAr = detailForNameAr.model) != null) {
                    doctorNameAr = modelForNameAr.docNameAr;
                } else {
                    doctorNameAr = null;
                }
                ConsultationDetailUi detailForNameEn = (ConsultationDetailUi) editFragment.getViewModel2().consultationDetail.getValue();
                ConsultationUi modelForNameEn;
                String doctorNameEn;
                if (detailForNameEn != null && (modelForNameEn = detailForNameEn.model) != null) {
                    doctorNameEn = modelForNameEn.docNameEn;
                } else {
                    doctorNameEn = null;
                }
                String text = ViewUtils.textOf(formBinding.timeInput);
                // `hasDiseases` is true only for selected id 1; in that case the validation below
                // requires a non-empty examination list.
                boolean hasDiseases = formBinding.sortGroup.getSelectedId() == 1;
                ArrayList diseases = editFragment.getExaminationList();
                String increasing = ViewUtils.textOf(formBinding.searchInput);
                String decreasing = ViewUtils.textOf(formBinding.dateInput);
                String since = ViewUtils.textOf(formBinding.emailInput);
                ArrayList symptoms = editFragment.getSymptomList();
                // The raw selected ids of the choice and option groups are passed on; only the
                // pain-related ones are changed below.
                int painSelection = formBinding.choiceGroupOne.getSelectedId();
                int conditionSelection = formBinding.choiceGroupTwo.getSelectedId();
                int severitySelection = formBinding.optionGroupOne.getSelectedId();
                String painSpot = ViewUtils.textOf(formBinding.notesInput);
                int painDurationSelection = formBinding.optionGroupThree.getSelectedId();
                int painFrequencySelection = formBinding.optionGroupTwo.getSelectedId();
                ArrayList newFiles = editFragment.getAttachmentList();
                Iterable attachments = editFragment.getPendingAttachments();
                // Attachments that have no url yet
                ArrayList pendingAttachments;
                // Keeps only the attachments whose `url` is empty, which are passed as pending
                // ones; a null source list gives null, not an empty list.
                if (attachments != null) {
                    pendingAttachments = new ArrayList<>();
                    for (Object item : attachments) {
                        if (UiHelpers.isEmptyOrNullString(((Attachment) item).url)) {
                            pendingAttachments.add(item);
                        }
                    }
                } else {
                    pendingAttachments = null;
                }
                List removedAttachments = editFragment.getSelectedAttachments();
                // The mutable `Ref` holders let the pain values be reset below while the save task
                // still receives the same objects.
                IntRef painDuration = new IntRef();
                painDuration.element = painDurationSelection;
                ObjectRef painSpotRef = new ObjectRef();
                painSpotRef.element = painSpot;
                IntRef painFrequency = new IntRef();
                painFrequency.element = painFrequencySelection;
                // Unless pain selection 1 is chosen, the pain spot is cleared and the duration and
                // frequency become -1, so stale answers are not saved.
                if (painSelection != 1) {
                    painSpotRef.element = "";
                    painFrequency.element = -1;
                    painDuration.element = -1;
                }
                String readConsultId = UiHelpers.stringOrDefault(viewModel.readConsultId, "");
                // The checks run in this order and the first failure sets the code. Example: with
                // a read consult id present and a 60-character text, the code is 110, because the
                // text needs at least 100 characters. Symptoms need at least 2 entries (code 111).
                Integer errorCode;
                if (UiHelpers.isEmptyOrNullString(readConsultId)) {
                    errorCode = 106;
                } else if (UiHelpers.isEmptyOrNullString(text)) {
                    errorCode = 103;
                } else if (text.length() < 100) {
                    errorCode = 110;
                } else if (UiHelpers.isEmptyOrNullString(since)) {
                    errorCode = 104;
                } else if (UiHelpers.isEmptyOrNullString(increasing)) {
                    errorCode = 107;
                } else if (UiHelpers.isEmptyOrNullString(decreasing)) {
                    errorCode = 108;
                } else if (painSelection == 1 && UiHelpers.isEmptyOrNullString((String) painSpotRef.element)) {
                    errorCode = 109;
                } else if (UiHelpers.isEmptyOrNullString(clinicId)) {
                    errorCode = 102;
                } else if (UiHelpers.isEmptyOrNullString(clinicAr) && UiHelpers.isEmptyOrNullString(clinicEn)) {
                    errorCode = 1020;
                } else if (hasDiseases && (diseases == null || diseases.isEmpty())) {
                    errorCode = 1030;
                } else if (symptoms == null || symptoms.isEmpty()) {
                    errorCode = 105;
                } else if (symptoms.size() < 2) {
                    errorCode = 111;
                } else {
                    errorCode = null;
                }
                MutableLiveData messageEvent = viewModel.messageEvent;
                if (errorCode != null) {
                    // A failed check only wraps its code in a `MessageEvent` with an empty
                    // message; the save task is not created.
                    android.support.v4.media.session.a_2.H(messageEvent, new MessageEvent("", errorCode));
                } else {
                    // On success, `ResultFactory.create(3, null)` is wrapped first, and then the
                    // save runs in the view model's scope.
                    android.support.v4.media.session.a_2.H(messageEvent, app.result.ResultFactory.create(3, null));
                    // The task receives both ids: `consultId` from the JSON and `readConsultId`
                    // from the view model, which was checked above to be non-empty.
                    ConsultationSaveTask saveTask =
                            new ConsultationSaveTask(viewModel, consultId, readConsultId, clinicId, clinicAr, clinicEn, doctorId, doctorNameAr, doctorNameEn, text, diseases, increasing, decreasing, since, symptoms, painSelection,
                            conditionSelection, severitySelection, painSpotRef, painDuration, painFrequency, newFiles, pendingAttachments, removedAttachments);
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> saveTask.run((Continuation) cont));
                }
                return;
            }
            case 5: {
                ConsultationSignUpFragment signUpFragment = (ConsultationSignUpFragment) owner;
                ConsultationBinding consultationBinding = (ConsultationBinding) payload;
                // Hides the keyboard before the submit starts.
                ViewUtils.hideKeyboard(consultationBinding.registerButton);
                // Uses the fragment's `lifecycleScope`, so the submit coroutine is cancelled when
                // the fragment's lifecycle is destroyed.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(signUpFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> SubmitConsultationCoroutineKt.submitConsultation(consultationBinding, signUpFragment, (Continuation) cont));
                return;
            }
            case 6: {
                ConsultationBinding profileBinding = (ConsultationBinding) owner;
                ProfileEditFragment profileFragment = (ProfileEditFragment) payload;
                // Resets the eleven error fields to an empty string before the new submit.
                profileBinding.nameArLayout.setError("");
                profileBinding.nameEnLayout.setError("");
                profileBinding.weightLayout.setError("");
                profileBinding.heightLayout.setError("");
                profileBinding.birthdateLayout.setError("");
                profileBinding.addressLayout.setError("");
                profileBinding.jobLayout.setError("");
                profileBinding.phoneLayout.setError("");
                profileBinding.medicationsLayout.setError("");
                profileBinding.surgeryLayout.setError("");
                profileBinding.diseaseLayout.setError("");
                // Only send the avatar path when it differs from the saved avatar
                String pathValue = (String) profileFragment.getViewModel().pathEvent.getValue();
                String avatarFilePath;
                // Traced: `pathValue` "/img/a.jpg" with a saved avatar "/IMG/A.JPG" counts as
                // unchanged (case-insensitive), so "" is sent and no new avatar is uploaded. A
                // different path is sent as it is.
                if (pathValue != null) {
                    Result profileResult = (Result) ((ProfileEditVM) profileFragment.editViewModel.getValue()).profileLiveData.getValue();
                    ProfileUi profileUi;
                    UserModel user;
                    String currentAvatar;
                    if (profileResult != null && (profileUi = (ProfileUi) profileResult.getOrNull()) != null && (user = profileUi.user) != null) {
                        currentAvatar = user.getAvatar();
                    } else {
                        currentAvatar = null;
                    }
                    if (!pathValue.equalsIgnoreCase(currentAvatar)) {
                        avatarFilePath = ViewUtils.toStringOrDefault(profileFragment.getViewModel().pathEvent.getValue(), "");
                    } else {
                        avatarFilePath = "";
                    }
                } else {
                    avatarFilePath = "";
                }
                AuthVM authVM = profileFragment.getViewModel();
                String userId = ViewUtils.getCurrentUserId(profileFragment.getContext());
                String nameAr = ViewUtils.textOf(profileBinding.nameArInput);
                String nameEn = ViewUtils.textOf(profileBinding.nameEnInput);
                String phone = ViewUtils.textOf(profileBinding.phoneInput);
                String countryCode = ViewUtils.toStringOrDefault(profileFragment.getViewModel().countryCode, "");
                // Inputs that are not numbers become 0: "72.5" gives 72.5f, while "" or "abc"
                // gives 0.0f; the children count behaves the same as an integer.
                Float weightValue = StringsKt.toFloatOrNull(ViewUtils.textOf(profileBinding.weightInput));
                float weight = weightValue != null ? weightValue.floatValue() : 0.0f;
                Float heightValue = StringsKt.toFloatOrNull(ViewUtils.textOf(profileBinding.heightInput));
                float height = heightValue != null ? heightValue.floatValue() : 0.0f;
                boolean gender = profileBinding.genderGroup.getSelectedId() == 1;
                // `married` is read from `childrenGroup` as true when its selected id is 1.
                boolean married = profileBinding.childrenGroup.getSelectedId() == 1;
                Integer childrenValue = StringsKt.toIntOrNull(ViewUtils.textOf(profileBinding.childrenInput));
                int children = childrenValue != null ? childrenValue.intValue() : 0;
                String address = ViewUtils.textOf(profileBinding.addressInput);
                String birthYear = ViewUtils.toStringOrDefault(profileFragment.getViewModel().birthdate.getValue(), "");
                String job = ViewUtils.textOf(profileBinding.jobInput);
                int infantSelection = profileBinding.lactationGroup.getSelectedId();
                int infantDetailSelection = profileBinding.lactationTypeGroup.getSelectedId();
                int infantOtherSelection = profileBinding.infantCareGroup.getSelectedId();
                boolean pregnant = profileBinding.statusGroup.getSelectedId() == 1;
                List<Integer> badHabits = profileBinding.badHabitsGroup.getSelectedIds();
                String otherHabit = ViewUtils.textOf(profileBinding.otherHabitInput);
                boolean takesMedications = profileBinding.medicationsGroup.getSelectedId() == 1;
                String continuousMedications = ViewUtils.textOf(profileBinding.medicationsInput);
                EmptyList emptyHabits = EmptyList.INSTANCE;
                boolean hadSurgery = profileBinding.surgeryGroup.getSelectedId() == 1;
                String surgicalHistory = ViewUtils.textOf(profileBinding.surgeryInput);
                boolean hasGeneticDiseases = profileBinding.diseaseGroup.getSelectedId() == 1;
                String geneticDiseases = ViewUtils.textOf(profileBinding.diseaseInput);
                String note = ViewUtils.textOf(profileBinding.noteInput);
                // The habit values are held in `Ref` objects so the age rules below can replace
                // them before the job reads them.
                ObjectRef badHabitsRef = new ObjectRef();
                badHabitsRef.element = badHabits;
                ObjectRef otherHabitRef = new ObjectRef();
                otherHabitRef.element = otherHabit;
                // With no stored user id, the signed-in uid is used, but only when the view model
                // has an auth helper; otherwise the id becomes "".
                if (userId == null) {
                    String currentUid;
                    if (authVM.getAuthHelper() != null) {
                        currentUid = SignInManager.currentUserUid();
                    } else {
                        currentUid = null;
                    }
                    userId = UiHelpers.stringOrDefault(currentUid, "");
                }
                IntRef infantRef = new IntRef();
                infantRef.element = infantSelection;
                IntRef infantDetailRef = new IntRef();
                infantDetailRef.element = infantDetailSelection;
                IntRef infantOtherRef = new IntRef();
                infantOtherRef.element = infantOtherSelection;
                // The birth date is parsed from the "yyyy-MM-dd" string with an "en" locale; when
                // it does not parse, the age stays null and the rules below treat it as 0.
                Date birthDate = ViewUtils.parseDate(4, birthYear, "yyyy-MM-dd", "en");
                Integer age;
                if (birthDate != null) {
                    age = ViewUtils.ageInYears(birthDate);
                } else {
                    age = null;
                }
                // Infant questions only apply under 2 years, habits only from 15 years
                if ((age != null ? age.intValue() : 0) >= 2) {
                    infantRef.element = -1;
                    infantOtherRef.element = -1;
                }
                // The infant detail answer only counts when the infant answer is 1; this also
                // covers the age reset just above.
                if (infantRef.element != 1) {
                    infantDetailRef.element = -1;
                }
                if ((age != null ? age.intValue() : 0) < 15) {
                    badHabitsRef.element = emptyHabits;
                    otherHabitRef.element = "";
                }
                String submitUserId = userId;
                // The submit job runs in the auth view model's scope, and it receives the `Ref`
                // holders with their final, age-adjusted values.
                BuildersKt.launch(ViewModelKt.getViewModelScope(authVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new AuthSubmitJob(authVM, nameAr, nameEn, weight, height, married, children, birthYear, job, badHabitsRef, otherHabitRef, takesMedications, continuousMedications, hadSurgery, surgicalHistory, hasGeneticDiseases, geneticDiseases, submitUserId, avatarFilePath, gender, phone, countryCode, address, pregnant, infantRef, infantDetailRef, infantOtherRef, note).invoke((Continuation) cont));
                return;
            }
            case 7: {
                int defaultFlag = CloseImage.DEFAULT_FLAG;
                CloseImage closeImage = (CloseImage) payload;
                // Forwards the click to the listener held in `owner`, passing the `CloseImage`
                // from `payload` as the view instead of the clicked view; a null listener makes
                // the click do nothing.
                View.OnClickListener onClickListener = (View.OnClickListener) owner;
                if (onClickListener != null) {
                    onClickListener.onClick(closeImage);
                    return;
                }
                return;
            }
            case 8: {
                ChatFragment chatFragment = (ChatFragment) owner;
                ChatUi chatUi = (ChatUi) payload;
                // The child fragment manager is used so the dialog is owned by the chat fragment.
                FragmentManager childFragmentManager = chatFragment.getChildFragmentManager();
                PopupOptions popupOptions = new PopupOptions(false, 27);
                // The dialog is shown through the child fragment manager, so it belongs to the
                // chat fragment. The handler deletes the chat item on confirm.
                BaseDialogFragment dialogFragment = new BaseDialogFragment(R.layout.general_dialog);
                dialogFragment.setConfig(popupOptions);
                // Sets the dialog's texts to the sender-name and update string resources.
                dialogFragment.configure(new DialogTextOptions(null, R.string.sender_name, R.string.update, 1));
                // `RenameDialogHandler` receives the fragment and the clicked chat item, so the
                // dialog's buttons act on this item.
                dialogFragment.setClickListener(new RenameDialogHandler(chatFragment, chatUi, 0));
                // Shows the dialog with the tag "logo"; a lookup through this manager must use the
                // same tag.
                dialogFragment.show(childFragmentManager, "logo");
                return;
            }
            default: {
                // Reached by any `kind` other than 0 to 8; it expects the article edit screen and
                // its binding.
                ArticleEditFragment articleFragment = (ArticleEditFragment) owner;
                ArticleEditBinding articleBinding = (ArticleEditBinding) payload;
                View rootView = articleFragment.getView();
                // Clears focus from whatever field has it, so no input keeps focus while the
                // values are read and submitted.
                if (rootView != null) {
                    View focused = rootView.findFocus();
                    if (focused != null) {
                        focused.clearFocus();
                    }
                }
                // The clinic comes from the fragment's view model, while the article id and writer
                // fields come from the loaded article. A null article or clinic gives "" for each
                // value.
                Clinic clinic = (Clinic) articleFragment.getViewModel().clinic.getValue();
                ArticleUpdateVM updateVM = (ArticleUpdateVM) articleFragment.viewModel3.getValue();
                Article article = articleFragment.getArticle();
                String articleId = ViewUtils.toStringOrDefault(article != null ? article.id : null, "");
                Article article2 = articleFragment.getArticle();
                String userId = ViewUtils.toStringOrDefault(article2 != null ? article2.writerId : null, "");
                Article article3 = articleFragment.getArticle();
                String nameAr = ViewUtils.toStringOrDefault(article3 != null ? article3.writerNameAr : null, "");
                Article article4 = articleFragment.getArticle();
                String nameEn = ViewUtils.toStringOrDefault(article4 != null ? article4.writerNameEn : null, "");
                String clinicId = ViewUtils.toStringOrDefault(clinic != null ? clinic.getId() : null, "");
                String clinicAr = ViewUtils.toStringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
                String clinicEn = ViewUtils.toStringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
                String title = ViewUtils.toStringOrDefault(((TextInputEditText) articleBinding.titleEditText).getText(), "");
                String text = ViewUtils.toStringOrDefault(((AnnotationEditText) articleBinding.articleTextEdit).getText(), "");
                List mediaList = articleFragment.getUploadableAttachments();
                // The cast requires getUploadableAttachments to return an ArrayList. Any other List type
                // throws ClassCastException.
                ArrayList media = (ArrayList) mediaList;
                // `validateInput` returns -1 when the input is acceptable; any other value is the
                // error code wrapped in a `MessageEvent` on the update view model's `updateState`.
                int validationResult = ArticleCreateVM.validateInput(nameAr, nameEn, clinicId, title, text, media);
                if (validationResult != -1) {
                    androidx.lifecycle.MutableLiveData validationError = updateVM.updateState;
                    android.support.v4.media.session.a_2.H(validationError, new MessageEvent("", validationResult));
                } else if (!UiHelpers.isEmptyOrNullString(userId)) {
                    // Runs the update job in the update view model's scope with the media list
                    // cast above.
                    BuildersKt.launch(updateVM.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> app.article2.UpdateArticleJobKt.updateArticleJob(updateVM, articleId, userId, nameAr, nameEn, clinicId, clinicAr, clinicEn, title, text, media, (Continuation) cont));
                }
                return;
            }
        }
    }
}
