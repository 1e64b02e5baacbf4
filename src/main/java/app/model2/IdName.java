package app.model2;

import app.ui.HashUtils;
import util.ToStringHelper;
import z7.k_2;

/**
 * Immutable value holder. Equality and hash cover id, name and value.
 */
public final class IdName {

    public final int id;

    public final String name;

    public final String value;

    public IdName(int id, String name, String value) {
        k_2.f(name, "name");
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
        // The int id is compared before the two string fields.
        if (this.id != other.id) return false;

        if (!k_2.a(this.name, other.name)) return false;
        return k_2.a(this.value, other.value);
    }

    public final int hashCode() {
        int result = HashUtils.hashStep((id * 31), 31, name);
        // value may be null, and then it adds 0 to the hash.
        Object  obj = value;
        return result + (obj == null ? 0 : obj.hashCode());
    }
}
