/*
 * Narrows a Firestore query to documents whose array field holds a given string, and compares such
 * filters by key and value. The key and value go both to the shared QueryFilter fields, which
 * apply reads, and to this class's own fields, which equals, hashCode and toString read.
 */
package app.query;

import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayContainsQuery extends QueryFilter {
    public final String key;
    public final String value;

    public ArrayContainsQuery(String key, String value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }

    /**
     * Returns ref unchanged when either the field name or the value is null, so such a filter adds
     * no clause; a null ref throws from the not-null check.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        String name = this.fieldName;
        if (name != null) {
            Object fieldVal = this.fieldValue;
            if (fieldVal != null) {
                ref = ref.whereArrayContains(name, fieldVal);
                Intrinsics.checkNotNullExpressionValue(ref, "whereArrayContains(...)");
            }
        }

        return ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArrayContainsQuery)) {
            return false;
        }
        ArrayContainsQuery that = (ArrayContainsQuery)other;
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        String keyValue = this.key;
        int result = (keyValue != null ? keyValue.hashCode() : 0) * 31;
        String valueString = this.value;
        return result + (valueString != null ? valueString.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ArrayContain(fieldName=" + this.key + ", fieldValue=" + this.value + ")";
    }
}
