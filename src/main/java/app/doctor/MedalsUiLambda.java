/*
 * Callbacks for DoctorMedalsListFragment's medal list. The non-zero kind handles each
 * medalsHistory Result: it turns the refresh spinner on only when the Result maps to a
 * LoadingState, then hands a new kind 0 instance to result.onSuccess. Kind 0 takes the
 * SnapshotItem from that call and puts its data list into the RecyclerView's ItemAdapter. Both
 * kinds read the fragment's binding and throw if it is still null.
 */
package app.doctor;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import K3.ItemAdapter;
import app.consultation.model.SnapshotItem;
import app.injection.LoadingState;
import app.injection.Result;
import app.util.AppUtils;
import app.views.ClinicListBinding;

import java.util.List;

public final class MedalsUiLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 applies a SnapshotItem to the list; any other value handles a whole Result.
     */
    public final int kind;
    public final DoctorMedalsListFragment fragment;

    public MedalsUiLambda(DoctorMedalsListFragment doctorMedalsListFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = doctorMedalsListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SnapshotItem snapshotItem = (SnapshotItem) obj;
                    Intrinsics.checkNotNullParameter(snapshotItem, "data");
                    ClinicListBinding clinicListBinding = this.fragment.binding;
                    if (clinicListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) clinicListBinding.recyclerView).getAdapter();
                    // If no adapter is installed yet, the data is dropped.
                    if (itemAdapter != null) {
                        // data must be a List, otherwise this cast throws ClassCastException.
                        itemAdapter.setItems((List) snapshotItem.data);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Result result = (Result) obj;
                    DoctorMedalsListFragment doctorMedalsListFragment = this.fragment;
                    ClinicListBinding clinicListBinding2 = doctorMedalsListFragment.binding;
                    if (clinicListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) clinicListBinding2.refreshLayout;
                    Intrinsics.checkNotNull(result);
                    // Any mapped state other than LoadingState turns the spinner off, so the
                    // refresh indicator clears on whatever follows the loading state.
                    refreshLayout.setRefreshing(AppUtils.Companion.mapResultToState(result, null) instanceof LoadingState);
                    // A fresh kind 0 lambda for the same fragment is built on each Result.
                    result.onSuccess(new MedalsUiLambda(doctorMedalsListFragment, 0));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
