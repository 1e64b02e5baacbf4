/*
 * Consumes Result emissions for a DoctorLandingVM, with mode choosing one of three handlers. Mode
 * 0 merges doctor changes into vm.discussions and hands the count of doctors with pending messages
 * to newDiscussionCount. Mode 1 hands hasDoctors 1 or 0 according to whether a snapshot held any
 * doctors. Any other mode applies removed, modified and added consultation changes to
 * vm.consultations and hands newConsultationCount the number with new patient messages. Failed
 * results are ignored, and emit returns Unit on every path.
 */
package app.tasks;

import app.consultation.ConsultationUi;
import app.consultation.DoctorItem;
import app.consultation.model.SnapshotItem;
import app.discussion.SortComparator;
import app.injection.Result;
import app.listeners.ReservedFormsModelHolder;
import app.query.ModelChange;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.vm.DoctorLandingVM;
import com.google.firebase.firestore.DocumentChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

// FlowCollector for the doctor landing streams; mode selects the stream handled
public final class DoctorLandingCollector implements FlowCollector {
    public final int mode;
    public final DoctorLandingVM vm;

    // Constructor
    public DoctorLandingCollector(DoctorLandingVM vm, int mode) {
        this.mode = mode;
        this.vm = vm;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // The emitted object is cast to Result unchecked, so any other type throws
        // ClassCastException.
        Result result = (Result) object;
        switch (mode){
            case 0: {
                // A failed result skips all the work, so discussions and newDiscussionCount keep
                // their last values.
                if (result.isSuccess()) {
                    Iterable iterable = (List) result.getOrNull();
                    List discussions = vm.discussions;
                    List distinctList = null;
                    Collection discussions_Existing_copy_casted;
                    ArrayList discussions_Existing_copy;
                    // Edits go to a copy, so vm.discussions is replaced in a single assignment at
                    // the end; a null list gives a null copy, which the later blocks treat as
                    // empty.
                    if (discussions != null) {
                        discussions_Existing_copy = new ArrayList(discussions);
                        discussions_Existing_copy_casted = discussions_Existing_copy;
                    } else {
                        discussions_Existing_copy = null;
                        discussions_Existing_copy_casted = null;
                    }

                    //removing data just have to edit discussions_Existing_copy
                    if(iterable != null) {
                        //Get type
                        DocumentChange.Type type = DocumentChange.Type.REMOVED;

                        // Only REMOVED changes are collected here; their models are the doctors to
                        // drop from the copy.
                        ArrayList filterItems = new ArrayList();

                        for (Object myObj : iterable) {
                            if (((ModelChange) myObj).changeType == type) {
                                filterItems.add(myObj);
                            }
                        }

                        // The capacity equals the filtered list's size, because
                        // collectionSizeOrDefault returns a collection's own size and uses 10 only
                        // for other iterables.
                        ArrayList<DoctorItem> removedItems = new ArrayList
                                <>(CollectionsKt.collectionSizeOrDefault(filterItems, 10));

                        Iterator collectionsIterator = filterItems.iterator();

                        while (collectionsIterator.hasNext()) {
                            ModelChange item = (ModelChange) collectionsIterator.next();
                            removedItems.add((DoctorItem) item.model);
                        }

                        // DiffFilterFunction kind 0 removes each holder whose model is contained
                        // in removedItems, so matching depends on DoctorItem's equals rather than
                        // on its id.
                        if (!removedItems.isEmpty() && discussions_Existing_copy_casted != null) {
                            CollectionsKt.removeAll((List) discussions_Existing_copy, new DiffFilterFunction(0, removedItems));
                        }
                    }

                    //Items added
                    if(iterable != null) {
                        //Get type
                        DocumentChange.Type type = DocumentChange.Type.REMOVED;

                        // The REMOVED type is used inverted here: every change that is not a
                        // removal, ADDED and MODIFIED alike, becomes a new holder.
                        ArrayList filterList = new ArrayList();
                        for (Object item : iterable) {
                            if (((ModelChange) item).changeType == type) {
                            } else {
                                filterList.add(item);
                            }
                        }

                        //Modify List
                        ArrayList<ReservedFormsModelHolder> newAddedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterList, 10));
                        Iterator collectionsIterator = filterList.iterator();

                        while (collectionsIterator.hasNext()) {
                            ModelChange item2 = (ModelChange) collectionsIterator.next();
                            newAddedItems.add(new ReservedFormsModelHolder((DoctorItem) item2.model));
                        }

                        // New holders come first and existing ones after, so the id dedup below
                        // keeps the fresh holder of a changed doctor. Example: existing [A, B]
                        // with changes [A modified, C added] gives [A', C, A, B], which dedups to
                        // [A', C, B] before sorting.
                        ArrayList addedModels = new ArrayList(newAddedItems);

                        addedModels.addAll(discussions_Existing_copy_casted == null ?
                                CollectionsKt.emptyList() :
                                discussions_Existing_copy_casted);
                        HashSet hashSet = new HashSet();
                        ArrayList<ReservedFormsModelHolder> distinctArrayList =
                                new ArrayList<ReservedFormsModelHolder>();
                        // keep the first holder for each doctor id
                        for (Object item : addedModels)
                        {
                            // HashSet.add returns false for an id already seen, so later holders
                            // with that id are skipped; a null id is kept at most once.
                            if(hashSet.add(((ReservedFormsModelHolder) item).model.id)) {
                                distinctArrayList.add((ReservedFormsModelHolder) item);
                            }
                        }

                        // sortedWith returns a new list in the order SortComparator(11) defines,
                        // and the whole merged list is re-sorted on every emission.
                        SortComparator sortComparator = new SortComparator(11);
                        distinctList= CollectionsKt.sortedWith(distinctArrayList, sortComparator);
                    }

                    // If the change list was null, distinctList stays null and the count remains
                    // 0.
                    int myCount = 0;
                    // count doctors with new messages
                    if(distinctList!=null && !distinctList.isEmpty()){
                        Iterator it = distinctList.iterator();

                        while (it.hasNext()) {
                            Integer num = ((ReservedFormsModelHolder) it.next()).model.pendingCount;

                            // A null pendingCount counts as 0; the check throws only if the count
                            // wraps past Integer.MAX_VALUE into negative values.
                            if ((num != null ? num.intValue() : 0) > 0 && ++myCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    android.support.v4.media.session.a_2.H(vm.newDiscussionCount, new Integer(myCount));
                    // A success whose list is null sets discussions to null, dropping the previous
                    // list rather than keeping it.
                    vm.discussions = distinctList;
                }

                return Unit.INSTANCE;

            }

            case 1:
            {
                if (result.isSuccess()) {
                    // A null snapshot, or a null or empty data list, yields 0; any non-empty list
                    // yields 1, whatever its size.
                    SnapshotItem data = (SnapshotItem) result.getOrNull();

                    int myInt = 0;

                    if (data != null) {
                        List list3 = (List) data.data;

                        if (list3 != null && !list3.isEmpty()) {
                            //doctors were fetched
                            myInt = 1;
                        }
                    }
                    android.support.v4.media.session.a_2.H(vm.hasDoctors, new Integer(myInt));
                }

                return Unit.INSTANCE;


            }
            default:
            {
                if (result.isSuccess()) {
                    // Unchecked cast: elements are treated as ModelChange and their models as
                    // ConsultationUi.
                    List<ModelChange> docs = (List<ModelChange>) result.getOrNull();

                    // A null change list skips every update, including the count.
                    if (docs != null) {
                        // docs is scanned once per change type, so within each type the order of
                        // docs is kept.
                        ArrayList filterList2 = new ArrayList();
                        Iterator it2 = docs.iterator();
                        while (it2.hasNext()) {
                            Object obj3 = it2.next();
                            if (((ModelChange) obj3).changeType == DocumentChange.Type.REMOVED) {
                                filterList2.add(obj3);
                            }
                        }


                        //removedModels
                        ArrayList<ConsultationUi> removedModels= new ArrayList(CollectionsKt.collectionSizeOrDefault(filterList2, 10));

                        Iterator it3 = filterList2.iterator();

                        while (it3.hasNext()) {
                            ModelChange item = (ModelChange) it3.next();
                            removedModels.add((ConsultationUi) item.model);
                        }

                        ArrayList filterList3 = new ArrayList();
                        Iterator it4 = docs.iterator();

                        while (it4.hasNext()) {
                            Object obj4 = it4.next();
                            if (((ModelChange) obj4).changeType == DocumentChange.Type.MODIFIED) {
                                filterList3.add(obj4);
                            }
                        }

                        //Modified Models
                        ArrayList modifiedModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterList3, 10));
                        Iterator it5 = filterList3.iterator();
                        while (it5.hasNext()) {
                            ModelChange item2 = (ModelChange) it5.next();
                            modifiedModels.add((ConsultationUi) item2.model);
                        }

                        // This is the view model's own list, changed in place rather than copied
                        // as in mode 0.
                        ArrayList myList1 = vm.consultations;

                        // DiffFilterFunction kind 1 matches an existing consultation whose id
                        // equals that of an entry in removedModels, and the list's isEmpty flag is
                        // passed along with it.
                        ViewUtils.removeMatching(myList1, removedModels.isEmpty(),
                                new DiffFilterFunction(1, removedModels));
                        // Kind 2 returns the modified consultation with the same id, or the
                        // existing item unchanged when none matches.
                        ViewUtils.replaceMatching(myList1, modifiedModels.isEmpty(),
                                new DiffFilterFunction(2, modifiedModels));

                        ArrayList addedList = new ArrayList();

                        Iterator it6 = docs.iterator();
                        while (it6.hasNext()) {
                            Object obj5 = it6.next();
                            if (((ModelChange) obj5).changeType == DocumentChange.Type.ADDED) {
                                addedList.add(obj5);
                            }
                        }

                        ArrayList myList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(addedList, 10));
                        Iterator it7 = addedList.iterator();
                        while (it7.hasNext()) {
                            myList4.add((ConsultationUi) ((ModelChange) it7.next()).model);
                        }

                        // Added items are passed last, so the removal and replacement passes ran
                        // over the list as it stood before this emission's additions.
                        ViewUtils.addItems(myList1, myList4);
                        androidx.lifecycle.MutableLiveData countLive = vm.newConsultationCount;

                        // START COUNT
                        ArrayList myList5 = vm.consultations;
                        ArrayList filterList5 = new ArrayList();


                        // The count covers the whole updated list, not just this emission's
                        // changes; a null newMessageFromPatient counts as 0. Example: values 2,
                        // null and 0 give a count of 1.
                        Iterator it9 = myList5.iterator();
                        int myCount = 0;

                        while (it9.hasNext()) {

                            Object obj7 = it9.next();
                            Integer num3 = ((ConsultationUi) obj7).newMessageFromPatient;

                            if ((num3 != null ? num3.intValue() : 0) > 0) {

                                filterList5.add(obj7);
                                myCount++;
                            }

                        }

                        //set the value of myLiveData countLive
                        android.support.v4.media.session.a_2.H(countLive, new Integer(myCount));
                    }
                }

                return Unit.INSTANCE;


            }
        }
    }

}
