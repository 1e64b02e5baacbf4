/*
 * Stands for the case of an UpdateStatus that carries no data. nothing is always null, so any two
 * ForceUpdate instances compare equal, each hashes to 0, and toString gives "Force(nothing=null)".
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdate extends UpdateStatus {

    public final Void nothing = null;

    /**
     * The identity check returns true early. Otherwise any other ForceUpdate is equal, since both
     * nothing values are null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ForceUpdate)) {
                return false;
            }
            ForceUpdate forceUpdate = (ForceUpdate) obj;
            if (!Intrinsics.areEqual(nothing, forceUpdate.nothing)) {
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
        return "Force(nothing=" + nothing + ")";
    }
}
