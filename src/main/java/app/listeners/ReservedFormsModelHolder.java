package app.listeners;

import app.consultation.DoctorItem;

public final class ReservedFormsModelHolder {

    public final DoctorItem model;

    /**
     * model must not be null; a null argument throws during construction.
     */
    public ReservedFormsModelHolder(DoctorItem model) {
        z7.k_2.f(model, "model");
        this.model = model;
    }
}
