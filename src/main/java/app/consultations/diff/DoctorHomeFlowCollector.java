/*
 * Flow collector for a DoctorHomeVM whose branch is fixed by caseId. In case 0 it takes a
 * successful Result holding a list of ModelChange entries and splits them by Firestore change
 * type. It applies removals, then modifications, then additions to the view model's pendingItems,
 * and passes the resulting size with countState to a_2.H. Every other caseId maps the Result to a
 * state through AppUtils, with TRUE for case 1 and FALSE otherwise, and passes it with
 * statusChangeState to a_2.H.
 */
package app.consultations.diff;

import app.tasks.DiffFilterFunction;
import kotlin.collections.CollectionsKt;
import app.consultation.ConsultationUi;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.injection.Result;
import kotlin.Unit;
import app.query.ModelChange;
import app.read.options.ViewUtils;
import app.util.AppUtils;
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM;
import com.google.firebase.firestore.DocumentChange;

import java.util.ArrayList;
import java.util.List;

public final class DoctorHomeFlowCollector implements FlowCollector {
    public final int caseId;
    public final DoctorHomeVM viewModel;

    public DoctorHomeFlowCollector(DoctorHomeVM doctorHomeVM, int caseId) {
        this.caseId = caseId;
        this.viewModel = doctorHomeVM;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0: {
                Result result = (Result) obj;
                // A failed Result, or a successful one whose value is null, leaves pendingItems
                // and countState untouched.
                if (result.isSuccess()) {
                    Iterable<ModelChange> iterable = (List) result.getOrNull();
                    if (iterable != null) {
                        ArrayList<ModelChange> removedChanges = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            if (change.changeType == DocumentChange.Type.REMOVED) {
                                removedChanges.add(change);
                            }
                        }
                        // collectionSizeOrDefault returns the size of a Collection and 10 only for
                        // other Iterables, so this list is sized exactly to the filtered changes.
                        ArrayList<ConsultationUi> removed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedChanges, 10));
                        for (ModelChange change : removedChanges) {
                            removed.add((ConsultationUi) change.model);
                        }
                        ArrayList<ModelChange> modifiedChanges = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            if (change.changeType == DocumentChange.Type.MODIFIED) {
                                modifiedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> modified = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiedChanges, 10));
                        for (ModelChange change : modifiedChanges) {
                            modified.add((ConsultationUi) change.model);
                        }
                        DoctorHomeVM doctorHomeVM = this.viewModel;
                        // Removals and replacements run before additions, so models added in this
                        // batch are never seen by either filter; each call also receives whether
                        // its model list is empty.
                        ViewUtils.removeMatching(doctorHomeVM.pendingItems, removed.isEmpty(), new DiffFilterFunction(1, removed));
                        ViewUtils.replaceMatching(doctorHomeVM.pendingItems, modified.isEmpty(), new DiffFilterFunction(2, modified));
                        ArrayList<ModelChange> addedChanges = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            if (change.changeType == DocumentChange.Type.ADDED) {
                                addedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedChanges, 10));
                        for (ModelChange change : addedChanges) {
                            added.add((ConsultationUi) change.model);
                        }
                        ViewUtils.addItems(doctorHomeVM.pendingItems, added);
                        // The size is read after all three updates, so countState reflects the
                        // list as it ends up after this batch.
                        android.support.v4.media.session.a_2.H(doctorHomeVM.countState, this.viewModel.pendingItems.size());
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                android.support.v4.media.session.a_2.H(this.viewModel.statusChangeState, AppUtils.Companion.mapResultToState((Result) obj, Boolean.TRUE));
                return Unit.INSTANCE;
            // Any caseId other than 0 or 1 lands here, and differs from case 1 only in passing
            // FALSE instead of TRUE.
            default:
                android.support.v4.media.session.a_2.H(this.viewModel.statusChangeState, AppUtils.Companion.mapResultToState((Result) obj, Boolean.FALSE));
                return Unit.INSTANCE;
        }
    }
}
