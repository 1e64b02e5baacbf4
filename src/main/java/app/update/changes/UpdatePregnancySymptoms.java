/*
 * Profile update holding a raw List that may be null. The list is stored as passed, so changing it
 * afterwards also changes this update's equality and hash.
 */
package app.update.changes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public final class UpdatePregnancySymptoms implements ProfileUpdate {
    public final List symptoms;

    public UpdatePregnancySymptoms(@Nullable List symptoms) {

        this.symptoms = symptoms;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdatePregnancySymptoms)) {

            return false;
        } else {
            UpdatePregnancySymptoms that = (UpdatePregnancySymptoms) object;
            return Intrinsics.areEqual(this.symptoms, that.symptoms);
        }
    }

    @NotNull
    public String toString() {
        return "UpdatePregnancySymptoms(symptoms=" + this.symptoms + ")";
    }

    public int hashCode() {
        // Null gives 0. Otherwise the list's own hashCode is used, which for java.util.List
        // implementations depends on the elements in order.
        return this.symptoms == null ? 0 : this.symptoms.hashCode();
    }
}
