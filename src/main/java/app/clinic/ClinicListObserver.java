/*
 * Feeds ClinicListVM's LiveData into ClinicListFragment's views. Kind 0 passes each TaggedEvent to
 * the LinearIndicatorView, and any other kind replaces the ItemAdapter's items with the new clinic
 * list. Both branches throw when the fragment's binding is still null.
 */
package app.clinic;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.injection.TaggedEvent;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClinicListObserver implements Observer {
    // Selects which of the two observed values this instance handles.
    public final int kind;
    /**
     * The fragment whose binding is read on each change.
     */
    public final ClinicListFragment fragment;

    public ClinicListObserver(ClinicListFragment clinicListFragment, int i) {
        this.kind = i;
        this.fragment = clinicListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ClinicListFragment clinicListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                Intrinsics.checkNotNullParameter(clinicListFragment, "this$0");
                ClinicListBinding clinicListBinding = clinicListFragment.binding;
                // Every event, null included, is passed straight to the indicator.
                if (clinicListBinding != null) {
                    ((LinearIndicatorView) clinicListBinding.indicatorView).updateIndicatorState(taggedEvent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(clinicListFragment, "this$0");
                ClinicListBinding clinicListBinding2 = clinicListFragment.binding;
                if (clinicListBinding2 != null) {
                    ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) clinicListBinding2.recyclerView).getAdapter();
                    // A list that arrives before onViewReady has set the adapter is dropped.
                    if (itemAdapter != null) {
                        // A null list throws here, before setItems is reached.
                        Intrinsics.checkNotNull(list);
                        itemAdapter.setItems(list);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
