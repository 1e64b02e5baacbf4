/*
 * Converts one value picked by the user into a typed update event, hands that event to the
 * onSelect callback, then calls onDone. The classId fixed at construction picks both the event
 * type and what the argument is cast to: a single IdName, a List of IdName, or a Boolean. Every
 * branch calls onSelect before onDone, so code run by onDone can rely on the update having been
 * delivered. Only the chronic-disease branch inspects its input before sending it.
 */
package app.clinic.compose;

import app.model2.IdName;
import app.update.changes.ContraceptiveMethodChange;
import app.update.changes.UpdateAllergies;
import app.update.changes.UpdateChronicDiseases;
import app.update.changes.UpdateConsultationType;
import app.update.changes.UpdateFrequency;
import app.update.changes.UpdateGender;
import app.update.changes.UpdateHasChildren;
import app.update.changes.UpdateHasHeightRiskPregnancy;
import app.update.changes.UpdateHasMenstrualOrIntercourseIssues;
import app.update.changes.UpdateImprovement;
import app.update.changes.UpdateIsPregnancy;
import app.update.changes.UpdateJob;
import app.update.changes.UpdateMaritalStatus;
import app.update.changes.UpdateMenstrualIssue;
import app.update.changes.UpdatePregnancySymptoms;
import app.update.changes.UpdatePregnantHeightRiskReasons;
import app.update.changes.UpdateReceivedVaccines;
import app.update.changes.UpdateResidenceType;
import app.update.changes.UpdateSelectedSince;
import app.update.changes.UpdateSince;
import app.update.changes.UpdateType;
import app.update.changes.UpdateUseContraceptiveMethod;
import app.update.changes.UpdateVisitDoctor;
import java.util.Iterator;
import java.util.List;
import m7.n_2;
import y7.a_2;
import y7.c_2;
import z7.k_2;
import z7.l_2;

/** Turns a selection into its update event, passes it on and then calls the done callback. */
public final class SelectionDispatcher extends l_2 implements c_2 {
    /**
     * Held as l_2 but cast to c_2 at each call, so the object passed as onSelect must be both
     * types; otherwise the cast in the constructor fails.
     */
    public final l_2 $onSelect;
    /**
     * Branch selector for d(); values 0 to 21 have their own case and anything else, negatives
     * included, builds an UpdateSince.
     */
    public final int $r8$classId;
    /**
     * Called with no arguments once per d() call, after the event has been passed to onSelect.
     */
    public final a_2 $onDone;

    public SelectionDispatcher(c_2 onSelect, a_2 onDone, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.$onSelect = (l_2) onSelect;
        this.$onDone = onDone;
    }

    /**
     * The argument's runtime type must match the branch: a wrong type throws ClassCastException
     * before either callback runs, so onSelect and onDone are both skipped.
     */
    @Override
    public final Object d(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                IdName idName = (IdName) obj;
                // Each IdName branch passes the value and its parameter name to k_2.f before the
                // event is built.
                k_2.f(idName, "selectedGender");
                UpdateGender updateGender = new UpdateGender(idName);
                ((c_2) this.$onSelect).d(updateGender);
                this.$onDone.invoke();
                return n_2.a;
            case 1:
                IdName idName2 = (IdName) obj;
                // Case 1 builds UpdateSelectedSince, while the default branch builds UpdateSince
                // from an IdName in the same way; they are separate event types.
                k_2.f(idName2, "selectedSince");
                UpdateSelectedSince updateSelectedSince = new UpdateSelectedSince(idName2);
                ((c_2) this.$onSelect).d(updateSelectedSince);
                this.$onDone.invoke();
                return n_2.a;
            case 2:
                IdName idName3 = (IdName) obj;
                k_2.f(idName3, "selectedImprovement");
                UpdateImprovement updateImprovement = new UpdateImprovement(idName3);
                ((c_2) this.$onSelect).d(updateImprovement);
                this.$onDone.invoke();
                return n_2.a;
            case 3:
                IdName idName4 = (IdName) obj;
                k_2.f(idName4, "selectedFrequency");
                UpdateFrequency updateFrequency = new UpdateFrequency(idName4);
                ((c_2) this.$onSelect).d(updateFrequency);
                this.$onDone.invoke();
                return n_2.a;
            case 4:
                IdName idName5 = (IdName) obj;
                k_2.f(idName5, "selectedVaccines");
                // The vaccines event gets the selection after it is wrapped by c8.l_2.U, not the
                // bare IdName.
                UpdateReceivedVaccines updateReceivedVaccines = new UpdateReceivedVaccines(c8.l_2.U(idName5));
                ((c_2) this.$onSelect).d(updateReceivedVaccines);
                this.$onDone.invoke();
                return n_2.a;
            case 5:
                // Case 5 forwards the list exactly as received, with none of the filtering done in
                // case 18.
                List<IdName> list = (List) obj;
                k_2.f(list, "selectedSymptoms");
                UpdatePregnancySymptoms updatePregnancySymptoms = new UpdatePregnancySymptoms(list);
                ((c_2) this.$onSelect).d(updatePregnancySymptoms);
                this.$onDone.invoke();
                return n_2.a;
            case 6:
                // Boolean branches unbox directly with no k_2.f call, so a null argument throws
                // NullPointerException before onSelect runs.
                UpdateHasChildren updateHasChildren = new UpdateHasChildren(((Boolean) obj).booleanValue());
                ((c_2) this.$onSelect).d(updateHasChildren);
                this.$onDone.invoke();
                return n_2.a;
            case 7:
                UpdateVisitDoctor updateVisitDoctor = new UpdateVisitDoctor(((Boolean) obj).booleanValue());
                ((c_2) this.$onSelect).d(updateVisitDoctor);
                this.$onDone.invoke();
                return n_2.a;
            case 8:
                IdName idName6 = (IdName) obj;
                k_2.f(idName6, "selectedType");
                UpdateConsultationType updateConsultationType = new UpdateConsultationType(idName6);
                ((c_2) this.$onSelect).d(updateConsultationType);
                this.$onDone.invoke();
                return n_2.a;
            case 9:
                IdName idName7 = (IdName) obj;
                k_2.f(idName7, "selectedType");
                UpdateType updateType = new UpdateType(idName7);
                ((c_2) this.$onSelect).d(updateType);
                this.$onDone.invoke();
                return n_2.a;
            case 10:
                IdName idName8 = (IdName) obj;
                k_2.f(idName8, "selectedType");
                ContraceptiveMethodChange contraceptiveMethodChange = new ContraceptiveMethodChange(idName8);
                ((c_2) this.$onSelect).d(contraceptiveMethodChange);
                this.$onDone.invoke();
                return n_2.a;
            case 11:
                IdName idName9 = (IdName) obj;
                k_2.f(idName9, "selectedJob");
                UpdateJob updateJob = new UpdateJob(idName9);
                ((c_2) this.$onSelect).d(updateJob);
                this.$onDone.invoke();
                return n_2.a;
            case 12:
                IdName idName10 = (IdName) obj;
                k_2.f(idName10, "selectedType");
                // UpdateIsPregnancy is built from an IdName, while the neighbouring cases 13 to 15
                // take a Boolean argument.
                UpdateIsPregnancy updateIsPregnancy = new UpdateIsPregnancy(idName10);
                ((c_2) this.$onSelect).d(updateIsPregnancy);
                this.$onDone.invoke();
                return n_2.a;
            case 13:
                UpdateHasHeightRiskPregnancy updateHasHeightRiskPregnancy = new UpdateHasHeightRiskPregnancy(((Boolean) obj).booleanValue());
                ((c_2) this.$onSelect).d(updateHasHeightRiskPregnancy);
                this.$onDone.invoke();
                return n_2.a;
            case 14:
                UpdateHasMenstrualOrIntercourseIssues updateHasMenstrualOrIntercourseIssues = new UpdateHasMenstrualOrIntercourseIssues(((Boolean) obj).booleanValue());
                ((c_2) this.$onSelect).d(updateHasMenstrualOrIntercourseIssues);
                this.$onDone.invoke();
                return n_2.a;
            case 15:
                UpdateUseContraceptiveMethod updateUseContraceptiveMethod = new UpdateUseContraceptiveMethod(((Boolean) obj).booleanValue());
                ((c_2) this.$onSelect).d(updateUseContraceptiveMethod);
                this.$onDone.invoke();
                return n_2.a;
            case 16:
                IdName idName11 = (IdName) obj;
                k_2.f(idName11, "selectedMaritalStatus");
                UpdateMaritalStatus updateMaritalStatus = new UpdateMaritalStatus(idName11);
                ((c_2) this.$onSelect).d(updateMaritalStatus);
                this.$onDone.invoke();
                return n_2.a;
            case 17:
                IdName idName12 = (IdName) obj;
                k_2.f(idName12, "selectedResidenceType");
                UpdateResidenceType updateResidenceType = new UpdateResidenceType(idName12);
                ((c_2) this.$onSelect).d(updateResidenceType);
                this.$onDone.invoke();
                return n_2.a;
            case 18:
                List<IdName> list2 = (List) obj;
                // Elements are cast to IdName only as the loop inspects them, so a non-IdName
                // element throws ClassCastException partway through the search, before any event
                // is sent.
                k_2.f(list2, "selectedChronicDiseases");
                // A selected entry with id 0 replaces the whole selection.
                Iterator iterator = list2.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // obj is reused as the search result: it ends as the first element whose
                        // id is 0, or null when there is none, including for an empty list.
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (((IdName) obj).id == 0) {
                        break;
                    }
                }
                IdName idName13 = (IdName) obj;
                // Example: ids [3, 0, 5] send only the id-0 entry wrapped by c8.l_2.U; ids [3, 5]
                // send the list unchanged, and an empty list is sent as it is.
                if (idName13 != null) {
                    ((c_2) this.$onSelect).d(new UpdateChronicDiseases(c8.l_2.U(idName13)));
                } else {
                    ((c_2) this.$onSelect).d(new UpdateChronicDiseases(list2));
                }
                // Reached on both paths, so onDone runs whether or not the list was replaced.
                this.$onDone.invoke();
                return n_2.a;
            case 19:
                IdName idName14 = (IdName) obj;
                k_2.f(idName14, "selectedAllergies");
                UpdateAllergies updateAllergies = new UpdateAllergies(idName14);
                ((c_2) this.$onSelect).d(updateAllergies);
                this.$onDone.invoke();
                return n_2.a;
            case 20:
                IdName idName15 = (IdName) obj;
                k_2.f(idName15, "selectedReasons");
                // Like the vaccines case, a single IdName is wrapped by c8.l_2.U, so each event
                // carries exactly one selected reason.
                UpdatePregnantHeightRiskReasons updatePregnantHeightRiskReasons = new UpdatePregnantHeightRiskReasons(c8.l_2.U(idName15));
                ((c_2) this.$onSelect).d(updatePregnantHeightRiskReasons);
                this.$onDone.invoke();
                return n_2.a;
            case 21:
                IdName idName16 = (IdName) obj;
                k_2.f(idName16, "selectedIssue");
                UpdateMenstrualIssue updateMenstrualIssue = new UpdateMenstrualIssue(idName16);
                ((c_2) this.$onSelect).d(updateMenstrualIssue);
                this.$onDone.invoke();
                return n_2.a;
            // Also the fallback for any unmatched classId, such as 22 or -1.
            default:
                IdName idName17 = (IdName) obj;
                k_2.f(idName17, "selectedSince");
                UpdateSince updateSince = new UpdateSince(idName17);
                ((c_2) this.$onSelect).d(updateSince);
                this.$onDone.invoke();
                return n_2.a;
        }
    }
}
