/*
 * Flow collector that folds batches of Firestore model changes into one of four consultation lists
 * of a DoctorHomeVM, chosen by caseId: 0 openConsultations, 1 ownConsultations, 2 openRequests,
 * any other value ownRequests. On a successful Result it copies the current list from the view
 * model, splits the changes by type, applies removals, then modifications, then appends additions,
 * and publishes the copy through liveList. Cases 0 and 2 first keep only changes whose
 * consultation passes the UiHelpers docId check; case 1 and the default take every change. After
 * each emit that does not throw, the Result mapped by AppUtils is pushed into liveSummary.
 */
package app.consultations.diff;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.tasks.DiffFilterFunction;
import kotlin.collections.CollectionsKt;
import app.consultation.ConsultationUi;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.injection.Result;
import kotlin.Unit;
import app.query.ModelChange;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM;
import com.google.firebase.firestore.DocumentChange;

import java.util.ArrayList;
import java.util.List;

public final class DoctorHomeListUpdater implements FlowCollector {
    /**
     * Picks the branch in emit; it is final, so one instance always updates the same view-model
     * list.
     */
    public final int caseId;
    /**
     * Receives the rebuilt list; when this field is null the list update is skipped, but
     * liveSummary is still set.
     */
    public final MutableLiveData liveList;
    /**
     * Receives the state mapped from every emitted Result, failures included.
     */
    public final MutableLiveData liveSummary;
    /**
     * Source of the base list in each case; emit only reads its LiveData values and never writes
     * them.
     */
    public final DoctorHomeVM viewModel;

    /**
     * The argument order is summary, list, view model, case, which differs from the field order;
     * swapping the two MutableLiveData arguments would send lists to the summary and states to the
     * list.
     */
    public DoctorHomeListUpdater(MutableLiveData liveSummary, MutableLiveData liveList, DoctorHomeVM viewModel, int caseId) {
        this.caseId = caseId;
        this.liveList = liveList;
        this.liveSummary = liveSummary;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The four cases differ only in which view-model list they start from and whether the
        // docId filter runs; the remove, replace and add steps are the same in each.
        switch (this.caseId) {
            case 0: {
                Result result = (Result) obj;
                // Only a successful Result touches the list; a failure goes straight to the
                // summary update below.
                if (result.isSuccess()) {
                    LiveData liveData = this.liveList;
                    // liveList is declared as MutableLiveData, so this instanceof fails only when
                    // the field is null, which turns the list update into a no-op.
                    if (!(liveData instanceof MutableLiveData)) {
                        liveData = null;
                    }
                    if (liveData != null) {
                        Object orNull = result.getOrNull();
                        // A successful Result with a null value throws NullPointerException here
                        // instead of counting as an empty batch, and the summary below is then not
                        // set either.
                        Intrinsics.checkNotNull(orNull);
                        // The success value is cast to a List of ModelChange without checking its
                        // elements; a wrong element type fails later at the cast inside the loop.
                        Iterable<ModelChange> iterable = (List) orNull;
                        // Only consultations that have no doctor id yet
                        ArrayList<ModelChange> unassigned = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            // The model is cast to ConsultationUi without a check, so a change
                            // carrying any other model type throws ClassCastException.
                            if (UiHelpers.isEmptyOrNullString(((ConsultationUi) change.model).docId)) {
                                unassigned.add(change);
                            }
                        }
                        // openConsultations is read again on every emit, so each batch is applied
                        // on top of whatever value the view model holds at that moment.
                        List list = (List) this.viewModel.openConsultations.getValue();
                        // The copy is a new ArrayList, or an empty one when the LiveData has no
                        // value yet, so the view model's own list object is never modified and
                        // setValue receives a new instance.
                        ArrayList current = list != null ? new ArrayList(list) : new ArrayList();
                        ArrayList<ModelChange> removedChanges = new ArrayList<>();
                        // Splitting works on unassigned, so a removal or modification for a
                        // consultation that fails the docId check is ignored and that item stays
                        // in the list unchanged.
                        for (ModelChange change : unassigned) {
                            if (change.changeType == DocumentChange.Type.REMOVED) {
                                removedChanges.add(change);
                            }
                        }
                        // Each type is split in two passes, first the changes and then their
                        // models; for example, changes typed ADDED, MODIFIED, ADDED, REMOVED give
                        // one removed, one modified and two added models.
                        ArrayList<ConsultationUi> removed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedChanges, 10));
                        for (ModelChange change : removedChanges) {
                            removed.add((ConsultationUi) change.model);
                        }
                        ArrayList<ModelChange> modifiedChanges = new ArrayList<>();
                        for (ModelChange change : unassigned) {
                            if (change.changeType == DocumentChange.Type.MODIFIED) {
                                modifiedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> modified = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiedChanges, 10));
                        for (ModelChange change : modifiedChanges) {
                            modified.add((ConsultationUi) change.model);
                        }
                        // Removals run before replacements, and both run before additions, so
                        // models added in this batch are never matched by either filter; each call
                        // also receives whether its model list is empty.
                        ViewUtils.removeMatching(current, removed.isEmpty(), new DiffFilterFunction(1, removed));
                        ViewUtils.replaceMatching(current, modified.isEmpty(), new DiffFilterFunction(2, modified));
                        ArrayList<ModelChange> addedChanges = new ArrayList<>();
                        for (ModelChange change : unassigned) {
                            if (change.changeType == DocumentChange.Type.ADDED) {
                                addedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedChanges, 10));
                        for (ModelChange change : addedChanges) {
                            added.add((ConsultationUi) change.model);
                        }
                        // addAll appends in batch order without a duplicate check, so an ADDED
                        // model that is already in current appears twice.
                        current.addAll(added);
                        ((MutableLiveData) liveData).setValue(current);
                    }
                }
                // This runs for success and failure alike, with null as the second argument to
                // mapResultToState, so liveSummary follows every emission.
                LiveData summaryData = this.liveSummary;
                if (!(summaryData instanceof MutableLiveData)) {
                    summaryData = null;
                }
                if (summaryData != null) {
                    ((MutableLiveData) summaryData).setValue(AppUtils.Companion.mapResultToState(result, null));
                }
                return Unit.INSTANCE;
            }
            // Starts from ownConsultations and applies every change, with no docId filter.
            case 1: {
                Result result = (Result) obj;
                if (result.isSuccess()) {
                    LiveData liveData = this.liveList;
                    if (!(liveData instanceof MutableLiveData)) {
                        liveData = null;
                    }
                    if (liveData != null) {
                        Object orNull = result.getOrNull();
                        Intrinsics.checkNotNull(orNull);
                        Iterable<ModelChange> iterable = (List) orNull;
                        // When the LiveData has no value, the diff starts from an empty list, so
                        // only ADDED changes can fill it on that emit.
                        List list = (List) this.viewModel.ownConsultations.getValue();
                        ArrayList current = list != null ? new ArrayList(list) : new ArrayList();
                        ArrayList<ModelChange> removedChanges = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            if (change.changeType == DocumentChange.Type.REMOVED) {
                                removedChanges.add(change);
                            }
                        }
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
                        // With no filter, a consultation is removed, replaced or added purely by
                        // its change type, whatever its docId holds.
                        ViewUtils.removeMatching(current, removed.isEmpty(), new DiffFilterFunction(1, removed));
                        ViewUtils.replaceMatching(current, modified.isEmpty(), new DiffFilterFunction(2, modified));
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
                        current.addAll(added);
                        ((MutableLiveData) liveData).setValue(current);
                    }
                }
                // The summary is reported the same way as in case 0, whether or not liveList was
                // null.
                LiveData summaryData = this.liveSummary;
                if (!(summaryData instanceof MutableLiveData)) {
                    summaryData = null;
                }
                if (summaryData != null) {
                    ((MutableLiveData) summaryData).setValue(AppUtils.Companion.mapResultToState(result, null));
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0, but the base list is openRequests.
            case 2: {
                Result result = (Result) obj;
                if (result.isSuccess()) {
                    LiveData liveData = this.liveList;
                    if (!(liveData instanceof MutableLiveData)) {
                        liveData = null;
                    }
                    if (liveData != null) {
                        Object orNull = result.getOrNull();
                        Intrinsics.checkNotNull(orNull);
                        Iterable<ModelChange> iterable = (List) orNull;
                        // Only consultations that have no doctor id yet
                        ArrayList<ModelChange> unassigned = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            if (UiHelpers.isEmptyOrNullString(((ConsultationUi) change.model).docId)) {
                                unassigned.add(change);
                            }
                        }
                        List list = (List) this.viewModel.openRequests.getValue();
                        ArrayList current = list != null ? new ArrayList(list) : new ArrayList();
                        ArrayList<ModelChange> removedChanges = new ArrayList<>();
                        for (ModelChange change : unassigned) {
                            if (change.changeType == DocumentChange.Type.REMOVED) {
                                removedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> removed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedChanges, 10));
                        for (ModelChange change : removedChanges) {
                            removed.add((ConsultationUi) change.model);
                        }
                        ArrayList<ModelChange> modifiedChanges = new ArrayList<>();
                        for (ModelChange change : unassigned) {
                            if (change.changeType == DocumentChange.Type.MODIFIED) {
                                modifiedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> modified = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiedChanges, 10));
                        for (ModelChange change : modifiedChanges) {
                            modified.add((ConsultationUi) change.model);
                        }
                        // For a batch holding a REMOVED change whose model fails the docId check
                        // and an ADDED change whose model passes it, only the addition reaches
                        // current here.
                        ViewUtils.removeMatching(current, removed.isEmpty(), new DiffFilterFunction(1, removed));
                        ViewUtils.replaceMatching(current, modified.isEmpty(), new DiffFilterFunction(2, modified));
                        ArrayList<ModelChange> addedChanges = new ArrayList<>();
                        for (ModelChange change : unassigned) {
                            if (change.changeType == DocumentChange.Type.ADDED) {
                                addedChanges.add(change);
                            }
                        }
                        ArrayList<ConsultationUi> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedChanges, 10));
                        for (ModelChange change : addedChanges) {
                            added.add((ConsultationUi) change.model);
                        }
                        // MutableLiveData.setValue must be called on the main thread, so
                        // collection has to happen there or LiveData throws.
                        current.addAll(added);
                        ((MutableLiveData) liveData).setValue(current);
                    }
                }
                LiveData summaryData = this.liveSummary;
                if (!(summaryData instanceof MutableLiveData)) {
                    summaryData = null;
                }
                if (summaryData != null) {
                    ((MutableLiveData) summaryData).setValue(AppUtils.Companion.mapResultToState(result, null));
                }
                return Unit.INSTANCE;
            }
            // Every caseId other than 0, 1 and 2 lands here: ownRequests with all changes applied,
            // as in case 1.
            default: {
                Result result = (Result) obj;
                if (result.isSuccess()) {
                    LiveData liveData = this.liveList;
                    if (!(liveData instanceof MutableLiveData)) {
                        liveData = null;
                    }
                    if (liveData != null) {
                        Object orNull = result.getOrNull();
                        Intrinsics.checkNotNull(orNull);
                        Iterable<ModelChange> iterable = (List) orNull;
                        List list = (List) this.viewModel.ownRequests.getValue();
                        ArrayList current = list != null ? new ArrayList(list) : new ArrayList();
                        ArrayList<ModelChange> removedChanges = new ArrayList<>();
                        for (ModelChange change : iterable) {
                            if (change.changeType == DocumentChange.Type.REMOVED) {
                                removedChanges.add(change);
                            }
                        }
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
                        ViewUtils.removeMatching(current, removed.isEmpty(), new DiffFilterFunction(1, removed));
                        ViewUtils.replaceMatching(current, modified.isEmpty(), new DiffFilterFunction(2, modified));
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
                        current.addAll(added);
                        ((MutableLiveData) liveData).setValue(current);
                    }
                }
                LiveData summaryData = this.liveSummary;
                if (!(summaryData instanceof MutableLiveData)) {
                    summaryData = null;
                }
                if (summaryData != null) {
                    ((MutableLiveData) summaryData).setValue(AppUtils.Companion.mapResultToState(result, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
