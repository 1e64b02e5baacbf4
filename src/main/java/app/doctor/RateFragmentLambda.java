/*
 * A callback for the doctor rating fragment with two behaviours chosen by $rpc$id. Selector 0
 * invalidates the data source behind the view model's current ratings PagedList. Any other
 * selector returns the fragment itself.
 */
package app.doctor;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.solletor.tabibipatients.ui.doctor.DoctorRateFragment;
import com.solletor.tabibipatients.ui.vm.DoctorRateVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateFragmentLambda extends Lambda<Object> implements Function0<Object> {
    public final /* synthetic */ int $rpc$id;
    public final /* synthetic */ DoctorRateFragment this$0;

    public RateFragmentLambda(DoctorRateFragment doctorRateFragment, int i) {
        super(0);
        this.$rpc$id = i;
        this.this$0 = doctorRateFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$rpc$id) {
            case 0:
                // viewModel is resolved lazily through getValue(), and ratings is read for its
                // current PagedList only.
                PagedList pagingData = (PagedList) ((DoctorRateVM) this.this$0.viewModel.getValue()).ratings.getValue();
                // While ratings holds null, or the list has no data source, there is nothing to
                // invalidate and the call only returns Unit.
                if (pagingData != null) {
                    DataSource config = pagingData.getDataSource();
                    if (config != null) {
                        config.invalidate();
                    }
                }
                return Unit.INSTANCE;
            default:
                return this.this$0;
        }
    }
}
