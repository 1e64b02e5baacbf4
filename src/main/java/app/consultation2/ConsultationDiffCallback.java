/*
 * Supplies a RecyclerView diff with two lists: the items the owner fragment's recycler adapter
 * already holds, and the owner's pendingItems that are to replace them. The kind field decides how
 * owner is cast, and every method switches on it the same way. currentList reaches the adapter
 * through the owner's binding on each call. Nothing is cached, so each call reflects pendingItems
 * and the adapter as they are at that moment. c compares items by id only, while a passes whole
 * elements to z7.k_2.a.
 */
package app.consultation2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import K3.ItemAdapter;
import app.consultation.assign.ChatFragment;
import app.ui.base.BaseFragment;
import app.ui.binding.ChatInputBinding;
import app.lambdas.ChatFragmentBinding;

// Diffs the adapter's current items against the owner's pending items.
public final class ConsultationDiffCallback extends androidx.recyclerview.widget.d_2 {

    /**
     * kind 0 means owner is a ConsultFragment and any other value means a ChatFragment.
     * A mismatch fails with ClassCastException on the first call.
     */
    public final int kind;
    /**
     * Source of pendingItems and binding for every method; its runtime type must match kind.
     */
    public final BaseFragment owner;

    public ConsultationDiffCallback(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }

    /**
     * Reads the element at oldPosition from the adapter's list and the one at newPosition from
     * pendingItems, both through n7.k_2.E0, and returns z7.k_2.a on the pair. Unlike c, it hands
     * over whole elements rather than their ids.
     */
    @Override
    public final boolean a(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                ConsultFragment consultationDetailFragment = (ConsultFragment) this.owner;
                return z7.k_2.a(n7.k_2.E0(oldPosition, currentList()), n7.k_2.E0(newPosition, consultationDetailFragment.pendingItems));
            default:
                ChatFragment chatFragment = (ChatFragment) this.owner;
                return z7.k_2.a(n7.k_2.E0(oldPosition, currentList()), n7.k_2.E0(newPosition, chatFragment.pendingItems));
        }
    }

    /**
     * Compares only the id fields. When the element read at either position is null, null stands
     * in for its id, so a null element does not throw here; such a pair gets whatever z7.k_2.a
     * returns for those values.
     */
    @Override
    public final boolean c(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                ChatUi oldChatUi = (ChatUi) n7.k_2.E0(oldPosition, currentList());
                String id = oldChatUi != null ? oldChatUi.id : null;
                ConsultFragment consultationDetailFragment = (ConsultFragment) this.owner;
                ChatUi chatUiListItem = (ChatUi) n7.k_2.E0(newPosition, consultationDetailFragment.pendingItems);
                return z7.k_2.a(id, chatUiListItem != null ? chatUiListItem.id : null);
            default:
                ChatUi oldChatUi2 = (ChatUi) n7.k_2.E0(oldPosition, currentList());
                String id2 = oldChatUi2 != null ? oldChatUi2.id : null;
                ChatFragment chatFragment = (ChatFragment) this.owner;
                ChatUi chatUiListItem2 = (ChatUi) n7.k_2.E0(newPosition, chatFragment.pendingItems);
                return z7.k_2.a(id2, chatUiListItem2 != null ? chatUiListItem2.id : null);
        }
    }

    /**
     * Size of the owner's pendingItems, read again on each call; this is the same list that a and
     * c index by newPosition.
     */
    @Override
    public final int j() {
        switch (this.kind) {
            case 0:
                return ((ConsultFragment) owner).pendingItems.size();
            default:
                return ((ChatFragment) owner).pendingItems.size();
        }
    }

    /**
     * Size of the adapter's list, reached by the same binding, adapter and items path as
     * currentList, so it matches the list that a and c index by oldPosition. It is 0 when the
     * recycler has no adapter or the adapter's items are null.
     */
    @Override
    public final int k() {
        switch (this.kind) {
            case 0:
                {
                    ChatInputBinding chatInputBinding = ((ConsultFragment) owner).binding;
                    // A null binding calls z7.k_2.n with the field name and then executes throw
                    // null, which raises a NullPointerException if that call returns.
                    if (chatInputBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = chatInputBinding.conDetailRecycler;
                    z7.k_2.e(recyclerView, "conDetailRecycler");
                    ItemAdapter itemAdapter = (ItemAdapter) recyclerView.getAdapter();
                    if (itemAdapter != null) {
                        List items = itemAdapter.items;
                        if (items != null) {
                            return items.size();
                        }
                    }
                    return 0;
                }
            default:
                {
                    ChatFragmentBinding chatFragmentBinding = ((ChatFragment) owner).binding;
                    if (chatFragmentBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = (RecyclerView) chatFragmentBinding.recyclerView;
                    z7.k_2.e(recyclerView2, "conDetailRecycler");
                    ItemAdapter itemAdapter2 = (ItemAdapter) recyclerView2.getAdapter();
                    if (itemAdapter2 != null) {
                        List items2 = itemAdapter2.items;
                        if (items2 != null) {
                            return items2.size();
                        }
                    }
                    return 0;
                }
        }
    }

    /**
     * Returns the adapter's own items list, not a copy, for the owner chosen by kind; the binding
     * path and null handling are the same as in k.
     */
    public final List currentList() {
        switch (this.kind) {
            case 0:
                {
                    ChatInputBinding chatInputBinding = ((ConsultFragment) owner).binding;
                    if (chatInputBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = chatInputBinding.conDetailRecycler;
                    z7.k_2.e(recyclerView, "conDetailRecycler");
                    ItemAdapter itemAdapter = (ItemAdapter) recyclerView.getAdapter();
                    List items;
                    if (itemAdapter != null) {
                        items = itemAdapter.items;
                        if (items != null) {
                            return items;
                        }
                    }
                    // With no adapter or a null items list, falls back to n7.s_2.f instead of
                    // returning null, so a and c always get a list to index.
                    items = n7.s_2.f;
                    return items;
                }
            default:
                {
                    ChatFragmentBinding chatFragmentBinding = ((ChatFragment) owner).binding;
                    if (chatFragmentBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = (RecyclerView) chatFragmentBinding.recyclerView;
                    z7.k_2.e(recyclerView2, "conDetailRecycler");
                    ItemAdapter itemAdapter2 = (ItemAdapter) recyclerView2.getAdapter();
                    List items2;
                    if (itemAdapter2 != null) {
                        items2 = itemAdapter2.items;
                        if (items2 != null) {
                            return items2;
                        }
                    }
                    items2 = n7.s_2.f;
                    return items2;
                }
        }
    }
}
