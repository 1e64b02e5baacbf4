package app.doctor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import K3.ItemAdapter;
import app.consultation.model.SnapshotItem;
import app.injection.LoadingState;
import app.injection.Result;
import app.util.AppUtils;
import app.views.ClinicListBinding;

import java.util.List;

/**
 * Kind 1 handles a history Result: it sets the refresh spinner and, on success, passes the data to
 * a kind 0 instance. Kind 0 puts the items into the list adapter.
 */
public final class MedalsUiLambda extends z7.l_2 implements y7.c_2 {
    public final int kind;
    public final DoctorMedalsListFragment fragment;

    public MedalsUiLambda(DoctorMedalsListFragment doctorMedalsListFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = doctorMedalsListFragment;
    }

    @Override
    public final Object d(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SnapshotItem snapshotItem = (SnapshotItem) obj;
                    z7.k_2.f(snapshotItem, "data");
                    ClinicListBinding clinicListBinding = this.fragment.binding;
                    // The binding is assigned only in onViewReady, so reaching this point before
                    // that always ends in a throw.
                    if (clinicListBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) clinicListBinding.recyclerView).getAdapter();
                    // If no adapter is attached to the list, the items are dropped.
                    if (itemAdapter != null) {
                        itemAdapter.setItems((List) snapshotItem.items);
                    }
                    return m7.n_2.a;
                }
            default:
                {
                    Result result = (Result) obj;
                    DoctorMedalsListFragment doctorMedalsListFragment = this.fragment;
                    ClinicListBinding clinicListBinding2 = doctorMedalsListFragment.binding;
                    if (clinicListBinding2 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) clinicListBinding2.refreshLayout;
                    z7.k_2.c(result);
                    // The spinner stays on only while the result maps to a LoadingState. Every
                    // other state turns it off.
                    refreshLayout.setRefreshing(AppUtils.mapResultToState(result, null) instanceof LoadingState);
                    result.onSuccess(new MedalsUiLambda(doctorMedalsListFragment, 0));
                    return m7.n_2.a;
                }
        }
    }
}
