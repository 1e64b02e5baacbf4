/*
 * Composable bodies of the editing screen, with caseIndex choosing the branch. The default branch
 * applies the app theme around a case 0 instance. Case 0 composes the edit-state observer and
 * passes it the attachment and submit callbacks from EditConsultationCallbacks. Both branches use
 * the standard Compose skip check, so the body is skipped only when nothing changed and the
 * composer is skipping.
 */
package app.clinic.compose;

import androidx.compose.runtime.Composer;

import app.injection.ThemeKt;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EditConsultationContent extends Lambda implements Function2 {
    public final int caseIndex;
    public final EditConsultationV2Activity activity;

    public EditConsultationContent(EditConsultationV2Activity editConsultationV2Activity, int i) {
        super(2);
        this.caseIndex = i;
        this.activity = editConsultationV2Activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        EditConsultationV2Activity editConsultationV2Activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags masked with 11 equal 2 only when nothing changed. Example: flags 2 with
                // skipping on skip the body; flags 3 compose it.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    int i = EditConsultationV2Activity.STABLE_VALUE;
                    // Callback 1 opens the two-source attachment picker. Callback 2 shows the
                    // successState list or starts the edit request. 8 is passed as the change
                    // flags.
                    ViewUtils.observeEditState(editConsultationV2Activity.getViewModel(), new EditConsultationCallbacks(editConsultationV2Activity, 1), new EditConsultationCallbacks(editConsultationV2Activity, 2), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // Theme receives false and the result of X.f_2.c, which is built from key
                    // 529838422, a case 0 instance and the composer. 48 is passed as the flags.
                    ThemeKt.Theme(false, X.f_2.c(529838422, new EditConsultationContent(editConsultationV2Activity, 0), composer2), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
