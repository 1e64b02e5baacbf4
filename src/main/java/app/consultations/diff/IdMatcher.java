package app.consultations.diff;

import app.consultation.model.DoctorProfileClinicUi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the clinic chip (DoctorProfileClinicUi) whose clinic has the given id: kind 4 for the
 * patient article feed's chips (DeferredAction 13); the doctor article list's chips pass kind 8
 * for the same test (DeferredAction 20), the doctor picker's clinics kind 6 (ClinicScreenConsumer).
 */
public final class IdMatcher extends Lambda implements Function1 {
    public final String id;
    public final int kind;

    public IdMatcher(String id, int kind) {
        super(1);
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DoctorProfileClinicUi it = (DoctorProfileClinicUi) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.model.getId(), this.id);
    }
}
