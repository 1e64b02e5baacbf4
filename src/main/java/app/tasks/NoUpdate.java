/*
 * Stands for the case of an UpdateStatus that needs no update and carries no data. nothing is
 * always null, so any two NoUpdate instances are equal, each hashes to 0, and toString gives
 * "NoUpdate(nothing=null)".
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class NoUpdate extends UpdateStatus {
    public final Void nothing = null;

    /**
     * Returns true for the same object and for any other NoUpdate, because both nothing values are
     * null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NoUpdate)) {
                return false;
            }
            NoUpdate noUpdate = (NoUpdate) obj;
            if (!Intrinsics.areEqual(nothing, noUpdate.nothing)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        Void nothing = this.nothing;
        return nothing == null ? 0 : nothing.hashCode();
    }

    public String toString() {
        return "NoUpdate(nothing=" + this.nothing + ")";
    }
}
