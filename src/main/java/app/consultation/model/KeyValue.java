/*
 * Pairs an integer id with a required, non-null label as an immutable value, with equality over
 * both.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValue {
    public final int id;
    public final String label;

    public KeyValue(int id, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValue)) {
            return false;
        }
        KeyValue keyValue = (KeyValue) obj;
        if (this.id != keyValue.id) {
            return false;
        }
        return Intrinsics.areEqual(this.label, keyValue.label);
    }

    @Override
    public int hashCode() {
        // Equal to 31 times id plus the label's hash: id 2 with label "a" gives 62 + 97 = 159.
        return this.label.hashCode() + (this.id * 31);
    }

    @Override
    public String toString() {
        return "KeyValue(id=" + this.id + ", label=" + this.label + ")";
    }
}
