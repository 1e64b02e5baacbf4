/*
 * A one-argument observer for the discussion list screen; its kind fixes what the incoming value
 * is. Kind 0 takes a PagedList and submits it to the list's paged adapter. Kind 1 takes an Integer
 * that picks one of three MaterialButtons to mark selected. Every other kind takes a TaggedEvent
 * that stops the pull-to-refresh spinner, updates the progress indicator, and shows or hides a
 * text view. Each branch reads the fragment's binding, throws UninitializedPropertyAccessException
 * if it is not set yet, and otherwise returns Unit.
 */
package app.discuss;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import K3.PagedItemAdapter;
import app.injection.TaggedEvent;
import androidx.paging.PagedList;
import app.ui.binding.ListViewHolder;
import app.ui.util.UiHelpers;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscussListObserver extends Lambda implements Function1 {
    public final int kind;
    public final DiscussListFragment owner;

    public DiscussListObserver(DiscussListFragment discussListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = discussListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int ordinal = this.kind;
        if (ordinal == 0) {
            PagedList pagedContent = (PagedList) obj;
            ListViewHolder listViewHolder = this.owner.binding;
            if (listViewHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The recycler comes from the binding field consulAssignRecycler, and its adapter is
            // cast to PagedItemAdapter, so any other adapter type there throws ClassCastException.
            RecyclerView recyclerView = (RecyclerView) listViewHolder.consulAssignRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
            PagedItemAdapter listItemAdapter = (PagedItemAdapter) recyclerView.getAdapter();
            // When the recycler has no adapter, the incoming page is dropped without effect.
            if (listItemAdapter != null) {
                listItemAdapter.submitList(pagedContent);
            }
            return Unit.INSTANCE;
        }
        if (ordinal != 1) {
            DiscussListFragment discussListFragment2 = this.owner;
            TaggedEvent taggedEvent = (TaggedEvent) obj;
            ListViewHolder listViewHolder2 = discussListFragment2.binding;
            if (listViewHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SwipeRefreshLayout) listViewHolder2.swipeRefresh).setRefreshing(false);
            ListViewHolder listViewHolder3 = discussListFragment2.binding;
            if (listViewHolder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearIndicatorView) listViewHolder3.progressBar).updateIndicatorState(taggedEvent);
            // areEqual boxes 110 as an Integer, so only an Integer tag equal to 110 matches; a
            // Long 110 would not. On a match, the view held in the binding's backButton field is
            // shown; for any other tag it is hidden.
            if (Intrinsics.areEqual(taggedEvent.tag, 110)) {
                ListViewHolder listViewHolder4 = discussListFragment2.binding;
                if (listViewHolder4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppTextView noItemsView = (AppTextView) listViewHolder4.backButton;
                Intrinsics.checkNotNullExpressionValue(noItemsView, "backButton");
                UiHelpers.makeVisible(noItemsView);
            } else {
                ListViewHolder listViewHolder5 = discussListFragment2.binding;
                if (listViewHolder5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppTextView noItemsView = (AppTextView) listViewHolder5.backButton;
                Intrinsics.checkNotNullExpressionValue(noItemsView, "backButton");
                UiHelpers.setGone(noItemsView);
            }
            return Unit.INSTANCE;
        }
        DiscussListFragment discussListFragment3 = this.owner;
        Integer num = (Integer) obj;
        ListViewHolder listViewHolder6 = discussListFragment3.binding;
        if (listViewHolder6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) listViewHolder6.recycler).setSelected(false);
        ListViewHolder listViewHolder7 = discussListFragment3.binding;
        if (listViewHolder7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) listViewHolder7.errorLabel).setSelected(false);
        ListViewHolder listViewHolder8 = discussListFragment3.binding;
        if (listViewHolder8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) listViewHolder8.titleView).setSelected(false);
        if (num != null && num.intValue() == 1) {
            ListViewHolder listViewHolder9 = discussListFragment3.binding;
            if (listViewHolder9 != null) {
                ((MaterialButton) listViewHolder9.recycler).setSelected(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (num != null && num.intValue() == 2) {
            ListViewHolder listViewHolder10 = discussListFragment3.binding;
            if (listViewHolder10 != null) {
                ((MaterialButton) listViewHolder10.errorLabel).setSelected(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (num != null && num.intValue() == 3) {
            ListViewHolder listViewHolder11 = discussListFragment3.binding;
            if (listViewHolder11 != null) {
                ((MaterialButton) listViewHolder11.titleView).setSelected(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
