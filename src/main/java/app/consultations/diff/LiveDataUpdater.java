/*
 * Collects Result values from a Kotlin flow and pushes them into two LiveData holders. On success,
 * the payload of the SnapshotItem is reshaped according to caseIndex and goes to dataLiveData.
 * Then every result, success or failure, is turned into a state by
 * AppUtils.Companion.mapResultToState and written to statusLiveData. Failures leave dataLiveData
 * untouched, so observers keep the last good data and learn of the error only through the status.
 * The payload type each case casts to must match what the collected flow emits, or emit throws
 * ClassCastException.
 */
package app.consultations.diff;

import app.consultation.model.DoctorHome;
import app.consultation.model.DoctorProfileClinicUi;
import app.consultation.model.DoctorUi;
import app.consultation.model.PatientInfoUi;
import app.consultation.model.Profile;
import app.consultation.model.ProfileUi;
import app.consultation.model.SnapshotItem;
import app.consultation.model.UserModel;
import app.injection.Result;
import app.util.AppUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solletor.tabibipatients.data.model.Clinic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataUpdater implements FlowCollector {
    /**
     * Picks how the payload is reshaped. 0 and 6 pass the list as is; 1 and 5 wrap each Clinic in
     * DoctorProfileClinicUi; 2 and 10 wrap each DoctorUi in DoctorHome; 3, 4, 7, 8 and 9 swap a
     * null list for an empty one; any other value builds a ProfileUi from a PatientInfoUi.
     */
    public final int caseIndex;
    /**
     * Receives the reshaped payload, and is only written when the Result is a success.
     */
    public final MutableLiveData dataLiveData;
    /**
     * Receives the mapped state for every emitted Result, after dataLiveData has been updated.
     */
    public final MutableLiveData statusLiveData;

    /**
     * The data holder comes first and the status holder second; swapping them would send payloads
     * and states to the wrong observers.
     */
    public LiveDataUpdater(MutableLiveData mutableLiveData, MutableLiveData mutableLiveData2, int i7) {
        this.caseIndex = i7;
        this.dataLiveData = mutableLiveData;
        this.statusLiveData = mutableLiveData2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                // The flow must emit app.injection.Result objects whose value is a SnapshotItem;
                // the casts fail for anything else.
                Result result = (Result) obj;
                // A failed Result skips the data write entirely and goes straight to the status
                // update below.
                if (result.isSuccess()) {
                    LiveData liveData = this.dataLiveData;
                    // Both fields are declared MutableLiveData, so this instanceof test only
                    // filters out a null field; with a null holder the write is skipped.
                    MutableLiveData mutableLiveData = liveData instanceof MutableLiveData ? (MutableLiveData) liveData : null;
                    if (mutableLiveData != null) {
                        SnapshotItem snapshotItem = (SnapshotItem) result.getOrNull();
                        // A success whose value is null makes checkNotNull throw here, before the
                        // status is written.
                        Intrinsics.checkNotNull(snapshotItem);
                        // The list is stored as received, null included, with no mapping; case 6
                        // does the same.
                        mutableLiveData.setValue((List) snapshotItem.data);
                    }
                }
                // Written after the data because setValue notifies active observers at once, so a
                // status observer reacting to success already finds the new payload in
                // dataLiveData.
                LiveData liveData2 = this.statusLiveData;
                MutableLiveData mutableLiveData2 = liveData2 instanceof MutableLiveData ? (MutableLiveData) liveData2 : null;
                if (mutableLiveData2 != null) {
                    // The second argument is null in every case of this collector.
                    mutableLiveData2.setValue(AppUtils.Companion.mapResultToState(result, null));
                }
                // Returning Unit.INSTANCE ends this emission without suspending, so the flow goes
                // straight on to its next value.
                return Unit.INSTANCE;
            case 1:
                Result result2 = (Result) obj;
                if (result2.isSuccess()) {
                    LiveData liveData3 = this.dataLiveData;
                    MutableLiveData mutableLiveData3 = liveData3 instanceof MutableLiveData ? (MutableLiveData) liveData3 : null;
                    if (mutableLiveData3 != null) {
                        SnapshotItem snapshotItem2 = (SnapshotItem) result2.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem2);
                        // Unlike cases 2 and 10, the payload is iterated without a null check, so
                        // it must be a non-null iterable of Clinic.
                        Iterable iterable = (Iterable) snapshotItem2.data;
                        // Sized from the source list. For example, 4 clinics give a list of
                        // capacity 4 holding 4 DoctorProfileClinicUi in the same order.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(new DoctorProfileClinicUi((Clinic) it.next()));
                        }
                        // Replaces the whole list each time rather than appending, so the observed
                        // value is only the latest snapshot.
                        mutableLiveData3.setValue(arrayList);
                    }
                }
                LiveData liveData4 = this.statusLiveData;
                MutableLiveData mutableLiveData4 = liveData4 instanceof MutableLiveData ? (MutableLiveData) liveData4 : null;
                if (mutableLiveData4 != null) {
                    mutableLiveData4.setValue(AppUtils.Companion.mapResultToState(result2, null));
                }
                return Unit.INSTANCE;
            case 2:
                Result result3 = (Result) obj;
                if (result3.isSuccess()) {
                    LiveData liveData5 = this.dataLiveData;
                    MutableLiveData mutableLiveData5 = liveData5 instanceof MutableLiveData ? (MutableLiveData) liveData5 : null;
                    if (mutableLiveData5 != null) {
                        SnapshotItem snapshotItem3 = (SnapshotItem) result3.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem3);
                        Iterable iterable2 = (List) snapshotItem3.data;
                        // Starts as the empty list, so a null payload still publishes an empty
                        // list instead of null; a non-null payload replaces it below.
                        List list = EmptyList.INSTANCE;
                        if (iterable2 != null) {
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            Iterator it2 = iterable2.iterator();
                            while (it2.hasNext()) {
                                // Each DoctorUi gets its own DoctorHome wrapper; a list of 3
                                // doctors becomes 3 DoctorHome items in the same order.
                                arrayList2.add(new DoctorHome((DoctorUi) it2.next()));
                            }
                            list = arrayList2;
                        }
                        mutableLiveData5.setValue(list);
                    }
                }
                LiveData liveData6 = this.statusLiveData;
                MutableLiveData mutableLiveData6 = liveData6 instanceof MutableLiveData ? (MutableLiveData) liveData6 : null;
                if (mutableLiveData6 != null) {
                    mutableLiveData6.setValue(AppUtils.Companion.mapResultToState(result3, null));
                }
                return Unit.INSTANCE;
            case 3:
                Result result4 = (Result) obj;
                if (result4.isSuccess()) {
                    LiveData liveData7 = this.dataLiveData;
                    MutableLiveData mutableLiveData7 = liveData7 instanceof MutableLiveData ? (MutableLiveData) liveData7 : null;
                    if (mutableLiveData7 != null) {
                        SnapshotItem snapshotItem4 = (SnapshotItem) result4.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem4);
                        List list2 = (List) snapshotItem4.data;
                        // A null list is replaced by the shared empty list, so observers never
                        // receive null from this case; cases 4, 7, 8 and 9 do the same.
                        if (list2 == null) {
                            list2 = EmptyList.INSTANCE;
                        }
                        mutableLiveData7.setValue(list2);
                    }
                }
                LiveData liveData8 = this.statusLiveData;
                MutableLiveData mutableLiveData8 = liveData8 instanceof MutableLiveData ? (MutableLiveData) liveData8 : null;
                if (mutableLiveData8 != null) {
                    mutableLiveData8.setValue(AppUtils.Companion.mapResultToState(result4, null));
                }
                return Unit.INSTANCE;
            case 4:
                Result result5 = (Result) obj;
                if (result5.isSuccess()) {
                    LiveData liveData9 = this.dataLiveData;
                    MutableLiveData mutableLiveData9 = liveData9 instanceof MutableLiveData ? (MutableLiveData) liveData9 : null;
                    if (mutableLiveData9 != null) {
                        SnapshotItem snapshotItem5 = (SnapshotItem) result5.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem5);
                        List list3 = (List) snapshotItem5.data;
                        if (list3 == null) {
                            list3 = EmptyList.INSTANCE;
                        }
                        mutableLiveData9.setValue(list3);
                    }
                }
                LiveData liveData10 = this.statusLiveData;
                MutableLiveData mutableLiveData10 = liveData10 instanceof MutableLiveData ? (MutableLiveData) liveData10 : null;
                if (mutableLiveData10 != null) {
                    mutableLiveData10.setValue(AppUtils.Companion.mapResultToState(result5, null));
                }
                return Unit.INSTANCE;
            case 5:
                Result result6 = (Result) obj;
                if (result6.isSuccess()) {
                    LiveData liveData11 = this.dataLiveData;
                    MutableLiveData mutableLiveData11 = liveData11 instanceof MutableLiveData ? (MutableLiveData) liveData11 : null;
                    if (mutableLiveData11 != null) {
                        SnapshotItem snapshotItem6 = (SnapshotItem) result6.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem6);
                        // Same mapping as case 1: each Clinic becomes a DoctorProfileClinicUi, and
                        // the payload must be non-null to be iterated.
                        Iterable iterable3 = (Iterable) snapshotItem6.data;
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator it3 = iterable3.iterator();
                        while (it3.hasNext()) {
                            arrayList3.add(new DoctorProfileClinicUi((Clinic) it3.next()));
                        }
                        mutableLiveData11.setValue(arrayList3);
                    }
                }
                LiveData liveData12 = this.statusLiveData;
                MutableLiveData mutableLiveData12 = liveData12 instanceof MutableLiveData ? (MutableLiveData) liveData12 : null;
                if (mutableLiveData12 != null) {
                    mutableLiveData12.setValue(AppUtils.Companion.mapResultToState(result6, null));
                }
                return Unit.INSTANCE;
            case 6:
                Result result7 = (Result) obj;
                if (result7.isSuccess()) {
                    LiveData liveData13 = this.dataLiveData;
                    MutableLiveData mutableLiveData13 = liveData13 instanceof MutableLiveData ? (MutableLiveData) liveData13 : null;
                    if (mutableLiveData13 != null) {
                        SnapshotItem snapshotItem7 = (SnapshotItem) result7.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem7);
                        // As in case 0, the list goes out unchanged, so a null payload reaches
                        // observers as null.
                        mutableLiveData13.setValue((List) snapshotItem7.data);
                    }
                }
                LiveData liveData14 = this.statusLiveData;
                MutableLiveData mutableLiveData14 = liveData14 instanceof MutableLiveData ? (MutableLiveData) liveData14 : null;
                if (mutableLiveData14 != null) {
                    mutableLiveData14.setValue(AppUtils.Companion.mapResultToState(result7, null));
                }
                return Unit.INSTANCE;
            case 7:
                Result result8 = (Result) obj;
                if (result8.isSuccess()) {
                    LiveData liveData15 = this.dataLiveData;
                    MutableLiveData mutableLiveData15 = liveData15 instanceof MutableLiveData ? (MutableLiveData) liveData15 : null;
                    if (mutableLiveData15 != null) {
                        SnapshotItem snapshotItem8 = (SnapshotItem) result8.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem8);
                        // A null list becomes the empty list here too, as in cases 3, 4, 8 and 9.
                        List list4 = (List) snapshotItem8.data;
                        if (list4 == null) {
                            list4 = EmptyList.INSTANCE;
                        }
                        mutableLiveData15.setValue(list4);
                    }
                }
                LiveData liveData16 = this.statusLiveData;
                MutableLiveData mutableLiveData16 = liveData16 instanceof MutableLiveData ? (MutableLiveData) liveData16 : null;
                if (mutableLiveData16 != null) {
                    mutableLiveData16.setValue(AppUtils.Companion.mapResultToState(result8, null));
                }
                return Unit.INSTANCE;
            case 8:
                Result result9 = (Result) obj;
                if (result9.isSuccess()) {
                    LiveData liveData17 = this.dataLiveData;
                    MutableLiveData mutableLiveData17 = liveData17 instanceof MutableLiveData ? (MutableLiveData) liveData17 : null;
                    if (mutableLiveData17 != null) {
                        SnapshotItem snapshotItem9 = (SnapshotItem) result9.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem9);
                        List list5 = (List) snapshotItem9.data;
                        if (list5 == null) {
                            list5 = EmptyList.INSTANCE;
                        }
                        mutableLiveData17.setValue(list5);
                    }
                }
                LiveData liveData18 = this.statusLiveData;
                MutableLiveData mutableLiveData18 = liveData18 instanceof MutableLiveData ? (MutableLiveData) liveData18 : null;
                if (mutableLiveData18 != null) {
                    mutableLiveData18.setValue(AppUtils.Companion.mapResultToState(result9, null));
                }
                return Unit.INSTANCE;
            case 9:
                Result result10 = (Result) obj;
                if (result10.isSuccess()) {
                    LiveData liveData19 = this.dataLiveData;
                    MutableLiveData mutableLiveData19 = liveData19 instanceof MutableLiveData ? (MutableLiveData) liveData19 : null;
                    if (mutableLiveData19 != null) {
                        SnapshotItem snapshotItem10 = (SnapshotItem) result10.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem10);
                        List list6 = (List) snapshotItem10.data;
                        if (list6 == null) {
                            list6 = EmptyList.INSTANCE;
                        }
                        mutableLiveData19.setValue(list6);
                    }
                }
                LiveData liveData20 = this.statusLiveData;
                MutableLiveData mutableLiveData20 = liveData20 instanceof MutableLiveData ? (MutableLiveData) liveData20 : null;
                if (mutableLiveData20 != null) {
                    mutableLiveData20.setValue(AppUtils.Companion.mapResultToState(result10, null));
                }
                return Unit.INSTANCE;
            case 10:
                Result result11 = (Result) obj;
                if (result11.isSuccess()) {
                    LiveData liveData21 = this.dataLiveData;
                    MutableLiveData mutableLiveData21 = liveData21 instanceof MutableLiveData ? (MutableLiveData) liveData21 : null;
                    if (mutableLiveData21 != null) {
                        SnapshotItem snapshotItem11 = (SnapshotItem) result11.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem11);
                        // Same as case 2: a null list yields the empty list; otherwise every
                        // DoctorUi is wrapped in a DoctorHome.
                        Iterable iterable4 = (List) snapshotItem11.data;
                        List list7 = EmptyList.INSTANCE;
                        if (iterable4 != null) {
                            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                            Iterator it4 = iterable4.iterator();
                            while (it4.hasNext()) {
                                arrayList4.add(new DoctorHome((DoctorUi) it4.next()));
                            }
                            list7 = arrayList4;
                        }
                        mutableLiveData21.setValue(list7);
                    }
                }
                LiveData liveData22 = this.statusLiveData;
                MutableLiveData mutableLiveData22 = liveData22 instanceof MutableLiveData ? (MutableLiveData) liveData22 : null;
                if (mutableLiveData22 != null) {
                    mutableLiveData22.setValue(AppUtils.Companion.mapResultToState(result11, null));
                }
                return Unit.INSTANCE;
            // Every caseIndex above 10, and any negative one, lands here and expects a single
            // PatientInfoUi rather than a list.
            default:
                Result result12 = (Result) obj;
                if (result12.isSuccess()) {
                    LiveData liveData23 = this.dataLiveData;
                    MutableLiveData mutableLiveData23 = liveData23 instanceof MutableLiveData ? (MutableLiveData) liveData23 : null;
                    if (mutableLiveData23 != null) {
                        SnapshotItem snapshotItem12 = (SnapshotItem) result12.getOrNull();
                        Intrinsics.checkNotNull(snapshotItem12);
                        // The SnapshotItem was null-checked but its data was not, so a null
                        // PatientInfoUi fails when its fields are read below.
                        PatientInfoUi patientInfoUi = (PatientInfoUi) snapshotItem12.data;
                        // Builds the user half of the profile. nameAr fills both name slots, and
                        // gender becomes 1 when maleGender is true and 2 otherwise. The fields
                        // that PatientInfoUi does not carry get empty strings, -1 or null.
                        UserModel userModel2 = new UserModel(patientInfoUi.id, patientInfoUi.nameAr, patientInfoUi.nameAr, patientInfoUi.maleGender ? 1 : 2, "", "", -1, -1, "", "", "", patientInfoUi.birthDay, patientInfoUi.geneticDiseases, patientInfoUi.continuousMedications, patientInfoUi.surgicalHistory, null, null, null, null, null, null, null, null, null, null, -65536);
                        String id = patientInfoUi.id;
                        // The primitive weight, height and count fields are boxed into Float and
                        // Integer objects for the Profile constructor; for example, a weight of
                        // 72.5 becomes Float 72.5.
                        Float f = new Float(patientInfoUi.weight);
                        Float f2 = new Float(patientInfoUi.height);
                        Integer num = new Integer(patientInfoUi.feadingType);
                        Integer num2 = new Integer(patientInfoUi.lactationType);
                        Integer num3 = new Integer(patientInfoUi.birthType);
                        Integer num4 = new Integer(patientInfoUi.childrenCount);
                        // The genetic diseases, continuous medications and surgical history are
                        // passed to both the UserModel and the Profile, so both halves of the
                        // ProfileUi carry the same values.
                        Profile profile = new Profile(id, patientInfoUi.isMarred, "", "", "", patientInfoUi.birthDay, patientInfoUi.job, f, f2, num, num2, num3, num4, patientInfoUi.isUseVaccines, patientInfoUi.geneticDiseases, patientInfoUi.continuousMedications, patientInfoUi.surgicalHistory, patientInfoUi.badHabit, patientInfoUi.otherHabit, "");
                        // Observers receive one ProfileUi pairing the two objects built above.
                        mutableLiveData23.setValue(new ProfileUi(userModel2, profile));
                    }
                }
                // As in every case, the status is written last, also for failures.
                LiveData liveData24 = this.statusLiveData;
                MutableLiveData mutableLiveData24 = liveData24 instanceof MutableLiveData ? (MutableLiveData) liveData24 : null;
                if (mutableLiveData24 != null) {
                    mutableLiveData24.setValue(AppUtils.Companion.mapResultToState(result12, null));
                }
                return Unit.INSTANCE;
        }
    }
}
