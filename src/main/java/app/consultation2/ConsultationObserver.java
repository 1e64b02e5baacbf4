/*
 * Routes LiveData updates into ConsultationEditFragment's edit form through one observer class
 * whose case index picks the handler. Index 0 fills the form fields and attachment lists from a
 * loaded ConsultationDetailUi, and 1 passes an indicator event to the indicator view. Indexes 2
 * and 3 react to audio and video download states, and any other index hands an error event on.
 * Case 0 shares state with cases 2 and 3 through the create view model: it seeds callbackListener
 * (audio) and resultLiveData (video) with an Attachment holding the remote URL and any cached
 * path. The download cases later stamp the player state on that attachment and, once a download
 * completes, replace it with one that points at the downloaded file.
 */
package app.consultation2;

import android.content.Context;

import app.collections.CollectionUtils;
import app.collections.IterableUtils;
import app.consultation.Attachment;
import app.consultation.ArticleAuthor;
import app.consultation.model.UserInputModel;
import app.consultation.model.AttachmentItem;
import app.binding.ClinicListBinding;
import app.ui.util.UiHelpers;

import app.consultation.ConsultationDetail;
import app.consultation.ConsultationUi;
import app.consultation.model.ConsultationDetailUi;
import androidx.lifecycle.MutableLiveData;
import app.injection.TaggedEvent;
import app.media.AudioState;
import app.media.PlayerState;
import app.read.options.ViewExtKt;
import app.read.options.ViewUtils;
import app.ui.binding.RecordingFormBinding;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM;
import com.solletor.tabibipatients.ui.widget.AudioView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConsultationObserver implements androidx.lifecycle.Observer {
    /**
     * 0 is the detail handler, 1 the indicator, 2 audio download state, 3 video download state;
     * every other value is the error handler.
     */
    public final int caseIndex;
    /**
     * Supplies the binding, the view models, the context and the add-item methods that every
     * handler uses.
     */
    public final ConsultationEditFragment owner;

    public ConsultationObserver(ConsultationEditFragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                {
                    // Fills the form from an existing consultation
                    ConsultationDetailUi details = (ConsultationDetailUi) obj;
                    ConsultationEditFragment fragment = this.owner;
                    ClinicListBinding binding = fragment.binding;
                    // A null detail or a null model leaves the form untouched.
                    if (details != null) {
                        ConsultationUi consultation = details.model;
                        if (consultation != null) {
                            String clinicId = consultation.clinicId;
                            String clinicIdText = clinicId.toString();
                            int clinicNumber = ViewUtils.parseIntOrZero(clinicId.toString());
                            String clinicName = consultation.clinic;
                            String clinicAddress = consultation.clinicEn;
                            // The clinic id is passed both as text and as the number
                            // parseIntOrZero returns for it; the remaining Clinic arguments are 0
                            // or null.
                            fragment.showClinic(new Clinic(clinicIdText, clinicName, clinicAddress, clinicNumber, 0, null, null));
                            // binding.second holds the form; its field names do not match the data
                            // they receive, e.g. phoneInput gets the doctor name and timeInput the
                            // complaint text.
                            RecordingFormBinding form = (RecordingFormBinding) binding.second;
                            // The text comes from localizedWith given the Arabic and the English
                            // doctor name.
                            form.phoneInput.setText(ViewExtKt.localizedWith(consultation.docNameAr, consultation.docNameEn));
                            TextInputEditText complaintInput = form.timeInput;
                            ConsultationDetail consultationDetail = details.detail;
                            String complaint = consultation.desc;
                            // Stays empty unless the video below is found in the cache; it is
                            // declared here because the video block reassigns it.
                            String videoPath = "";
                            // A null text value is written as an empty string, so stale text from
                            // an earlier fill is cleared rather than kept.
                            complaintInput.setText(UiHelpers.stringOrDefault(complaint, ""));
                            form.emailInput.setText(UiHelpers.stringOrDefault(consultationDetail.since, ""));
                            form.searchInput.setText(UiHelpers.stringOrDefault(consultationDetail.thingsIncreasingIssue, ""));
                            form.dateInput.setText(UiHelpers.stringOrDefault(consultationDetail.thingsDecreasingIssue, ""));
                            form.notesInput.setText(UiHelpers.stringOrDefault(consultationDetail.painSpot, ""));
                            // A missing answer selects nothing (-1).
                            int i = consultationDetail.complaintType != null ? consultationDetail.complaintType : -1;
                            form.choiceGroupOne.setSelectedId(i);
                            int i2 = consultationDetail.complaintImprovement != null ? consultationDetail.complaintImprovement : -1;
                            form.choiceGroupTwo.setSelectedId(i2);
                            int i3 = consultationDetail.complaintFrequency != null ? consultationDetail.complaintFrequency : -1;
                            form.optionGroupOne.setSelectedId(i3);
                            int i4 = consultationDetail.painScale != null ? consultationDetail.painScale : -1;
                            form.optionGroupThree.setSelectedId(i4);
                            int i5 = consultationDetail.painNature != null ? consultationDetail.painNature : -1;
                            form.optionGroupTwo.setSelectedId(i5);
                            Collection examinations = consultationDetail.medicalExaminationsImgs;
                            // Selects id 1 when at least one examination image exists and 2 when
                            // the list is null or empty; e.g. three images select 1, none select
                            // 2.
                            int i6 = examinations != null && !examinations.isEmpty() ? 1 : 2;
                            form.sortGroup.setSelectedId(i6);
                            if (examinations != null) {
                                // Each URL becomes an Attachment; when isCachedFile finds it, the
                                // path is the matching file in the "consul" cache folder,
                                // otherwise the path is empty and only the URL identifies it.
                                ArrayList<String> urls = CollectionUtils.toArrayList(examinations);
                                ArrayList<Attachment> arrayList = new ArrayList<>(IterableUtils.collectionSize(urls));
                                for (String url : urls) {
                                    Context requireContext = fragment.requireContext();
                                    String cachedFilePath;
                                    if (ViewUtils.isCachedFile(requireContext, url)) {
                                        cachedFilePath = ViewUtils.getCacheFile(fragment.requireContext(), UiHelpers.stringOrDefault(ViewUtils.fileNameFromUrl(url), ""), "consul").getPath();
                                    } else {
                                        cachedFilePath = "";
                                    }
                                    arrayList.add(new Attachment(cachedFilePath, null, null, url, false, 32));
                                }
                                // Items are added only after the whole list is built, in the order
                                // of the URLs.
                                for (Attachment file : arrayList) {
                                    fragment.addExaminationItem(file);
                                }
                            }
                            // Symptoms come from the model rather than the detail; each is wrapped
                            // in an AttachmentItem with an empty first argument and then in a
                            // UserInputModel.
                            List files = consultation.symptoms;
                            if (files != null) {
                                ArrayList<ArticleAuthor> items = CollectionUtils.toArrayList(files);
                                ArrayList<UserInputModel> arrayList2 = new ArrayList<>(IterableUtils.collectionSize(items));
                                for (ArticleAuthor file : items) {
                                    AttachmentItem item = new AttachmentItem("", file);
                                    arrayList2.add(new UserInputModel(item));
                                }
                                for (UserInputModel entry : arrayList2) {
                                    fragment.addSymptomItem(entry);
                                }
                            }
                            // Complaint attachments follow the same cache lookup as examination
                            // images but go to the attachment list instead.
                            List attachments = consultationDetail.complaintAttachmentsUrls;
                            if (attachments != null) {
                                ArrayList<String> urls2 = CollectionUtils.toArrayList(attachments);
                                ArrayList<Attachment> arrayList3 = new ArrayList<>(IterableUtils.collectionSize(urls2));
                                for (String url2 : urls2) {
                                    Context requireContext2 = fragment.requireContext();
                                    String cachedFilePath2;
                                    if (ViewUtils.isCachedFile(requireContext2, url2)) {
                                        cachedFilePath2 = ViewUtils.getCacheFile(fragment.requireContext(), UiHelpers.stringOrDefault(ViewUtils.fileNameFromUrl(url2), ""), "consul").getPath();
                                    } else {
                                        cachedFilePath2 = "";
                                    }
                                    arrayList3.add(new Attachment(cachedFilePath2, null, null, url2, false, 32));
                                }
                                for (Attachment file : arrayList3) {
                                    fragment.addAttachmentItem(file);
                                }
                            }
                            List audioUrls = consultationDetail.soundsUrl;
                            // Only the first sound URL is used; a null list, an empty list or an
                            // empty first entry skips the whole audio setup.
                            if (UiHelpers.isNotEmptyValue(audioUrls != null ? (String) CollectionsKt.firstOrNull(audioUrls) : null)) {
                                // Returning here ends the whole handler, so the video block below
                                // is skipped as well.
                                if (fragment.getContext() == null) {
                                    return;
                                }
                                String audioUrl = UiHelpers.stringOrDefault(audioUrls != null ? (String) CollectionsKt.firstOrNull(audioUrls) : null, "");
                                Context requireContext3 = fragment.requireContext();
                                String cachedFilePath3;
                                if (ViewUtils.isCachedFile(requireContext3, audioUrl)) {
                                    cachedFilePath3 = ViewUtils.getCacheFile(fragment.requireContext(), UiHelpers.stringOrDefault(ViewUtils.fileNameFromUrl(audioUrl), ""), "consul").getPath();
                                } else {
                                    cachedFilePath3 = "";
                                }
                                // Stored in the create view model so that the audio download
                                // handler (case 2) can stamp state on this attachment and replace
                                // it once the file is downloaded.
                                fragment.getViewModel().callbackListener = new Attachment(cachedFilePath3, null, null, audioUrl, false, 32);
                                AudioView audioView = form.audioView;
                                audioView.resetPlayback();
                                // With no cached file the view gets rotateForward(false), as in
                                // case 2's loading state; with one the recorder is pointed at the
                                // local file instead.
                                if (UiHelpers.isEmptyOrNullString(cachedFilePath3)) {
                                    audioView.rotateForward(false);
                                } else {
                                    fragment.getAudioRecorder().updatePath(cachedFilePath3);
                                }
                            }
                            List videoUrls = consultationDetail.videosUrl;
                            // Only the first video URL is considered, with the same null and empty
                            // handling as the audio.
                            if (UiHelpers.isNotEmptyValue(videoUrls != null ? (String) CollectionsKt.firstOrNull(videoUrls) : null)) {
                                String videoUrl = UiHelpers.stringOrDefault(videoUrls != null ? (String) CollectionsKt.firstOrNull(videoUrls) : null, "");
                                Context requireContext4 = fragment.requireContext();
                                if (ViewUtils.isCachedFile(requireContext4, videoUrl)) {
                                    videoPath = ViewUtils.getCacheFile(fragment.requireContext(), UiHelpers.stringOrDefault(ViewUtils.fileNameFromUrl(videoUrl), ""), "consul").getPath();
                                }
                                // Posting to resultLiveData seeds the attachment that case 3 later
                                // reads, updates and replaces.
                                fragment.getViewModel().postResult(new Attachment(videoPath, null, null, videoUrl, false, 32));
                                // An AudioState built from the video URL goes to the edit view
                                // model's audioState, with the loading state when no cached file
                                // was found and completed when one was.
                                if (UiHelpers.isEmptyOrNullString(videoPath)) {
                                    MutableLiveData audioState = fragment.getViewModel2().audioState;
                                    PlayerState loading = PlayerState.loading;
                                    android.support.v4.media.session.a_2.H(audioState, new AudioState(loading, videoUrl));
                                } else {
                                    MutableLiveData audioState = fragment.getViewModel2().audioState;
                                    PlayerState completed = PlayerState.completed;
                                    android.support.v4.media.session.a_2.H(audioState, new AudioState(completed, videoUrl));
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    TaggedEvent updateIndicatorState = (TaggedEvent) obj;
                    ConsultationEditFragment fragment = this.owner;
                    ClinicListBinding binding = fragment.binding;
                    ((LinearIndicatorView) binding.first).updateIndicatorState(updateIndicatorState);
                    return;
                }
            case 2:
                {
                    AudioState audioState = (AudioState) obj;
                    ConsultationEditFragment fragment = this.owner;
                    Attachment callbackListener = fragment.getViewModel().callbackListener;
                    if (callbackListener != null) {
                        // The state is stamped on the seeded audio attachment before the view is
                        // touched, so the attachment shows the latest state even when no branch
                        // below matches.
                        callbackListener.playerState = audioState.state;
                    }
                    System.out.println("-------------soundDownloadSt:" + audioState);
                    android.support.v4.media.session.a_2 playerState = audioState.state;
                    Attachment noFile = null;
                    // empty resets the view and calls rotateForward(true); completed resets it and
                    // adopts the downloaded file; loading resets it and calls
                    // rotateForward(false); any other state leaves the view as it is.
                    if (playerState.equals(PlayerState.empty)) {
                        ((RecordingFormBinding) fragment.binding.form).audioView.resetPlayback();
                        ((RecordingFormBinding) fragment.binding.form).audioView.rotateForward(true);
                    } else if (playerState.equals(PlayerState.completed)) {
                        ((RecordingFormBinding) fragment.binding.form).audioView.resetPlayback();
                        String path = audioState.path;
                        // A completed state with an empty path changes nothing beyond the reset.
                        if (UiHelpers.isNotEmptyValue(path)) {
                            Attachment result = fragment.getViewModel().callbackListener;
                            // Only an attachment with no local path yet is replaced, so a cached
                            // path set by case 0 is kept and a repeated completed event does not
                            // rebuild it.
                            if (UiHelpers.isEmptyOrNullString(result != null ? result.path : null)) {
                                CreateConsultationVM createViewModel = fragment.getViewModel();
                                Attachment current = fragment.getViewModel().callbackListener;
                                // The new attachment keeps the URL and local flag but takes the
                                // downloaded path and the m4a type; with no seeded attachment
                                // callbackListener stays null, yet the recorder still gets the
                                // path.
                                createViewModel.callbackListener = current != null ? new Attachment(audioState.path, "audio/m4a", "m4a", current.url, current.isLocal) : noFile;
                                fragment.getAudioRecorder().updatePath(path);
                            }
                        }
                    } else if (playerState.equals(PlayerState.loading)) {
                        ((RecordingFormBinding) fragment.binding.form).audioView.resetPlayback();
                        ((RecordingFormBinding) fragment.binding.form).audioView.rotateForward(false);
                    }
                    return;
                }
            case 3:
                {
                    AudioState videoState = (AudioState) obj;
                    ConsultationEditFragment fragment = this.owner;
                    CreateConsultationVM createViewModel = fragment.getViewModel();
                    // Reads the seeded video attachment, stamps the new state on it and posts it
                    // back, so resultLiveData reports every state change; a missing value is
                    // posted as null.
                    Attachment value = (Attachment) fragment.getViewModel().resultLiveData.getValue();
                    Attachment thirdItem = null;
                    if (value != null) {
                        value.playerState = videoState.state;
                    }
                    createViewModel.postResult(value);
                    System.out.println("-------------videoDownloadSt:" + videoState);
                    android.support.v4.media.session.a_2 playerState2 = videoState.state;
                    // empty clears the click handler and plays the download animation; completed
                    // makes the fragment the click handler and shows a fixed image; loading sets
                    // the animation without playing it; any other state keeps the handler and
                    // shows the image.
                    if (playerState2.equals(PlayerState.empty)) {
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setOnClickListener(null);
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setAnimation("down_arrow_download.json");
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.playAnimation();
                    } else if (playerState2.equals(PlayerState.completed)) {
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setOnClickListener(fragment);
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.cancelAnimation();
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setImageResource(2131231221);
                        // A completed state with an empty path only updates the view.
                        if (UiHelpers.isNotEmptyValue(videoState.path)) {
                            Attachment result2 = (Attachment) fragment.getViewModel().resultLiveData.getValue();
                            // Same rule as the audio: only an attachment without a local path is
                            // replaced, taking the downloaded path and the mp4 type while keeping
                            // the URL and local flag.
                            if (UiHelpers.isEmptyOrNullString(result2 != null ? result2.path : null)) {
                                CreateConsultationVM createViewModel2 = fragment.getViewModel();
                                MutableLiveData resultLiveData = fragment.getViewModel().resultLiveData;
                                if (resultLiveData != null) {
                                    Attachment value2 = (Attachment) resultLiveData.getValue();
                                    if (value2 != null) {
                                        thirdItem = new Attachment(videoState.path, "video/mp4", "mp4", value2.url, value2.isLocal);
                                    }
                                }
                                // When resultLiveData holds no value, thirdItem stays null and
                                // null is posted.
                                createViewModel2.postResult(thirdItem);
                            }
                        }
                    } else if (playerState2.equals(PlayerState.loading)) {
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setOnClickListener(fragment);
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.cancelAnimation();
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setAnimation("down_arrow_download.json");
                    } else {
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setOnClickListener(fragment);
                        ((RecordingFormBinding) fragment.binding.form).videoDownloadView.setImageResource(2131231221);
                    }
                    return;
                }
            default:
                {
                    // Any index other than 0 to 3 lands here; the event is passed unchanged,
                    // together with the create view model's errorLiveData, to a_2.H.
                    TaggedEvent error = (TaggedEvent) obj;
                    CreateConsultationFragment fragment = this.owner;
                    android.support.v4.media.session.a_2.H(fragment.getViewModel().errorLiveData, error);
                    return;
                }
        }
    }
}
