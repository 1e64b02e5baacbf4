/*
 * Serves the chat fragment's one-argument callbacks, selected by kind. Kind 0 maps an adapter
 * position to an item layout id. Kind 1 merges a batch of ModelChange records into the recycler's
 * items and stores the sorted result in the fragment's pendingItems. It then dispatches a DiffUtil
 * result to the adapter, refreshes or shows a card depending on scroll position, and hands newly
 * added incoming unread messages to a view-model call chosen by chat type. Kind 2 toggles the
 * input on a TaggedEvent, and any other kind shows toasts for a ConsumableEvent. Branches that
 * reach an unset binding throw.
 */
package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.discussion.SortComparator;

import app.read.options.ViewUtils;

import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.injection.ErrorEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.ui.base.ConsumableEvent;
import app.consultation2.ChatUi;
import app.query.ModelChange;
import app.tasks.DiffFilterFunction;
import app.ui.util.UiHelpers;
import app.chat.MarkChatMessagesReadKt;
import app.chat.SendChatMessageKt;
import app.chat.SendPendingMessageKt;
import K3.ItemAdapter;
import com.solletor.tabibipatients.ui.widget.ChatInputView;
import com.solletor.tabibipatients.uicomman.model.ChatType;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import com.google.firebase.firestore.DocumentChange;
import chattypes.ChatRequest;
import chattypes.DirectChatType;
import chattypes.GroupChatType;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatMessagesHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ChatFragment fragment;

    public ChatMessagesHandler(ChatFragment chatFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // Picks the item layout for the message at the given position
                int intValue = ((Number) arg).intValue();
                ChatFragmentBinding chatFragmentBinding = this.fragment.binding;
                ChatUi chatUi = null;
                if (chatFragmentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter recyclerView = chatFragmentBinding.conDetailRecycler.getAdapter();
                // An adapter that is not an ItemAdapter is treated like no adapter, so the lookup
                // yields null instead of failing the cast.
                if (!(recyclerView instanceof ItemAdapter)) {
                    recyclerView = null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) recyclerView;
                if (itemAdapter != null) {
                    List list = itemAdapter.items;
                    if (list != null) {
                        // getOrNull returns null for a position outside the list, which selects
                        // the last layout id below.
                        chatUi = (ChatUi) kotlin.collections.CollectionsKt.getOrNull(list, intValue);
                    }
                }
                // View type 5 is checked before isMind. Example: a null item, or one with isMind
                // false and another view type, gives the third id.
                return chatUi != null && chatUi.viewType == 5 ? 2131558453 : chatUi != null && chatUi.isMind ? 2131558447 : 2131558446;
            }
            case 1: {
                // Merges the Firestore changes into the adapter's list
                List<ModelChange> list2 = (List) arg;
                if (list2 != null) {
                    // A null or empty batch changes nothing: the adapter, pendingItems and read
                    // state all stay as they are.
                    if (true ^ list2.isEmpty()) {
                        ChatFragment communicationActivity = this.fragment;
                        ChatFragmentBinding chatFragmentBinding2 = communicationActivity.binding;
                        if (chatFragmentBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemAdapter currentAdapter = (ItemAdapter) chatFragmentBinding2.conDetailRecycler.getAdapter();
                        List mergedItems = null;
                        // The adapter's list is copied, so the merge never edits the list the
                        // adapter is still showing. With no adapter, the merge starts from an
                        // empty list.
                        List currentItems = currentAdapter == null ? null : (List) currentAdapter.items;
                        if (currentItems == null) {
                            currentItems = new ArrayList();
                        }
                        else {
                            currentItems = kotlin.collections.CollectionsKt.toMutableList(currentItems);
                        }
                        // size is the item count before the merge, and it is compared with the
                        // last visible position further down.
                        int size = currentItems.size();
                        ArrayList<ModelChange> arrayList = new ArrayList<>();
                        for (Object obj : list2) {
                            ModelChange change = (ModelChange) obj;
                            // The empty if-body is the case that skips the removal list. Only
                            // REMOVED changes and changes whose model is selected get removed, so
                            // a selected model is removed whatever its change type.
                            if (!(change.changeType == DocumentChange.Type.REMOVED) && !((ChatUi) change.model).isSelected) {
                            }
                            else {
                                arrayList.add(change);
                            }
                        }
                        ArrayList<ChatUi> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (ModelChange modelChange : arrayList) {
                            arrayList2.add((ChatUi) modelChange.model);
                        }
                        ArrayList<ModelChange> arrayList3 = new ArrayList<>();
                        Iterator<ModelChange> iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            ModelChange next = iterator.next();
                            // MODIFIED changes supply replacement models. A selected MODIFIED
                            // model is also on the removal list, and removal runs first.
                            if (next.changeType == DocumentChange.Type.MODIFIED) {
                                arrayList3.add(next);
                            }
                        }
                        ArrayList<ChatUi> arrayList4 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                        for (ModelChange modelChange2 : arrayList3) {
                            arrayList4.add((ChatUi) modelChange2.model);
                        }
                        ArrayList<ModelChange> arrayList5 = new ArrayList<>();
                        for (Object obj2 : list2) {
                            ModelChange addedChange = (ModelChange) obj2;
                            if (addedChange.changeType == DocumentChange.Type.ADDED) {
                                ChatUi addedModel = (ChatUi) addedChange.model;
                                // Plain additions are unselected ADDED models that have no
                                // attachment or have an empty offlineDocId. They are appended
                                // later with addAll and are not matched against existing rows.
                                if (!addedModel.isSelected && (addedModel.attachment == null || UiHelpers.isEmptyOrNullString(addedModel.offlineDocId))) {
                                    arrayList5.add(addedChange);
                                }
                            }
                        }
                        ArrayList<ChatUi> copy = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList5, 10));
                        for (ModelChange modelChange3 : arrayList5) {
                            copy.add((ChatUi) modelChange3.model);
                        }
                        List addedItems = kotlin.collections.CollectionsKt.toMutableList(copy);
                        ArrayList<ModelChange> pendingChanges = new ArrayList<>();
                        for (Object obj2 : list2) {
                            ModelChange pendingChange = (ModelChange) obj2;
                            if (pendingChange.changeType == DocumentChange.Type.ADDED) {
                                ChatUi pendingModel = (ChatUi) pendingChange.model;
                                // An unselected ADDED item with an attachment and an offlineDocId
                                // that has text is handled as a pending upload. It replaces its
                                // offline row, and is appended below when it replaced none.
                                if (!pendingModel.isSelected && pendingModel.attachment != null && UiHelpers.isNotEmptyValue(pendingModel.offlineDocId)) {
                                    pendingChanges.add(pendingChange);
                                }
                            }
                        }
                        ArrayList<ChatUi> pendingModels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pendingChanges, 10));
                        for (ModelChange modelChange4 : pendingChanges) {
                            pendingModels.add((ChatUi) modelChange4.model);
                        }
                        List pendingUploads = kotlin.collections.CollectionsKt.toMutableList(pendingModels);
                        mergedItems = kotlin.collections.CollectionsKt.toMutableList(currentItems);
                        // The order is removals, then modifications, then pending uploads, then
                        // appends. Each list is passed with its isEmpty flag and a
                        // DiffFilterFunction of kind 5, 6 or 7 built over it.
                        ViewUtils.removeMatching((ArrayList<?>) mergedItems, (arrayList2.isEmpty()), new DiffFilterFunction(5, arrayList2));
                        ViewUtils.replaceMatching((ArrayList<?>) mergedItems, (arrayList4.isEmpty()), new DiffFilterFunction(6, arrayList4));
                        ViewUtils.replaceMatching((ArrayList<?>) mergedItems, (pendingUploads.isEmpty()), new DiffFilterFunction(7, (ArrayList) pendingUploads));
                        mergedItems.addAll(addedItems);
                        // minus drops pending models equal to any item already in mergedItems, so
                        // a pending upload that took its row's place is not added again.
                        mergedItems.addAll(kotlin.collections.CollectionsKt.minus((Iterable) pendingUploads, (Iterable) mergedItems));
                        // The merged list is sorted with SortComparator(14) and stored on the
                        // fragment, so the adapter shows the sorted order, not the merge order.
                        communicationActivity.pendingItems = kotlin.collections.CollectionsKt.sortedWith((List<ChatUi>) mergedItems, new SortComparator(14));
                        ChatFragmentBinding chatFragmentBinding3 = communicationActivity.binding;
                        if (chatFragmentBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.LayoutManager layoutManager = chatFragmentBinding3.conDetailRecycler.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)(layoutManager instanceof LinearLayoutManager ? layoutManager : null);
                        // Without a LinearLayoutManager the position is -5, which can never equal
                        // size - 1 (at least -1), so the card branch is taken.
                        int lastVisible = linearLayoutManager != null ? linearLayoutManager.findLastVisibleItemPosition() : -5;
                        // The diff is computed through the fragment's inputListener before
                        // setItems swaps in pendingItems, and it is dispatched after the swap, so
                        // the adapter's change notices follow the new list.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(communicationActivity.inputListener);
                        ChatFragmentBinding chatFragmentBinding4 = communicationActivity.binding;
                        if (chatFragmentBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemAdapter updatedAdapter = (ItemAdapter) chatFragmentBinding4.conDetailRecycler.getAdapter();
                        if (updatedAdapter != null) {
                            List newItems = communicationActivity.pendingItems;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newItems, "items");
                            updatedAdapter.setItems(newItems);
                            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(updatedAdapter));
                        }
                        // Example: with 20 items before the merge and position 19 last visible,
                        // refreshAdapterItems runs. With position 15 last visible, cardView is
                        // made visible instead.
                        if (lastVisible == size - 1) {
                            communicationActivity.refreshAdapterItems();
                        }
                        else {
                            ChatFragmentBinding chatFragmentBinding5 = communicationActivity.binding;
                            if (chatFragmentBinding5 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            UiHelpers.makeVisible(chatFragmentBinding5.cardView);
                        }
                        ChatVM viewModel = communicationActivity.getViewModel();
                        ArrayList<ChatUi> unreadMessages = new ArrayList<>();
                        for (Object obj2 : addedItems) {
                            ChatUi message = (ChatUi) obj2;
                            // Only plain added items are checked here, so pending uploads,
                            // modifications and isMind items are skipped. An isRead of null counts
                            // as unread.
                            if (!message.isMind && !kotlin.jvm.internal.Intrinsics.areEqual(message.isRead, Boolean.TRUE)) {
                                unreadMessages.add(message);
                            }
                        }
                        if (!unreadMessages.isEmpty()) {
                            ChatType chatType = viewModel.getChatType();
                            // Group chats need a non-empty group id. Direct chats and chat
                            // requests need a non-empty user id from auth, and a missing one falls
                            // back to an empty id, which is skipped. Any other chat type sends
                            // nothing.
                            if (chatType instanceof GroupChatType) {
                                GroupChatType groupChatType = (GroupChatType) chatType;
                                if (!UiHelpers.isEmptyOrNullString(groupChatType.id)) {
                                    android.support.v4.media.session.a_2.x(viewModel, (scope, continuation) -> MarkChatMessagesReadKt.markChatMessagesRead(viewModel, groupChatType, unreadMessages, (kotlin.coroutines.Continuation) continuation));
                                }
                            }
                            else if (chatType instanceof DirectChatType) {
                                DirectChatType directChatType = (DirectChatType) chatType;
                                String userId = StringUtils.uidOrDefault(viewModel.getAuth(), "");
                                if (!UiHelpers.isEmptyOrNullString(userId)) {
                                    android.support.v4.media.session.a_2.x(viewModel, (scope, continuation) -> SendChatMessageKt.sendChatMessage(viewModel, userId, directChatType, unreadMessages, (kotlin.coroutines.Continuation) continuation));
                                }
                            }
                            else if (chatType instanceof ChatRequest) {
                                ChatRequest chatRequest = (ChatRequest) chatType;
                                String requestUserId = StringUtils.uidOrDefault(viewModel.getAuth(), "");
                                if (!UiHelpers.isEmptyOrNullString(requestUserId)) {
                                    android.support.v4.media.session.a_2.x(viewModel, (scope, continuation) -> SendPendingMessageKt.sendPendingMessage(viewModel, requestUserId, chatRequest, unreadMessages, (kotlin.coroutines.Continuation) continuation));
                                }
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                TaggedEvent taggedEvent = (TaggedEvent) arg;
                ChatFragment chatFragment2 = this.fragment;
                ChatFragmentBinding binding = chatFragment2.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getClass() forces a null check, so a null event throws NullPointerException here
                // instead of being treated as not loading.
                taggedEvent.getClass();
                // The input is disabled only while the event is a LoadingState, and any other
                // event enables it again.
                final boolean loading = taggedEvent instanceof LoadingState;
                ((ChatInputView) binding.chatInput).setEnabled(!loading);
                if (loading) {
                    // A new toast is made for every LoadingState event, with a fixed string
                    // resource as its text.
                    final Toast makeText = Toast.makeText(chatFragment2.getContext(), chatFragment2.getString(2131886724), 1);
                    makeText.setGravity(17, 0, 0);
                    makeText.show();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ConsumableEvent consumableEvent = (ConsumableEvent) arg;
                if (consumableEvent != null) {
                    // When consume() returns null, nothing is shown.
                    TaggedEvent taggedEvent2 = (TaggedEvent) consumableEvent.consume();
                    if (taggedEvent2 != null) {
                        final boolean isError = taggedEvent2 instanceof ErrorEvent;
                        ChatFragment chatFragment3 = this.fragment;
                        // An ErrorEvent shows a fixed string resource and ignores its message. A
                        // MessageEvent shows its message_, or "" when that is null, and other
                        // events show nothing.
                        if (isError) {
                            Toast.makeText(chatFragment3.getContext(), chatFragment3.getString(2131886361), 0).show();
                        }
                        else if (taggedEvent2 instanceof MessageEvent) {
                            Toast.makeText(chatFragment3.getContext(), ViewUtils.orDefault(taggedEvent2.message_, ""), 1).show();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
