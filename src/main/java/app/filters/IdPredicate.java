package app.filters;

import app.consultation.model.DoctorProfileClinicUi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Written from its caller (ChatStateObserver's picked clinic, kind 5): whether a clinic row is the
 * clinic of the given id.
 */
public final class IdPredicate extends Lambda implements Function1 {
    public final String id;
    public final int kind;

    public IdPredicate(String id, int kind) {
        super(1);
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        DoctorProfileClinicUi clinic = (DoctorProfileClinicUi) item;
        return clinic.model != null && this.id.equals(clinic.model.getId());
    }
}
