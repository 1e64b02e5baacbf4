/*
 * A LiveData observer for the doctor rating fragment, where $rpc$id chooses what it receives.
 * Selector 0 takes TaggedEvent load states: it stops the pull-to-refresh spinner, passes the event
 * to the linear indicator, and shows the empty text only for an ErrorEvent tagged 110, hiding it
 * for loading and for other errors. Any other selector takes a PagedList of ratings and submits it
 * to the recycler's PagedItemAdapter. Every read of the fragment's binding throws an
 * uninitialized-property exception while binding is null, so the observer must only fire while the
 * view exists.
 */
package app.doctor;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import androidx.paging.PagedList;
import K3.PagedItemAdapter;
import app.ui.util.UiHelpers;
import app.view.ViewModelLazy;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.doctor.DoctorRateFragment;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import kotlin.jvm.internal.Intrinsics;

public final class RateStateObserver implements Observer<Object> {
    /**
     * 0 makes this a load-state observer; any other value makes it a list observer.
     */
    public final /* synthetic */ int $rpc$id;
    public final /* synthetic */ DoctorRateFragment this$0;

    public /* synthetic */ RateStateObserver(DoctorRateFragment doctorRateFragment, int i) {
        this.$rpc$id = i;
        this.this$0 = doctorRateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DoctorRateFragment doctorRateFragment;
        ViewModelLazy viewModelLazy;
        switch (this.$rpc$id) {
            case 0:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                DoctorRateFragment doctorRateFragment2 = this.this$0;
                viewModelLazy = doctorRateFragment2.binding;
                // The refresh spinner is stopped for every event type, before the event's class is
                // inspected.
                if (viewModelLazy != null) {
                    ((SwipeRefreshLayout) viewModelLazy.refreshLayout).setRefreshing(false);
                    viewModelLazy = doctorRateFragment2.binding;
                    if (viewModelLazy != null) {
                        ((LinearIndicatorView) viewModelLazy.indicator).updateIndicatorState(taggedEvent);
                        // Loading hides the empty text, so an earlier empty message does not stay
                        // on screen while results arrive.
                        if (taggedEvent instanceof LoadingState) {
                            viewModelLazy = doctorRateFragment2.binding;
                            if (viewModelLazy != null) {
                                AppTextView appTextView = (AppTextView) viewModelLazy.emptyText;
                                Intrinsics.checkNotNullExpressionValue(appTextView, "rateEmptyTV");
                                UiHelpers.setGone(appTextView);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (taggedEvent instanceof ErrorEvent) {
                            // Only tag 110 counts as the empty case: an ErrorEvent tagged 110
                            // shows rateEmptyTV, and one with any other tag or a null tag hides
                            // it, since areEqual treats null as unequal.
                            if (Intrinsics.areEqual(taggedEvent.tag, Integer.valueOf(110))) {
                                viewModelLazy = doctorRateFragment2.binding;
                                if (viewModelLazy != null) {
                                    AppTextView appTextView2 = (AppTextView) viewModelLazy.emptyText;
                                    Intrinsics.checkNotNullExpressionValue(appTextView2, "rateEmptyTV");
                                    UiHelpers.makeVisible(appTextView2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                viewModelLazy = doctorRateFragment2.binding;
                                if (viewModelLazy != null) {
                                    AppTextView appTextView3 = (AppTextView) viewModelLazy.emptyText;
                                    Intrinsics.checkNotNullExpressionValue(appTextView3, "rateEmptyTV");
                                    UiHelpers.setGone(appTextView3);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else if (taggedEvent instanceof IdleEvent) {
                        } else if (taggedEvent instanceof MessageEvent) {
                        }
                        // IdleEvent and MessageEvent leave the empty text as it was; only the
                        // spinner and the indicator react to them.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // List branch: the incoming PagedList goes straight to the adapter already set on
                // the recycler.
                PagedList pagingData = (PagedList) obj;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                doctorRateFragment = this.this$0;
                viewModelLazy = doctorRateFragment.binding;
                if (viewModelLazy != null) {
                    RecyclerView recyclerView = (RecyclerView) viewModelLazy.recycler;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rateRecycler");
                    PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                    // If no adapter is set yet, the list is dropped and not kept for later.
                    if (pagedItemAdapter != null) {
                        pagedItemAdapter.submitList(pagingData);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
