package app.consultation2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** ConsultationAssignToDoctorFragment's intent lambda. */
public final class AssignLambdas {
    /** Back after an assign returns to the doctor's landing screen already open, clearing the screens above it. */
    public static final Function1 landingIntentCallback = intent -> {
        ((Intent) intent).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return Unit.INSTANCE;
    };

    private AssignLambdas() {
    }
}
