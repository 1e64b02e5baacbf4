/*
 * Id, required name and optional value, with equality over all three and a hash that combines them
 * in the same order.
 */
package app.model2;

import app.ui.HashUtils;
import app.util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class IdName {

    public final int id;

    public final String name;

    public final String value;

    public IdName(int id, String name, String value) {
        // name must be non-null; value may be null and is handled as such in equals and hashCode.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IdName(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", value=");
        return ToStringHelper.appendStringAndSuffix(sb, value, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof IdName)) return false;

        IdName other = (IdName) obj;
        if (this.id != other.id) return false;

        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        return Intrinsics.areEqual(this.value, other.value);
    }

    public final int hashCode() {
        int result = HashUtils.hashStep((id * 31), 31, name);
        Object  obj = value;
        // A null value adds 0, matching equals, where two null values compare equal.
        return result + (obj == null ? 0 : obj.hashCode());
    }
}
