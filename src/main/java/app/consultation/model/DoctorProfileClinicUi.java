/*
 * Pairs a Clinic with a mutable checked flag so it can serve as an android.widget.Checkable item.
 * The flag is left out of equals, hashCode and toString, so changing the selection does not change
 * the item's equality or hash in collections.
 */
package app.consultation.model;

import android.widget.Checkable;

import com.solletor.tabibipatients.data.model.Clinic;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorProfileClinicUi implements Checkable {
    /**
     * Starts false and is the only mutable state in the class.
     */
    public boolean checked;
    public final Clinic model;

    public DoctorProfileClinicUi(Clinic clinic) {
        Intrinsics.checkNotNullParameter(clinic, "model");
        this.model = clinic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorProfileClinicUi)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((DoctorProfileClinicUi) obj).model);
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "DoctorProfileClinicUi(model=" + this.model + ')';
    }

    @Override
    public void toggle() {
        // Flips the flag through the accessors: false becomes true, and true becomes false.
        setChecked(!isChecked());
    }
}
