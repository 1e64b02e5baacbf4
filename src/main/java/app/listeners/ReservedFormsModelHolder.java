/*
 * Wraps a single non-null DoctorItem; the constructor rejects null through checkNotNullParameter.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.consultation.DoctorItem;

public final class ReservedFormsModelHolder {

    public final DoctorItem model;

    public ReservedFormsModelHolder(DoctorItem model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }
}
