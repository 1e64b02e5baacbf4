/*
 * Holds the two-argument callbacks of the creation screen, with caseIndex choosing the branch: a
 * dialog button handler and two composable bodies. The default branch applies the app theme around
 * a case 1 instance. Case 1 composes the create-state observer, wiring in the attachment and
 * submit callbacks from CreateConsultationCallbacks.
 */
package app.clinic.compose;

import android.view.View;

import androidx.compose.runtime.Composer;

import app.common.StringUtils;
import app.dialog.BaseDialogFragment;
import app.injection.ThemeKt;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CreateConsultationContent extends Lambda implements Function2 {
    public final int caseIndex;
    public final CreateConsultationV2Activity activity;

    public CreateConsultationContent(CreateConsultationV2Activity createConsultationV2Activity, int i) {
        super(2);
        this.caseIndex = i;
        this.activity = createConsultationV2Activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CreateConsultationV2Activity createConsultationV2Activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // resolveId receives the view and the dialog together with their parameter names.
                // Only a result equal to R.id.btnCancel triggers the activity's super back press;
                // any other button does nothing here.
                if (StringUtils.resolveId((View) obj, "view", (BaseDialogFragment) obj2, "dialog") == R.id.btnCancel) {
                    CreateConsultationV2Activity.invokeSuperBackPressed(createConsultationV2Activity);
                }
                return unit;
            case 1:
                Composer composer = (Composer) obj;
                // This is the Compose skip check. The change flags masked with 11 equal 2 only
                // when nothing changed, and only then may a skipping composer jump to the group
                // end. Example: flags 2 with skipping on skip the body; flags 3 give 3, so the
                // body composes.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    int i = CreateConsultationV2Activity.DEFAULT_VALUE;
                    // Callback 1 opens the attachment picker and callback 2 submits or shows the
                    // symptoms list. 8 is passed as the change flags.
                    ViewUtils.observeCreateState(createConsultationV2Activity.getViewModel(), new CreateConsultationCallbacks(createConsultationV2Activity, 1), new CreateConsultationCallbacks(createConsultationV2Activity, 2), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // Theme receives false and the result of X.f_2.c, which is built from key
                    // 298856498, a case 1 instance and the composer. 48 is passed as the change
                    // flags.
                    ThemeKt.Theme(false, X.f_2.c(298856498, new CreateConsultationContent(createConsultationV2Activity, 1), composer2), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
