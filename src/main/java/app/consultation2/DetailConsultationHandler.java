package app.consultation2;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppButton;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.AudioView;
import com.solletor.tabibipatients.ui.widget.ChatInputView;
import com.solletor.tabibipatients.ui.widget.CloseImage;
import com.google.firebase.firestore.DocumentChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import K3.ItemAdapter;
import app.auth.SignInManager;
import app.callbacks.TaskRunnable;
import app.consultation.Attachment;
import app.consultation.ConsultationUi;
import app.consultation.model.ConsultationDetailUi;
import app.consultations.diff.ItemMatcher;
import app.discussion.SortComparator;
import app.injection.LoadingState;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.query.ErrorModel;
import app.query.ModelChange;
import app.read.options.ViewUtils;
import app.tasks.MarkMessagesReadTask;
import app.ui.binding.ChatInputBinding;
import app.ui.util.UiHelpers;
import text.emoji.AnnotationBinding;

/**
 * One class serves many callbacks of ConsultFragment: the variant passed to the
 * constructor picks the branch of d, and obj must have the type that branch casts to (Number,
 * ErrorModel, TaggedEvent, Attachment, List or Intent). Branches that do not return a layout id
 * return the unit value kotlin.Unit.INSTANCE.
 */
public final class DetailConsultationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final ConsultFragment fragment;

    public DetailConsultationHandler(ConsultFragment consultationDetailFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = consultationDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ConsultFragment consultationDetailFragment = this.fragment;
        boolean isMindMessage = true;
        // Each variant is a separate callback of the consultation detail screen
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj).intValue();
                ChatInputBinding chatInputBinding = consultationDetailFragment.binding;
                if (chatInputBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = chatInputBinding.recyclerView.getAdapter();
                if (!(adapter instanceof ItemAdapter)) {
                    adapter = null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                List list = itemAdapter != null ? itemAdapter.items : null;
                // When no item is found at the position, chatUi is null and the plain message
                // layout is used below.
                ChatUi chatUi = list != null ? (ChatUi) kotlin.collections.CollectionsKt.getOrNull(list, intValue) : null;
                // viewType 5 is checked before isMind, so a date row always gets the date layout
                // whatever its isMind flag.
                if (chatUi != null && chatUi.viewType == 5) {
                    return Integer.valueOf(R.layout.item_image);
                }
                if (chatUi == null || !chatUi.isMind) {
                    isMindMessage = false;
                }
                return isMindMessage ? Integer.valueOf(R.layout.item_compact_session) : Integer.valueOf(R.layout.item_condensed_session);
            case 1:
                ErrorModel errorModel = (ErrorModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorModel, "it");
                String stringOrDefault = UiHelpers.stringOrDefault(errorModel.getMessage(), "");
                // An error with a null or empty message shows nothing and schedules no retry.
                if (UiHelpers.isEmptyOrNullString(stringOrDefault)) {
                    return unit;
                }
                com.google.android.material.snackbar.Snackbar.make(consultationDetailFragment.requireView(), stringOrDefault, 3200).show();
                // The delay matches the 3200 passed to the display call above; change both
                // together or RetryAction runs at a different point relative to the message.
                consultationDetailFragment.runDelayed(3200, new RetryAction(consultationDetailFragment, 16));
                return unit;
            case 2:
                ErrorModel errorModel2 = (ErrorModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorModel2, "it");
                String stringOrDefault2 = UiHelpers.stringOrDefault(errorModel2.getMessage(), "");
                if (UiHelpers.isEmptyOrNullString(stringOrDefault2)) {
                    return unit;
                }
                com.google.android.material.snackbar.Snackbar.make(consultationDetailFragment.requireView(), stringOrDefault2, 3200).show();
                consultationDetailFragment.runDelayed(3200, new RetryAction(consultationDetailFragment, 17));
                return unit;
            case 3:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                boolean isLoading = taggedEvent instanceof LoadingState;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                // IdleEvent and any other event type fall through untouched. Only loading, error
                // and message events change the view.
                if (!isLoading) {
                    if (taggedEvent instanceof ErrorEvent) {
                        ConsultFragment.hideProgress(consultationDetailFragment);
                        ChatInputBinding chatInputBinding2 = consultationDetailFragment.binding;
                        if (chatInputBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiHelpers.makeVisible(chatInputBinding2.chatInput);
                        ChatInputBinding chatInputBinding3 = consultationDetailFragment.binding;
                        if (chatInputBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiHelpers.setGone(chatInputBinding3.container);
                    } else if (!(taggedEvent instanceof IdleEvent) && (taggedEvent instanceof MessageEvent)) {
                        ConsultFragment.hideProgress(consultationDetailFragment);
                        ChatInputBinding chatInputBinding4 = consultationDetailFragment.binding;
                        if (chatInputBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Resets any horizontal offset left on the swipe view before the message
                        // is shown.
                        chatInputBinding4.swipeView.setTranslationX(0.0f);
                        String message = taggedEvent.message_;
                        // The message is shown, and RetryAction 18 scheduled, only when the event
                        // carries a non-empty message.
                        if (!UiHelpers.isEmptyOrNullString(message)) {
                            com.google.android.material.snackbar.Snackbar.make(consultationDetailFragment.requireView(), message, 3200).show();
                            consultationDetailFragment.runDelayed(3200, new RetryAction(consultationDetailFragment, 18));
                        }
                    }
                } else {
                    ChatInputBinding chatInputBinding5 = consultationDetailFragment.binding;
                    if (chatInputBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = chatInputBinding5.animationTarget;
                    // A running animator may be stored in the tag; it is cancelled before the view
                    // is shown again so it cannot undo the visibility change.
                    Object tag = view.getTag();
                    ObjectAnimator objectAnimator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
                    if (objectAnimator != null) {
                        objectAnimator.cancel();
                    }
                    UiHelpers.makeVisible(view);
                    chatInputBinding5.container.post(new TaskRunnable(chatInputBinding5, 19));
                    ChatInputBinding chatInputBinding6 = consultationDetailFragment.binding;
                    if (chatInputBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatInputBinding6.loader.hide();
                }
                return unit2;
            case 4:
                TaggedEvent taggedEvent2 = (TaggedEvent) obj;
                ChatInputBinding chatInputBinding7 = consultationDetailFragment.binding;
                if (chatInputBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The state renderer sees every event, including loading, before the error
                // handling below.
                chatInputBinding7.stateRenderer.render(taggedEvent2);
                boolean isLoading2 = taggedEvent2 instanceof LoadingState;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                if (!isLoading2) {
                    if (taggedEvent2 instanceof ErrorEvent) {
                        com.google.android.material.snackbar.Snackbar.make(consultationDetailFragment.requireView(), R.string.technical_error, 3200).show();
                        // ConsultationNavLambda runs only after the same 3200 delay used for the
                        // message; variant 5 uses flag 1 with a different string.
                        consultationDetailFragment.runDelayed(3200, new ConsultationNavLambda(consultationDetailFragment, consultationDetailFragment, 0));
                    } else if (!(taggedEvent2 instanceof IdleEvent) && (taggedEvent2 instanceof MessageEvent)) {
                    }
                }
                return unit3;
            case 5:
                TaggedEvent taggedEvent3 = (TaggedEvent) obj;
                ChatInputBinding chatInputBinding8 = consultationDetailFragment.binding;
                if (chatInputBinding8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatInputBinding8.stateRenderer.render(taggedEvent3);
                boolean isLoading3 = taggedEvent3 instanceof LoadingState;
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                if (!isLoading3) {
                    if (taggedEvent3 instanceof ErrorEvent) {
                        com.google.android.material.snackbar.Snackbar.make(consultationDetailFragment.requireView(), R.string.invalid_files, 3200).show();
                        consultationDetailFragment.runDelayed(3200, new ConsultationNavLambda(consultationDetailFragment, consultationDetailFragment, 1));
                    } else if (!(taggedEvent3 instanceof IdleEvent) && (taggedEvent3 instanceof MessageEvent)) {
                    }
                }
                return unit4;
            case 6:
                TaggedEvent taggedEvent4 = (TaggedEvent) obj;
                ChatInputBinding chatInputBinding9 = consultationDetailFragment.binding;
                if (chatInputBinding9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatInputBinding9.stateRenderer.render(taggedEvent4);
                boolean isLoading4 = taggedEvent4 instanceof LoadingState;
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                if (!isLoading4) {
                    if (taggedEvent4 instanceof ErrorEvent) {
                        // The tag holds the requested favourite state: TRUE means an add was
                        // attempted, and anything else, null included, is treated as a remove.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(taggedEvent4.tag, Boolean.TRUE)) {
                            consultationDetailFragment.showSnackbar(R.string.failed_add_favorite, 3200);
                        } else {
                            consultationDetailFragment.showSnackbar(R.string.failed_remove_favorite, 3200);
                        }
                    } else if (!(taggedEvent4 instanceof IdleEvent) && (taggedEvent4 instanceof MessageEvent)) {
                    }
                }
                // This runs for every event type, loading included, and does nothing until the
                // detail LiveData holds a model.
                ConsultationDetailUi consultationDetailUi = (ConsultationDetailUi) consultationDetailFragment.getViewModel().detailLiveData.getValue();
                ConsultationUi consultationUi = consultationDetailUi != null ? consultationDetailUi.model : null;
                if (consultationUi != null) {
                    // A non-Boolean or null tag sets isFavorite to false.
                    consultationUi.isFavorite = kotlin.jvm.internal.Intrinsics.areEqual(taggedEvent4.tag, Boolean.TRUE);
                }
                return unit5;
            case 7:
                Attachment attachment = (Attachment) obj;
                ChatInputBinding chatInputBinding10 = consultationDetailFragment.binding;
                if (chatInputBinding10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ChatInputView chatInputView = chatInputBinding10.chatInput;
                AnnotationBinding annotationBinding = chatInputView.binding;
                if (annotationBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null attachment leaves the chat input unchanged.
                if (attachment != null) {
                    chatInputView.dataMode = 1;
                    ((AudioView) annotationBinding.audioView).showIdleState();
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) annotationBinding.lottieView;
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setImageResource(R.drawable.ic_voice_loading);
                    UiHelpers.setGone((AnnotationEditText) annotationBinding.annotationEditText);
                    CloseImage closeImage = (CloseImage) annotationBinding.closeImage;
                    UiHelpers.makeVisible(closeImage);
                    // Image attachments load their preview from attachment.url; any other
                    // attachment only gets a fixed icon. A null isImage counts as not an image.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(attachment.isImage(), Boolean.TRUE)) {
                        closeImage.setImageResource(R.drawable.ic_import_camera);
                    } else {
                        CloseImage.loadImage$default(closeImage, attachment.url, 0.0f, 254);
                    }
                    ((AppButton) annotationBinding.sendButton).setEnabled(true);
                }
                return unit;
            /* Left out: another version of ConsultFragment.showList (built: the view model's merged chat list, ListDiffCallback, the follow-or-scroll-button step) and DetailConsultationVM.markRead; nothing creates this case
            case 8:
                // Apply the document changes to the adapter's current items
                List list2 = (List) obj;
                // A null or empty change list is ignored. Past this check a missing binding throws
                // instead.
                if (list2 != null && !list2.isEmpty()) {
                    ChatInputBinding chatInputBinding11 = consultationDetailFragment.binding;
                    if (chatInputBinding11 != null) {
                        ItemAdapter itemAdapter2 = (ItemAdapter) chatInputBinding11.recyclerView.getAdapter();
                        List list3 = itemAdapter2 != null ? itemAdapter2.items : null;
                        List toMutableList = list3 != null ? kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list3) : new ArrayList();
                        // Size of the list before merging, used at the end to decide whether to
                        // follow new messages.
                        int size = toMutableList.size();
                        ArrayList arrayList = new ArrayList();
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            ModelChange modelChange = (ModelChange) next;
                            // Selected models are always treated as removed, whatever their change
                            // type. A selected MODIFIED model therefore also appears in the
                            // modified set.
                            if (modelChange.changeType == DocumentChange.Type.REMOVED || ((ChatUi) modelChange.model).isSelected) {
                                arrayList.add(next);
                            }
                        }
                        ArrayList removedModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            removedModels.add((ChatUi) ((ModelChange) it2.next()).model);
                        }
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it3 = list2.iterator();
                        while (it3.hasNext()) {
                            Object next2 = it3.next();
                            ModelChange modelChange2 = (ModelChange) next2;
                            if (modelChange2.changeType == DocumentChange.Type.MODIFIED) {
                                arrayList2.add(next2);
                            }
                        }
                        ArrayList modifiedModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2));
                        Iterator it4 = arrayList2.iterator();
                        while (it4.hasNext()) {
                            modifiedModels.add((ChatUi) ((ModelChange) it4.next()).model);
                        }
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it5 = list2.iterator();
                        while (it5.hasNext()) {
                            Object next3 = it5.next();
                            ModelChange modelChange3 = (ModelChange) next3;
                            if (modelChange3.changeType == DocumentChange.Type.ADDED) {
                                ChatUi chatUi2 = (ChatUi) modelChange3.model;
                                // Plain additions: not selected, and either no attachment or no
                                // offline document id. These are the only items later checked for
                                // read marking.
                                if (!chatUi2.isSelected && (chatUi2.attachment == null || UiHelpers.isEmptyOrNullString(chatUi2.offlineDocId))) {
                                    arrayList3.add(next3);
                                }
                            }
                        }
                        ArrayList addedModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3));
                        Iterator it6 = arrayList3.iterator();
                        while (it6.hasNext()) {
                            addedModels.add((ChatUi) ((ModelChange) it6.next()).model);
                        }
                        ArrayList mutableList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) addedModels);
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it7 = list2.iterator();
                        while (it7.hasNext()) {
                            Object next4 = it7.next();
                            ModelChange modelChange4 = (ModelChange) next4;
                            if (modelChange4.changeType == DocumentChange.Type.ADDED) {
                                ChatUi chatUi3 = (ChatUi) modelChange4.model;
                                // Additions with an attachment and an offline document id go in a
                                // separate group. Each model lands in at most one of the two ADDED
                                // groups.
                                if (!chatUi3.isSelected && chatUi3.attachment != null && ViewUtils.hasOfflineDocId(chatUi3.offlineDocId)) {
                                    arrayList4.add(next4);
                                }
                            }
                        }
                        ArrayList addedAttachmentModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList4));
                        Iterator it8 = arrayList4.iterator();
                        while (it8.hasNext()) {
                            addedAttachmentModels.add((ChatUi) ((ModelChange) it8.next()).model);
                        }
                        ArrayList mutableList2 = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) addedAttachmentModels);
                        ArrayList mutableList3 = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) toMutableList);
                        // The current items are adjusted in this order: removed, modified, then
                        // attachment additions, each step told whether its set is empty. The new
                        // items are appended afterwards and the whole list is sorted with
                        // SortComparator(5).
                        ViewUtils.addSectionHeader(mutableList3, removedModels.isEmpty(), new ItemMatcher(26, removedModels));
                        ViewUtils.addSection(mutableList3, modifiedModels.isEmpty(), new ItemMatcher(27, modifiedModels));
                        ViewUtils.addSection(mutableList3, mutableList2.isEmpty(), new ItemMatcher(28, mutableList2));
                        mutableList3.addAll(mutableList);
                        mutableList3.addAll(mutableList2);
                        consultationDetailFragment.items = kotlin.collections.CollectionsKt.sortedWith(mutableList3, new SortComparator(5));
                        ChatInputBinding chatInputBinding12 = consultationDetailFragment.binding;
                        if (chatInputBinding12 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = chatInputBinding12.recyclerView.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        // -5 is used when there is no LinearLayoutManager. It can never equal size
                        // - 1 (at least -1), so the scroll button is shown.
                        int visiblePosition = linearLayoutManager != null ? linearLayoutManager.findLastVisibleItemPosition() : -5;
                        // The diff result is taken before the adapter gets the new list and
                        // applied to the adapter after setItems. Keep this order when editing.
                        androidx.recyclerview.widget.DiffUtil.DiffResult calculateDiff = androidx.recyclerview.widget.DiffUtil.calculateDiff(consultationDetailFragment.diffCallback);
                        ChatInputBinding chatInputBinding13 = consultationDetailFragment.binding;
                        if (chatInputBinding13 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemAdapter itemAdapter3 = (ItemAdapter) chatInputBinding13.recyclerView.getAdapter();
                        if (itemAdapter3 != null) {
                            List list4 = consultationDetailFragment.items;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list4, "items");
                            itemAdapter3.setItems(list4);
                            calculateDiff.dispatchUpdatesTo(new androidx.recyclerview.widget.AdapterListUpdateCallback(itemAdapter3));
                        }
                        // Compared with the last index of the pre-merge list. Example: 12 old
                        // items and position 11 scrolls to the end. Any other position shows the
                        // scroll button. An empty old list gives -1.
                        if (visiblePosition == size - 1) {
                            consultationDetailFragment.scrollToEnd();
                        } else {
                            ChatInputBinding chatInputBinding14 = consultationDetailFragment.binding;
                            if (chatInputBinding14 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            UiHelpers.makeVisible(chatInputBinding14.scrollButton);
                        }
                        ConsultationUi consultationUi2 = consultationDetailFragment.consultation;
                        if (consultationUi2 != null) {
                            String str = consultationUi2.docId;
                            consultationDetailFragment.updateHeader();
                            // Read marking runs only when the consultation docId equals the
                            // signed-in user id; a null user id becomes "" and never matches.
                            if (str.equals(UiHelpers.stringOrDefault(SignInManager.currentUserId(), ""))) {
                                DetailConsultationVM viewModel = consultationDetailFragment.getViewModel();
                                ArrayList arrayList5 = new ArrayList();
                                Iterator it9 = mutableList.iterator();
                                while (it9.hasNext()) {
                                    Object next5 = it9.next();
                                    ChatUi chatUi4 = (ChatUi) next5;
                                    // Only other-party messages from the plain additions whose
                                    // isRead is not TRUE are marked; null counts as unread.
                                    if (!chatUi4.isMind && !kotlin.jvm.internal.Intrinsics.areEqual(chatUi4.isRead, Boolean.TRUE)) {
                                        arrayList5.add(next5);
                                    }
                                }
                                // No task starts when nothing is unread or the view model has no
                                // doctorId.
                                if (!arrayList5.isEmpty() && !UiHelpers.isEmptyOrNullString(viewModel.doctorId)) {
                                    android.support.v4.media.session.a_2.x(viewModel, (scope, cont) -> new MarkMessagesReadTask(viewModel, arrayList5).invoke((kotlin.coroutines.Continuation) cont));
                                }
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            */
            case 9:
                Intent intent = (Intent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                // Reading the static field makes sure ContainerActivity's class is initialised
                // before the extras are filled.
                int containerClassInit = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 22);
                intent.putExtra("post_p", false);
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                // con_mode may be null when the LiveData has no value yet.
                intent.putExtra("con_mode", (String) consultationDetailFragment.conModeLiveData.getValue());
                return unit;
            case 10:
                Intent intent2 = (Intent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent2, "$this$startActivity");
                int containerClassInit2 = ContainerActivity.DEFAULT_FRAGMENT;
                intent2.putExtra("frag_c", 9);
                intent2.putExtra("post_p", false);
                intent2.putExtra("anim_k", (Serializable) null);
                intent2.putExtra("ex_anim", (Serializable) null);
                intent2.putExtra("en_anim", (Serializable) null);
                // This replaces the false written above, so post_p is true for this screen.
                intent2.putExtra("post_p", true);
                ConsultationDetailUi consultationDetailUi2 = (ConsultationDetailUi) consultationDetailFragment.getViewModel().detailLiveData.getValue();
                // bun_id is null while the detail LiveData holds no model.
                intent2.putExtra("bun_id", (consultationDetailUi2 == null || (consultationUi = consultationDetailUi2.model) == null) ? null : consultationUi.docId);
                return unit;
            default:
                Intent intent3 = (Intent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent3, "$this$startActivity");
                int containerClassInit3 = ContainerActivity.DEFAULT_FRAGMENT;
                intent3.putExtra("frag_c", 13);
                intent3.putExtra("post_p", false);
                intent3.putExtra("anim_k", (Serializable) null);
                intent3.putExtra("ex_anim", (Serializable) null);
                intent3.putExtra("en_anim", (Serializable) null);
                androidx.lifecycle.LiveData detailLiveData = consultationDetailFragment.getViewModel().detailLiveData;
                ConsultationDetailUi consultationDetailUi3;
                ConsultationUi consultationUi3;
                // Consultations assigned to someone else pass the consultation id. All others pass
                // the owner's userId, which is null if the detail is not loaded.
                if (detailLiveData != null && (consultationDetailUi3 = (ConsultationDetailUi) detailLiveData.getValue()) != null && (consultationUi3 = consultationDetailUi3.model) != null && consultationUi3.assignedToElse) {
                    intent3.putExtra("patient_consul_i", consultationDetailFragment.consultationId());
                } else {
                    androidx.lifecycle.LiveData detailLiveData2 = consultationDetailFragment.getViewModel().detailLiveData;
                    String userId = null;
                    if (detailLiveData2 != null) {
                        ConsultationDetailUi consultationDetailUi4 = (ConsultationDetailUi) detailLiveData2.getValue();
                        if (consultationDetailUi4 != null) {
                            ConsultationUi consultationUi4 = consultationDetailUi4.model;
                            if (consultationUi4 != null) {
                                userId = consultationUi4.userId;
                            }
                        }
                    }
                    intent3.putExtra("use_id", userId);
                }
                // edit_e is always false from this handler.
                intent3.putExtra("edit_e", false);
                return unit;
        }
    }
}
