package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.discussion.SortComparator;

import app.read.options.ViewUtils;

import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
// not in the build yet: import androidx.recyclerview.widget.M;
import androidx.recyclerview.widget.RecyclerView;
// not in the build yet: import androidx.recyclerview.widget.W_2;

import app.injection.ErrorEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.ui.base.ConsumableEvent;
import app.consultation2.ChatUi;
import app.query.ModelChange;
import app.tasks.DiffFilterFunction;
import app.ui.util.UiHelpers;
// not in the build yet: import app.chat.MarkChatMessagesRead;
// not in the build yet: import app.chat.SendChatMessage;
// not in the build yet: import app.chat.SendPendingMessage;
import K3.ItemAdapter;
import com.solletor.tabibipatients.ui.widget.ChatInputView;
import com.solletor.tabibipatients.uicomman.model.ChatType;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import com.google.firebase.firestore.DocumentChange;
// not in the build yet: import chattype.ChatRequest;
// not in the build yet: import chattype.DirectChatType;
// not in the build yet: import chattype.GroupChatType;
// not in the build yet: import helpers.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * kind selects which branch d runs. 0 maps a position to a layout id, 1 merges a change list, and
 * 2 reacts to a TaggedEvent. Any other value falls to the default branch, which expects a
 * ConsumableEvent.
 */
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
                // If the adapter is missing or is not an ItemAdapter, chatUi stays null and the
                // last layout id below is returned.
                if (!(recyclerView instanceof ItemAdapter)) {
                    recyclerView = null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) recyclerView;
                if (itemAdapter != null) {
                    List list = itemAdapter.items;
                    if (list != null) {
                        chatUi = (ChatUi) kotlin.collections.CollectionsKt.getOrNull(list, intValue);
                    }
                }
                // viewType 5 is checked before isMind. These three ids must match the ids
                // ChatDialogHandler kind 0 tests when it builds view holders.
                return chatUi != null && chatUi.viewType == 5 ? 2131558453 : chatUi != null && chatUi.isMind ? 2131558447 : 2131558446;
            }
            case 1: {
/* not in the build yet: the chat's live changes (ChatVM's change list, pendingItems, inputListener, the read-marking jobs)
                // Merges the Firestore changes into the adapter's list
                List<ModelChange> list2 = (List) arg;
                // A null or empty change list leaves the adapter alone and marks nothing as read.
                if (list2 != null) {
                    if (true ^ list2.isEmpty()) {
                        ChatFragment communicationActivity = this.fragment;
                        ChatFragmentBinding chatFragmentBinding2 = communicationActivity.binding;
                        if (chatFragmentBinding2 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        ItemAdapter currentAdapter = (ItemAdapter) ((RecyclerView) chatFragmentBinding2.recyclerView).getAdapter();
                        List mergedItems = null;
                        List currentItems = currentAdapter == null ? null : (List) currentAdapter.items;
                        if (currentItems == null) {
                            currentItems = new ArrayList();
                        }
                        else {
                            currentItems = n7.k_2.U0(currentItems);
                        }
                        // This is the item count before merging. It is compared with the last
                        // visible position further down to decide whether to follow new messages.
                        int size = currentItems.size();
                        ArrayList<ModelChange> arrayList = new ArrayList<>();
                        for (Object obj : list2) {
                            ModelChange change = (ModelChange) obj;
                            // A change is kept for removal if it is REMOVED or its model is
                            // selected, whatever its change type.
                            if (!(change.changeType == DocumentChange.Type.REMOVED) && !((ChatUi) change.model).isSelected) {
                            }
                            else {
                                arrayList.add(change);
                            }
                        }
                        ArrayList<ChatUi> arrayList2 = new ArrayList<>(n7.m_2.v0(arrayList));
                        for (ModelChange modelChange : arrayList) {
                            arrayList2.add((ChatUi) modelChange.model);
                        }
                        ArrayList<ModelChange> arrayList3 = new ArrayList<>();
                        Iterator<ModelChange> iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            ModelChange next = iterator.next();
                            // MODIFIED changes are taken whatever isSelected says, so a selected
                            // modified item appears in both the removal list and this replacement
                            // list.
                            if (next.changeType == DocumentChange.Type.MODIFIED) {
                                arrayList3.add(next);
                            }
                        }
                        ArrayList<ChatUi> arrayList4 = new ArrayList<>(n7.m_2.v0(arrayList3));
                        for (ModelChange modelChange2 : arrayList3) {
                            arrayList4.add((ChatUi) modelChange2.model);
                        }
                        ArrayList<ModelChange> arrayList5 = new ArrayList<>();
                        for (Object obj2 : list2) {
                            ModelChange addedChange = (ModelChange) obj2;
                            if (addedChange.changeType == DocumentChange.Type.ADDED) {
                                ChatUi addedModel = (ChatUi) addedChange.model;
                                // An unselected ADDED item is appended as new when it has no
                                // attachment or its offlineDocId is empty.
                                if (!addedModel.isSelected && (addedModel.attachment == null || UiHelpers.isEmptyText(addedModel.offlineDocId))) {
                                    arrayList5.add(addedChange);
                                }
                            }
                        }
                        ArrayList<ChatUi> copy = new ArrayList<>(n7.m_2.v0(arrayList5));
                        for (ModelChange modelChange3 : arrayList5) {
                            copy.add((ChatUi) modelChange3.model);
                        }
                        List addedItems = n7.k_2.U0(copy);
                        ArrayList<ModelChange> pendingChanges = new ArrayList<>();
                        for (Object obj2 : list2) {
                            ModelChange pendingChange = (ModelChange) obj2;
                            if (pendingChange.changeType == DocumentChange.Type.ADDED) {
                                ChatUi pendingModel = (ChatUi) pendingChange.model;
                                // An unselected ADDED item with an attachment and an offlineDocId
                                // that has text is handled as a pending upload. It is passed to
                                // replaceMatching and also appended below.
                                if (!pendingModel.isSelected && pendingModel.attachment != null && ViewUtils.hasText(pendingModel.offlineDocId)) {
                                    pendingChanges.add(pendingChange);
                                }
                            }
                        }
                        ArrayList<ChatUi> pendingModels = new ArrayList<>(n7.m_2.v0(pendingChanges));
                        for (ModelChange modelChange4 : pendingChanges) {
                            pendingModels.add((ChatUi) modelChange4.model);
                        }
                        List pendingUploads = n7.k_2.U0(pendingModels);
                        mergedItems = n7.k_2.U0(currentItems);
                        // The steps run in a fixed order: removals first, then modified items,
                        // then pending uploads replace their matches, and only then are new items
                        // appended.
                        ViewUtils.removeMatching((ArrayList<?>) mergedItems, (arrayList2.isEmpty()), new DiffFilterFunction(5, arrayList2));
                        ViewUtils.replaceMatching((ArrayList<?>) mergedItems, (arrayList4.isEmpty()), new DiffFilterFunction(6, arrayList4));
                        ViewUtils.replaceMatching((ArrayList<?>) mergedItems, (pendingUploads.isEmpty()), new DiffFilterFunction(7, pendingUploads));
                        mergedItems.addAll(addedItems);
                        mergedItems.addAll(pendingUploads);
                        // The merged list is sorted with SortComparator(14) and stored as
                        // pendingItems. The adapter receives that stored list below.
                        communicationActivity.pendingItems = n7.k_2.P0((List<ChatUi>) mergedItems, new SortComparator(14));
                        ChatFragmentBinding chatFragmentBinding3 = communicationActivity.binding;
                        if (chatFragmentBinding3 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        W_2 layoutManager = ((RecyclerView) chatFragmentBinding3.recyclerView).getLayoutManager();
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)(layoutManager instanceof LinearLayoutManager ? layoutManager : null);
                        // This is read before the adapter gets the new items, so it reflects the
                        // old rows. The fallback -5 can never equal size - 1, since that is at
                        // least -1.
                        int lastVisible = linearLayoutManager != null ? linearLayoutManager.L0() : -5;
                        androidx.recyclerview.widget.o_2 diffResult = androidx.recyclerview.widget.d_2.e(communicationActivity.inputListener);
                        ChatFragmentBinding chatFragmentBinding4 = communicationActivity.binding;
                        if (chatFragmentBinding4 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        ItemAdapter updatedAdapter = (ItemAdapter) ((RecyclerView) chatFragmentBinding4.recyclerView).getAdapter();
                        if (updatedAdapter != null) {
                            List newItems = communicationActivity.pendingItems;
                            z7.k_2.g(newItems, "items");
                            updatedAdapter.setItems(newItems);
                            diffResult.a(new androidx.recyclerview.widget.c_2(updatedAdapter));
                        }
                        // The list is refreshed only when the last old row was visible, e.g.
                        // position 9 with 10 old items. Otherwise cardView is shown and the scroll
                        // position is left alone.
                        if (lastVisible == size - 1) {
                            communicationActivity.refreshAdapterItems();
                        }
                        else {
                            ChatFragmentBinding chatFragmentBinding5 = communicationActivity.binding;
                            if (chatFragmentBinding5 == null) {
                                z7.k_2.n("binding");
                                throw null;
                            }
                            UiHelpers.show((CardView) chatFragmentBinding5.cardView);
                        }
                        ChatVM viewModel = communicationActivity.getViewModel();
                        ArrayList<ChatUi> unreadMessages = new ArrayList<>();
                        for (Object obj2 : addedItems) {
                            ChatUi message = (ChatUi) obj2;
                            // Only items added in this batch are checked. An item counts as unread
                            // if it is not isMind and isRead is not TRUE, so a null isRead counts
                            // as unread.
                            if (!message.isMind && !z7.k_2.a(message.isRead, Boolean.TRUE)) {
                                unreadMessages.add(message);
                            }
                        }
                        if (!unreadMessages.isEmpty()) {
                            // Each chat type starts its own job. A group needs a non-empty
                            // groupId, and a direct chat or request needs a non-empty user id from
                            // auth. Any other chat type sends nothing.
                            ChatType chatType = viewModel.chatType;
                            if (chatType instanceof GroupChatType) {
                                GroupChatType groupChatType = (GroupChatType) chatType;
                                if (!UiHelpers.isEmptyText(groupChatType.groupId)) {
                                    android.support.v4.media.session.a_2.x(viewModel, new MarkChatMessagesRead(viewModel, groupChatType, unreadMessages, null));
                                }
                            }
                            else if (chatType instanceof DirectChatType) {
                                DirectChatType directChatType = (DirectChatType) chatType;
                                String userId = StringUtils.userIdOrDefault(viewModel.auth, "");
                                if (!UiHelpers.isEmptyText(userId)) {
                                    android.support.v4.media.session.a_2.x(viewModel, new SendChatMessage(viewModel, userId, directChatType, unreadMessages, null));
                                }
                            }
                            else if (chatType instanceof ChatRequest) {
                                ChatRequest chatRequest = (ChatRequest) chatType;
                                String requestUserId = StringUtils.userIdOrDefault(viewModel.auth, "");
                                if (!UiHelpers.isEmptyText(requestUserId)) {
                                    android.support.v4.media.session.a_2.x(viewModel, new SendPendingMessage(viewModel, requestUserId, chatRequest, unreadMessages, null));
                                }
                            }
                        }
                    }
                }
*/ // not in the build yet (end)
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
/* not in the build yet: the view model's loading and message events
                TaggedEvent taggedEvent = (TaggedEvent) arg;
                ChatFragment chatFragment2 = this.fragment;
                ChatFragmentBinding binding = chatFragment2.binding;
                if (binding == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                // getClass makes a null event fail here, before the input state is touched.
                taggedEvent.getClass();
                final boolean loading = taggedEvent instanceof LoadingState;
                ((ChatInputView) binding.inputView).setEnabled(!loading);
                if (loading) {
                    final Toast makeText = Toast.makeText(chatFragment2.getContext(), chatFragment2.getString(2131886724), 1);
                    makeText.setGravity(17, 0, 0);
                    makeText.show();
                }
*/ // not in the build yet (end)
                return kotlin.Unit.INSTANCE;
            }
            default: {
/* not in the build yet: the view model's loading and message events
                ConsumableEvent consumableEvent = (ConsumableEvent) arg;
                // A null event, or a null result from consume, shows nothing. An ErrorEvent gets a
                // short toast with a fixed string. A MessageEvent gets a long toast with its
                // message, or an empty text if it has none.
                if (consumableEvent != null) {
                    TaggedEvent taggedEvent2 = (TaggedEvent) consumableEvent.consume();
                    if (taggedEvent2 != null) {
                        final boolean isError = taggedEvent2 instanceof ErrorEvent;
                        ChatFragment chatFragment3 = this.fragment;
                        if (isError) {
                            Toast.makeText(chatFragment3.getContext(), chatFragment3.getString(2131886361), 0).show();
                        }
                        else if (taggedEvent2 instanceof MessageEvent) {
                            Toast.makeText(chatFragment3.getContext(), UiHelpers.orDefault(taggedEvent2.message, ""), 1).show();
                        }
                    }
                }
*/ // not in the build yet (end)
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
