/*
 * Routes the two LiveData streams of ClinicDetailVM into ClinicDetailFragment's views. Kind 0
 * turns a TaggedEvent into the refresh spinner state and footer text, and any other kind hands a
 * PagedList of doctors to the recycler's PagedItemAdapter. Both branches read the fragment's
 * binding and throw while it is still null.
 */
package app.clinic;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import K3.PagedItemAdapter;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import androidx.paging.PagedList;
import app.ui.binding.ListScreenViewBinding;
import com.solletor.appui.widget.AppTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClinicDetailObserver implements Observer {
    // Selects which of the two observed values this instance handles.
    public final int kind;
    /**
     * The fragment whose binding is read on each change.
     */
    public final ClinicDetailFragment fragment;

    public ClinicDetailObserver(ClinicDetailFragment clinicDetailFragment, int i) {
        this.kind = i;
        this.fragment = clinicDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TaggedEvent event = (TaggedEvent) obj;
                ClinicDetailFragment clinicDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(clinicDetailFragment, "this$0");
                ListScreenViewBinding listScreenViewBinding = clinicDetailFragment.binding;
                if (listScreenViewBinding != null) {
                    // The spinner stays on only for a LoadingState. Any other event, and null,
                    // turns it off, which also ends a pull-to-refresh.
                    listScreenViewBinding.refreshLayout.setRefreshing(event != null && event instanceof LoadingState);
                    if (event instanceof LoadingState) {
                        AppTextView appTextView = (AppTextView) listScreenViewBinding.footerView;
                        // A new load clears any footer message left by an earlier event.
                        appTextView.setText("");
                        return;
                    } else if (event instanceof ErrorEvent) {
                        // Only an ErrorEvent whose tag equals 110 shows the string resource. Other
                        // errors keep the footer as it was.
                        if (Intrinsics.areEqual(event.tag, 110)) {
                            AppTextView appTextView2 = (AppTextView) listScreenViewBinding.footerView;
                            appTextView2.setText(2131886648);
                            return;
                        }
                        return;
                    } else if (event instanceof IdleEvent) {
                        // Apart from hiding the spinner, an IdleEvent changes nothing.
                        return;
                    } else {
                        if (event instanceof MessageEvent) {
                            AppTextView appTextView3 = (AppTextView) listScreenViewBinding.footerView;
                            // A MessageEvent shows its own message_ text. A null event matches
                            // none of the branches and only hides the spinner.
                            appTextView3.setText(event.message_);
                            return;
                        }
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Every kind other than 0 ends up here.
            default: {
                PagedList pagedItems = (PagedList) obj;
                ClinicDetailFragment clinicDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(clinicDetailFragment, "this$0");
                ListScreenViewBinding listScreenViewBinding2 = clinicDetailFragment.binding;
                if (listScreenViewBinding2 != null) {
                    RecyclerView recyclerView = listScreenViewBinding2.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "doctorSearchRecycler");
                    PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                    // When a list arrives before onViewReady has set the adapter, it is dropped.
                    if (pagedItemAdapter != null) {
                        pagedItemAdapter.submitList(pagedItems);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
