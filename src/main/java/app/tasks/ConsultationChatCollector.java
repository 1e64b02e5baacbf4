/*
 * Turns emitted Results for a consultation into updates of a DetailConsultationVM and of a
 * LiveData held by the collector, with classId picking one of three behaviours. Mode 0 refreshes
 * every chat change with an attachment download state and non-null dates. Mode 1 keeps only
 * changes whose attachment has a URL and fills in extension, file name and a loading state. It
 * queues an upload through AppRepository for newly added unmarked items and emits the whole kept
 * list. The default mode updates the cached consultation detail on success and always emits the
 * mapped UiState. Failed results in modes 0 and 1 emit nothing.
 */
package app.tasks;

import android.webkit.MimeTypeMap;

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.google.firebase.firestore.DocumentChange;

import app.auth.SignInManager;
import app.consultation.Attachment;
import app.consultation.ConsultationUi;
import app.consultation.model.ConsultationDetailUi;
import app.consultation2.ChatUi;
import app.injection.Result;
import app.media.PlayerState;
import app.query.ModelChange;
import app.read.options.ViewUtils;
import app.repository.AppRepository;
import app.text.StringUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ConsultationChatCollector implements O7.g_2 {
    public final int classId;
    /**
     * Target for emitted lists or states; since the field already has type U_2, the instanceof
     * checks below only fail when it is null.
     */
    public final androidx.lifecycle.U_2 liveData;
    public final DetailConsultationVM viewModel;

    public ConsultationChatCollector(androidx.lifecycle.U_2 liveData, DetailConsultationVM detailConsultationVM, int classId) {
        this.classId = classId;
        this.liveData = liveData;
        this.viewModel = detailConsultationVM;
    }

    @Override
    public final Object a(Object obj, q7.d_2 continuation) {
        int id = this.classId;
        androidx.lifecycle.U_2 liveData = this.liveData;
        switch (id) {
            case 0:
                Result result = (Result) obj;
                if (result.isSuccess()) {
                    androidx.lifecycle.U_2 mutableLiveData = liveData instanceof androidx.lifecycle.U_2 ? liveData : null;
                    if (mutableLiveData != null) {
                        Object orNull = result.getOrNull();
                        z7.k_2.c(orNull);
                        Iterable<ModelChange> iterable = (List) orNull;
                        ArrayList arrayList = new ArrayList(n7.m_2.v0(iterable));
                        // Each change keeps its metadata through ModelChange.withModel while its
                        // ChatUi is swapped for a copy.
                        for (ModelChange modelChange : iterable) {
                            ChatUi chatUi = (ChatUi) modelChange.model;
                            Attachment attachment = chatUi.attachment;
                            if (attachment != null) {
                                // The state is written onto the attachment object already held by
                                // the source ChatUi, which is then passed to the copy, so both
                                // share it.
                                attachment.state = ViewUtils.isFileDownloaded(this.viewModel.getBaseApplication(), chatUi.attachment.url) ? PlayerState.completed : PlayerState.loading;
                            } else {
                                attachment = null;
                            }
                            ChatUi copy = ChatUi.copy(chatUi, attachment, null, null, 65519);
                            Date date = chatUi.sentDate;
                            // Missing sent or read dates are replaced with the current time, so
                            // consumers of this mode always see non-null dates.
                            if (date == null) {
                                date = new Date();
                            }
                            copy.sentDate = date;
                            Date date2 = chatUi.readDate;
                            if (date2 == null) {
                                date2 = new Date();
                            }
                            copy.readDate = date2;
                            copy.isSelected = chatUi.isSelected;
                            arrayList.add(ModelChange.withModel(modelChange, copy));
                        }
                        mutableLiveData.k(arrayList);
                    }
                } else {
                    // The error is read and discarded; nothing is emitted for a failed result.
                    result.getError();
                }
                return m7.n_2.a;
            case 1:
                Result result2 = (Result) obj;
                if (result2.isSuccess()) {
                    androidx.lifecycle.U_2 mutableLiveData2 = liveData instanceof androidx.lifecycle.U_2 ? liveData : null;
                    if (mutableLiveData2 != null) {
                        Object orNull2 = result2.getOrNull();
                        z7.k_2.c(orNull2);
                        Iterable<ModelChange> iterable2 = (List) orNull2;
                        ArrayList arrayList2 = new ArrayList();
                        // Changes whose attachment is null or has an empty URL are dropped
                        // entirely and never reach the LiveData.
                        for (Object next : iterable2) {
                            Attachment attachment2 = ((ChatUi) ((ModelChange) next).model).attachment;
                            if (UiHelpers.isNotEmptyOrNullString(attachment2 != null ? attachment2.url : null)) {
                                arrayList2.add(next);
                            }
                        }
                        ArrayList arrayList3 = new ArrayList(n7.m_2.v0(arrayList2));
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            ModelChange modelChange2 = (ModelChange) it.next();
                            ChatUi chatUi2 = (ChatUi) modelChange2.model;
                            Attachment attachment3 = chatUi2.attachment;
                            Attachment attachment4 = null;
                            if (attachment3 != null) {
                                String fileName = ViewUtils.fileName(attachment3.url);
                                // The extension is looked up from the MIME type with Android's
                                // MimeTypeMap, which gives null for a type it does not know; the
                                // file name is taken from the URL.
                                Attachment copied = Attachment.copy(attachment3, null, null, MimeTypeMap.getSingleton().getExtensionFromMimeType(chatUi2.attachment.mimeType), null, fileName, 27);
                                // Every kept attachment starts as loading, whether or not the file
                                // is already present locally.
                                copied.state = PlayerState.loading;
                                attachment4 = copied;
                            }
                            ChatUi copy2 = ChatUi.copy(chatUi2, attachment4, null, null, 65519);
                            copy2.isSelected = chatUi2.isSelected;
                            // Unlike mode 0, sentDate is copied as is, so a null date stays null.
                            copy2.sentDate = chatUi2.sentDate;
                            arrayList3.add(ModelChange.withModel(modelChange2, copy2));
                        }
                        // For example, an ADDED message with a file and isSelected false is
                        // uploaded, a MODIFIED one with a file is only emitted, and one without a
                        // URL is dropped.
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            // Only ADDED document changes can trigger an upload; modified and
                            // removed ones are still emitted but never queued again.
                            if (((ModelChange) next2).changeType == DocumentChange.Type.ADDED) {
                                arrayList4.add(next2);
                            }
                        }
                        ArrayList arrayList5 = new ArrayList();
                        Iterator it3 = arrayList4.iterator();
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            if (!((ChatUi) ((ModelChange) next3).model).isSelected) {
                                arrayList5.add(next3);
                            }
                        }
                        // Queue an upload for each newly added, unmarked attachment.
                        Iterator it4 = arrayList5.iterator();
                        while (it4.hasNext()) {
                            ModelChange modelChange3 = (ModelChange) it4.next();
                            DetailConsultationVM detailConsultationVM = this.viewModel;
                            AppRepository appRepository = detailConsultationVM.repository;
                            Attachment attachment5 = ((ChatUi) modelChange3.model).attachment;
                            String str2 = "";
                            // Values are read from the already copied ChatUi, with a missing local
                            // path, URL or MIME type sent as an empty string.
                            String stringOrDefault = UiHelpers.stringOrDefault(attachment5 != null ? attachment5.localPath : null, str2);
                            ChatUi chatUi3 = (ChatUi) modelChange3.model;
                            Attachment attachment6 = chatUi3.attachment;
                            String stringOrDefault2 = UiHelpers.stringOrDefault(attachment6 != null ? attachment6.url : null, str2);
                            Attachment attachment7 = chatUi3.attachment;
                            String stringOrDefault3 = UiHelpers.stringOrDefault(attachment7 != null ? attachment7.mimeType : null, str2);
                            // All chat uploads of one consultation share this work name, while the
                            // tag joins chat id and consultation id, so chat "c1" in consultation
                            // "k9" gets tag "c1_k9".
                            String workName = StringUtils.concat(detailConsultationVM.consultationId, "_chat_upload");
                            String consultationId = detailConsultationVM.consultationId;
                            String tag = chatUi3.id + "_" + consultationId;
                            String stringOrDefault4 = UiHelpers.stringOrDefault(detailConsultationVM.consultationId, str2);
                            SignInManager signInManager = detailConsultationVM.signInManager;
                            String userId = StringUtils.userIdOrDefault(signInManager, str2);
                            boolean isDocUser = signInManager.isDocUser();
                            String str3 = chatUi3.id;
                            appRepository.enqueueUpload(stringOrDefault, stringOrDefault2, stringOrDefault3, workName, tag, stringOrDefault4, userId, isDocUser, str3, 2);
                        }
                        // The emitted list holds every kept change, not just the ones queued for
                        // upload.
                        mutableLiveData2.k(arrayList3);
                    }
                } else {
                    result2.getError();
                }
                return m7.n_2.a;
            default:
                Result result3 = (Result) obj;
                if (result3.isSuccess()) {
                    Object orNull3 = result3.getOrNull();
                    z7.k_2.c(orNull3);
                    // The success value is cast but not otherwise used; only the fact of success
                    // matters.
                    m7.n_2 unit = (m7.n_2) orNull3;
                    DetailConsultationVM detailConsultationVM2 = this.viewModel;
                    androidx.lifecycle.O_2 liveData2 = detailConsultationVM2.consultationDetail;
                    // The cached detail is only replaced when it already has a value. Its model is
                    // copied with 3 passed to ConsultationUi.copy, and a detail with no model ends
                    // up with a null model.
                    if (liveData2.d() != null) {
                        ConsultationDetailUi consultationDetailUi = (ConsultationDetailUi) liveData2.d();
                        ConsultationDetailUi updatedDetail;
                        if (consultationDetailUi != null) {
                            ConsultationDetailUi consultationDetailUi2 = (ConsultationDetailUi) liveData2.d();
                            ConsultationUi consultationUi;
                            ConsultationUi updatedModel;
                            if (consultationDetailUi2 != null && (consultationUi = consultationDetailUi2.model) != null) {
                                updatedModel = ConsultationUi.copy(consultationUi, 3, null, null, null, null, 536868863);
                            } else {
                                updatedModel = null;
                            }
                            updatedDetail = ConsultationDetailUi.withModel(consultationDetailUi, updatedModel);
                        } else {
                            updatedDetail = null;
                        }
                        liveData2.k(updatedDetail);
                    }
                }
                // Runs for both success and failure, after the detail update, so observers of this
                // LiveData see the mapped UiState of every result.
                androidx.lifecycle.U_2 mutableLiveData3 = liveData instanceof androidx.lifecycle.U_2 ? liveData : null;
                if (mutableLiveData3 != null) {
                    mutableLiveData3.k(AppUtils.mapResultToState(result3, null));
                }
                return m7.n_2.a;
        }
    }
}
