/*
 * Reacts to each Result emitted by a flow. On success it takes the carried list of ModelChange
 * entries, splits it by Firestore change type and rebuilds a consultation list from the view
 * model's current consultations, then posts that list to listLiveData. Removed and modified models
 * go to ViewUtils together with id-matching ItemMatcher callbacks, and added models are appended
 * last. Every emission, successful or not, is then mapped by AppUtils into a state for
 * resultLiveData. The kind fixed at construction picks one of three otherwise alike branches, and
 * only kind 0 drops changes whose model carries an offline document id.
 */
package app.consultations.diff;

import app.consultation.ConsultationUi;
import app.query.ModelChange;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.injection.Result;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM;
import com.google.firebase.firestore.DocumentChange;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.MutableLiveData;
import app.read.options.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Merges removed, modified and added changes into the current consultation list.
public final class ConsultationListCollector implements FlowCollector {
    /**
     * Chosen once at construction. 0 takes the filtering branch with matcher kinds 0 and 1, and 1
     * uses matcher kinds 2 and 3. Any other value, negatives included, reaches the default branch
     * with kinds 4 and 5.
     */
    public final int kind;
    /**
     * Target for the merged list; if it is null the merge is skipped, though the state is still
     * posted to resultLiveData.
     */
    public final MutableLiveData listLiveData;
    /**
     * Target for the state mapped from every emitted Result, success or failure; if it is null,
     * nothing is posted there.
     */
    public final MutableLiveData resultLiveData;
    /**
     * Its consultations value is read afresh on each emission, so every batch of changes builds on
     * whatever list is current at that moment rather than on a copy kept here.
     */
    public final ConsultationListVM viewModel;

    /**
     * Stores its arguments as given, with no null checks; a null view model only fails later, when
     * a successful emission with a non-null list target reads its consultations.
     */
    public ConsultationListCollector(MutableLiveData mutableLiveData, MutableLiveData mutableLiveData2, ConsultationListVM consultationListVM, int kind) {
        this.kind = kind;
        this.listLiveData = mutableLiveData;
        this.resultLiveData = mutableLiveData2;
        this.viewModel = consultationListVM;
    }

    /**
     * Each emitted value is cast to Result, so a flow of any other type fails with
     * ClassCastException. Every branch finishes synchronously and returns Unit.INSTANCE, so the
     * call never suspends and the continuation is never used. Both setValue calls must run on the
     * Android main thread, as MutableLiveData.setValue requires.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        MutableLiveData mutableLiveData;
        MutableLiveData mutableLiveData2;
        MutableLiveData mutableLiveData3;
        switch (this.kind) {
            case 0:
                Result result = (Result) obj;
                Result result2 = result;
                // A failed Result leaves the list target untouched and only the state below is
                // posted, so observers keep the last list.
                if (result2.isSuccess()) {
                    MutableLiveData liveData = this.listLiveData;
                    // The field is already typed MutableLiveData, so this test is false only when
                    // it is null, and null then skips the whole merge.
                    if (!(liveData instanceof MutableLiveData)) {
                        liveData = null;
                    }
                    if (liveData != null) {
                        Object orNull = result2.getOrNull();
                        // A success must carry a non-null list; otherwise checkNotNull throws
                        // NullPointerException before any state reaches resultLiveData.
                        Intrinsics.checkNotNull(orNull);
                        Iterable<ModelChange> iterable = (List) orNull;
                        // Only changes of items without an offline copy.
                        ArrayList arrayList = new ArrayList();
                        // The filter runs once, before the split by type, so it holds for
                        // removals, modifications and additions alike. Example: changes for id a
                        // with no offline id and id b with one leave only a to be merged.
                        for (ModelChange modelChange : iterable) {
                            if (UiHelpers.isEmptyOrNullString(((ConsultationUi) modelChange.model).offlineDocId)) {
                                arrayList.add(modelChange);
                            }
                        }
                        List list = (List) this.viewModel.consultations.getValue();
                        // Works on a copy, so the list held by viewModel.consultations is not
                        // changed in place. A null current value starts from empty, so a batch of
                        // additions alone becomes the whole list.
                        ArrayList updated = list != null ? new ArrayList(list) : new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj2 : arrayList) {
                            // Each change lands in exactly one of three buckets, since
                            // DocumentChange.Type has only ADDED, MODIFIED and REMOVED; arrival
                            // order is kept within each bucket.
                            if (((ModelChange) obj2).changeType == DocumentChange.Type.REMOVED) {
                                arrayList2.add(obj2);
                            }
                        }
                        // collectionSizeOrDefault returns the real size here because the argument
                        // is a Collection, so the model list is sized exactly.
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            arrayList3.add((ConsultationUi) ((ModelChange) it.next()).model);
                        }
                        ArrayList arrayList4 = new ArrayList();
                        for (Object obj3 : arrayList) {
                            if (((ModelChange) obj3).changeType == DocumentChange.Type.MODIFIED) {
                                arrayList4.add(obj3);
                            }
                        }
                        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                        Iterator it2 = arrayList4.iterator();
                        while (it2.hasNext()) {
                            arrayList5.add((ConsultationUi) ((ModelChange) it2.next()).model);
                        }
                        // The removal call runs before the replacement call. The kind 0 matcher
                        // answers true for any entry whose id equals a removed model's id, and the
                        // emptiness flag is passed alongside it. Example: list A, B, C with B
                        // removed, C modified into C2 and D added. The matcher answers true only
                        // for B, kind 1 maps C to C2 and every other entry to itself, and D is
                        // appended last.
                        ViewUtils.removeMatching(updated, arrayList3.isEmpty(), new ItemMatcher(0, arrayList3));
                        // The kind 1 matcher returns the first modified model sharing an entry's
                        // id, or the entry itself when none does.
                        ViewUtils.replaceMatching(updated, arrayList5.isEmpty(), new ItemMatcher(1, arrayList5));
                        ArrayList arrayList6 = new ArrayList();
                        for (Object obj4 : arrayList) {
                            if (((ModelChange) obj4).changeType == DocumentChange.Type.ADDED) {
                                arrayList6.add(obj4);
                            }
                        }
                        ArrayList addedModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList6, 10));
                        Iterator addedIt = arrayList6.iterator();
                        while (addedIt.hasNext()) {
                            addedModels.add((ConsultationUi) ((ModelChange) addedIt.next()).model);
                        }
                        // Additions are appended after both calls, so they land at the end in
                        // arrival order and are never tested against this batch's removed or
                        // modified sets. An added id that is already present is not deduplicated
                        // here.
                        updated.addAll(addedModels);
                        // Posts the copy, not the view model's own list, which this method never
                        // mutates.
                        liveData.setValue(updated);
                    }
                }
                // Runs whether or not the Result succeeded and after the list is posted, so list
                // observers are notified before state observers.
                mutableLiveData = this.resultLiveData;
                if (!(mutableLiveData instanceof MutableLiveData)) {
                    mutableLiveData = null;
                }
                if (mutableLiveData != null) {
                    // mapResultToState gets the whole Result plus null as its second argument, and
                    // the mapped value is posted as is.
                    mutableLiveData.setValue(AppUtils.Companion.mapResultToState(result2, null));
                }
                return Unit.INSTANCE;
            // Same merge as kind 0 but with no offline filter, so every change in the batch
            // counts; the matchers use kinds 2 and 3.
            case 1:
                Result result3 = (Result) obj;
                Result result4 = result3;
                if (result4.isSuccess()) {
                    MutableLiveData liveData2 = this.listLiveData;
                    if (!(liveData2 instanceof MutableLiveData)) {
                        liveData2 = null;
                    }
                    if (liveData2 != null) {
                        Object orNull2 = result4.getOrNull();
                        Intrinsics.checkNotNull(orNull2);
                        Iterable iterable2 = (List) orNull2;
                        List list2 = (List) this.viewModel.consultations.getValue();
                        ArrayList updated2 = list2 != null ? new ArrayList(list2) : new ArrayList();
                        ArrayList arrayList7 = new ArrayList();
                        for (Object obj5 : iterable2) {
                            if (((ModelChange) obj5).changeType == DocumentChange.Type.REMOVED) {
                                arrayList7.add(obj5);
                            }
                        }
                        ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList7, 10));
                        Iterator it3 = arrayList7.iterator();
                        while (it3.hasNext()) {
                            arrayList8.add((ConsultationUi) ((ModelChange) it3.next()).model);
                        }
                        ArrayList arrayList9 = new ArrayList();
                        for (Object obj6 : iterable2) {
                            if (((ModelChange) obj6).changeType == DocumentChange.Type.MODIFIED) {
                                arrayList9.add(obj6);
                            }
                        }
                        ArrayList arrayList10 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList9, 10));
                        Iterator it4 = arrayList9.iterator();
                        while (it4.hasNext()) {
                            arrayList10.add((ConsultationUi) ((ModelChange) it4.next()).model);
                        }
                        // Kinds 2 and 3 match by id exactly as kinds 0 and 1 do; only the kind
                        // values differ.
                        ViewUtils.removeMatching(updated2, arrayList8.isEmpty(), new ItemMatcher(2, arrayList8));
                        ViewUtils.replaceMatching(updated2, arrayList10.isEmpty(), new ItemMatcher(3, arrayList10));
                        ArrayList arrayList11 = new ArrayList();
                        for (Object obj7 : iterable2) {
                            if (((ModelChange) obj7).changeType == DocumentChange.Type.ADDED) {
                                arrayList11.add(obj7);
                            }
                        }
                        ArrayList addedModels2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList11, 10));
                        Iterator addedIt2 = arrayList11.iterator();
                        while (addedIt2.hasNext()) {
                            addedModels2.add((ConsultationUi) ((ModelChange) addedIt2.next()).model);
                        }
                        // Additions again go last, after the removal and replacement calls.
                        updated2.addAll(addedModels2);
                        liveData2.setValue(updated2);
                    }
                }
                mutableLiveData2 = this.resultLiveData;
                if (!(mutableLiveData2 instanceof MutableLiveData)) {
                    mutableLiveData2 = null;
                }
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue(AppUtils.Companion.mapResultToState(result4, null));
                }
                return Unit.INSTANCE;
            // Reached by every kind other than 0 and 1. The merge follows kind 1 step for step,
            // with matcher kinds 4 and 5.
            default:
                Result result5 = (Result) obj;
                Result result6 = result5;
                if (result6.isSuccess()) {
                    MutableLiveData liveData3 = this.listLiveData;
                    if (!(liveData3 instanceof MutableLiveData)) {
                        liveData3 = null;
                    }
                    if (liveData3 != null) {
                        Object orNull3 = result6.getOrNull();
                        Intrinsics.checkNotNull(orNull3);
                        Iterable iterable3 = (List) orNull3;
                        List list3 = (List) this.viewModel.consultations.getValue();
                        ArrayList updated3 = list3 != null ? new ArrayList(list3) : new ArrayList();
                        ArrayList arrayList12 = new ArrayList();
                        for (Object obj8 : iterable3) {
                            if (((ModelChange) obj8).changeType == DocumentChange.Type.REMOVED) {
                                arrayList12.add(obj8);
                            }
                        }
                        ArrayList arrayList13 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList12, 10));
                        Iterator it5 = arrayList12.iterator();
                        while (it5.hasNext()) {
                            arrayList13.add((ConsultationUi) ((ModelChange) it5.next()).model);
                        }
                        ArrayList arrayList14 = new ArrayList();
                        for (Object obj9 : iterable3) {
                            if (((ModelChange) obj9).changeType == DocumentChange.Type.MODIFIED) {
                                arrayList14.add(obj9);
                            }
                        }
                        ArrayList arrayList15 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList14, 10));
                        Iterator it6 = arrayList14.iterator();
                        while (it6.hasNext()) {
                            arrayList15.add((ConsultationUi) ((ModelChange) it6.next()).model);
                        }
                        // Kind 4 answers true for entries whose id is among the removed models,
                        // and kind 5 swaps in the modified model with the same id.
                        ViewUtils.removeMatching(updated3, arrayList13.isEmpty(), new ItemMatcher(4, arrayList13));
                        ViewUtils.replaceMatching(updated3, arrayList15.isEmpty(), new ItemMatcher(5, arrayList15));
                        ArrayList arrayList16 = new ArrayList();
                        for (Object obj10 : iterable3) {
                            if (((ModelChange) obj10).changeType == DocumentChange.Type.ADDED) {
                                arrayList16.add(obj10);
                            }
                        }
                        ArrayList addedModels3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList16, 10));
                        Iterator addedIt3 = arrayList16.iterator();
                        while (addedIt3.hasNext()) {
                            addedModels3.add((ConsultationUi) ((ModelChange) addedIt3.next()).model);
                        }
                        updated3.addAll(addedModels3);
                        liveData3.setValue(updated3);
                    }
                }
                mutableLiveData3 = this.resultLiveData;
                if (!(mutableLiveData3 instanceof MutableLiveData)) {
                    mutableLiveData3 = null;
                }
                if (mutableLiveData3 != null) {
                    // State is posted last in this branch too, after any list update.
                    mutableLiveData3.setValue(AppUtils.Companion.mapResultToState(result6, null));
                }
                return Unit.INSTANCE;
        }
    }
}
