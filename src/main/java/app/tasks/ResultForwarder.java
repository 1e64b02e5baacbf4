/*
 * Collects Result values from a flow into two LiveData targets. On success, the ConsultationDetail
 * inside is paired with the stored ConsultationUi and set on stateLiveData. Then, for success and
 * failure alike, AppUtils maps the Result to a state value that is set on resultLiveData. kind
 * chooses how the detail is found: 0 takes the success value itself, and any other number takes
 * the data field of a SnapshotItem.
 */
package app.tasks;

import app.consultation.ConsultationUi;
import app.consultation.ConsultationDetail;
import app.consultation.model.ConsultationDetailUi;
import app.consultation.model.SnapshotItem;
import app.injection.Result;
import app.ui.util.UiHelpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ResultForwarder implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation consultations) {
        // Only 0 is matched; 1, 2 or -1 all take the default branch.
        switch (this.kind) {
            case 0: {
                Result res = (Result) value;
                if (res.isSuccess()) {
                    LiveData liveData = this.stateLiveData;
                    // The fields are typed MutableLiveData, so this test is false only when the
                    // field is null. A null target is then skipped.
                    if (!(liveData instanceof MutableLiveData)) {
                        liveData = null;
                    }
                    if (liveData != null) {
                        Object orNull = res.getOrNull();
                        // A success must carry a non-null ConsultationDetail (observeConsultation's
                        // value). Otherwise it throws NullPointerException or
                        // ClassCastException.
                        Intrinsics.checkNotNull(orNull);
                        Object body = orNull;
                        Intrinsics.checkNotNull(body);
                        MutableLiveData mutableLiveData = (MutableLiveData) liveData;
                        ConsultationDetail consultationDetail = (ConsultationDetail) body;
                        ConsultationUi consultationUi = this.source;
                        // setValue is a LiveData call that must run on the main thread, so this
                        // collector has to be run there.
                        mutableLiveData.setValue(new ConsultationDetailUi(consultationDetail,consultationUi));
                    }
                }
                // This runs even when the result failed. Example: a failed Result leaves
                // stateLiveData as it was and updates only resultLiveData.
                LiveData liveData = this.resultLiveData;
                if (!(liveData instanceof MutableLiveData)) {
                    liveData = null;
                }
                if (liveData != null) {
                    // The detail is set before the mapped state, so an observer of resultLiveData
                    // that reads stateLiveData sees the new detail.
                    Object state = app.util.AppUtils.Companion.mapResultToState(res, null);
                    ((MutableLiveData) liveData).setValue(state);
                }
                return Unit.INSTANCE;
            }
            default: {
                Result result = (Result) value;
                if (result.isSuccess()) {
                    LiveData liveData2 = this.stateLiveData;
                    if (!(liveData2 instanceof MutableLiveData)) {
                        liveData2 = null;
                    }
                    if (liveData2 != null) {
                        Object orNull = result.getOrNull();
                        // A success here must carry a SnapshotItem whose data is a non-null
                        // ConsultationDetail. Example: a SnapshotItem with null data throws
                        // NullPointerException at the next check.
                        Intrinsics.checkNotNull(orNull);
                        Object body = ((SnapshotItem) orNull).data;
                        Intrinsics.checkNotNull(body);
                        MutableLiveData mutableLiveData = (MutableLiveData) liveData2;
                        ConsultationDetail consultationDetail = (ConsultationDetail) body;
                        ConsultationUi consultationUi = this.source;
                        mutableLiveData.setValue(new ConsultationDetailUi(consultationDetail,consultationUi));
                    }
                }
                LiveData liveData = this.resultLiveData;
                if (!(liveData instanceof MutableLiveData)) {
                    liveData = null;
                }
                if (liveData != null) {
                    // As in branch 0, the state is set whether the result succeeded or failed.
                    Object state = app.util.AppUtils.Companion.mapResultToState(result, null);
                    ((MutableLiveData) liveData).setValue(state);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The first LiveData becomes the detail target and the second the state target. i becomes
     * kind, which chooses the branch in emit.
     */
    public ResultForwarder(MutableLiveData mutableLiveData, MutableLiveData mutableLiveData2, ConsultationUi consultationUi, int i) {
        this.kind = i;
        this.stateLiveData = mutableLiveData;
        this.resultLiveData = mutableLiveData2;
        this.source = consultationUi;
    }

    public final MutableLiveData resultLiveData;
    public final MutableLiveData stateLiveData;
    /**
     * Paired with each ConsultationDetail in the ConsultationDetailUi that is set on
     * stateLiveData.
     */
    public final ConsultationUi source;

    public final int kind;
}
