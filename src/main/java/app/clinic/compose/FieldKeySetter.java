/*
 * Maps an integer fixed at construction to one string key and writes that key into the fieldKey of
 * a captured ArticleDetailFragment each time invoke() runs; because both the fragment and the
 * branch are fixed by the constructor, one instance always writes the same value, and calling it
 * again just writes that value again.
 */
package app.clinic.compose;

import app.ui.sheet.ArticleDetailFragment;
import m7.n_2;
import y7.a_2;
import z7.l_2;

/** Sets which selection field is being edited; the class id picks the field key. */
public final class FieldKeySetter extends l_2 implements a_2 {
    /**
     * Selects the switch branch in invoke(); 0 to 22 each have their own case and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * Fragment whose fieldKey receives the value; it is held for the whole lifetime of this
     * object.
     */
    public final ArticleDetailFragment $this_with;

    public FieldKeySetter(ArticleDetailFragment articleDetailFragment, int classId) {
        super(0);
        this.$r8$classId = classId;
        this.$this_with = articleDetailFragment;
    }

    @Override
    public final Object invoke() {
        // Each branch writes exactly one value and returns n_2.a, so the return value never tells
        // the caller which key was set.
        switch (this.$r8$classId) {
            case 0:
                // Case 0 is the only branch that writes null instead of a key.
                this.$this_with.fieldKey.setValue(null);
                return n_2.a;
            case 1:
                this.$this_with.fieldKey.setValue("received_vaccines");
                return n_2.a;
            case 2:
                this.$this_with.fieldKey.setValue("complaint_type");
                return n_2.a;
            case 3:
                this.$this_with.fieldKey.setValue("since");
                return n_2.a;
            case 4:
                this.$this_with.fieldKey.setValue("complaint_update");
                return n_2.a;
            case 5:
                this.$this_with.fieldKey.setValue("complaint_Frequency");
                return n_2.a;
            case 6:
                this.$this_with.fieldKey.setValue("consultation_type");
                return n_2.a;
            case 7:
                this.$this_with.fieldKey.setValue("chronic_diseases");
                return n_2.a;
            case 8:
                this.$this_with.fieldKey.setValue("chronic_disease_duration");
                return n_2.a;
            case 9:
                this.$this_with.fieldKey.setValue("allergies");
                return n_2.a;
            case 10:
                this.$this_with.fieldKey.setValue("visit_doctor_yes_no");
                return n_2.a;
            case 11:
                this.$this_with.fieldKey.setValue("job");
                return n_2.a;
            case 12:
                this.$this_with.fieldKey.setValue("residence_type");
                return n_2.a;
            case 13:
                this.$this_with.fieldKey.setValue("gender");
                return n_2.a;
            case 14:
                this.$this_with.fieldKey.setValue("material_state");
                return n_2.a;
            case 15:
                this.$this_with.fieldKey.setValue("has_children_yes_no");
                return n_2.a;
            case 16:
                this.$this_with.fieldKey.setValue("yes_no_pregnancy");
                return n_2.a;
            case 17:
                this.$this_with.fieldKey.setValue("pregnancy_symptoms");
                return n_2.a;
            case 18:
                this.$this_with.fieldKey.setValue("yes_no_has_height_risk_pregnancy");
                return n_2.a;
            case 19:
                this.$this_with.fieldKey.setValue("pregnant_height_risk_reasons");
                return n_2.a;
            case 20:
                this.$this_with.fieldKey.setValue("yes_no_has_menstrual_or_intercourse_issues");
                return n_2.a;
            case 21:
                this.$this_with.fieldKey.setValue("menstrual");
                return n_2.a;
            case 22:
                this.$this_with.fieldKey.setValue("yes_no_use_contraceptive");
                return n_2.a;
            // Reached for 23 and for any unmatched id; for example an id of 40 or -1 also writes
            // "select_contraceptive_method".
            default:
                this.$this_with.fieldKey.setValue("select_contraceptive_method");
                return n_2.a;
        }
    }
}
