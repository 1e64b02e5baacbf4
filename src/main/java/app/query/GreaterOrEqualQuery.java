/*
 * Narrows a Firestore query to documents whose field is at or after a given Timestamp. apply reads
 * the inherited field name but this class's own value; both come from the same constructor
 * arguments, so they always agree.
 */
package app.query;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class GreaterOrEqualQuery extends QueryFilter {
    public final String key;
    public final Timestamp value;

    public GreaterOrEqualQuery(String key, Timestamp value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }

    /**
     * A null field name leaves ref unchanged; a null Timestamp is still passed to the query.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        String name = this.fieldName;
        if (name != null) {
            ref = ref.whereGreaterThanOrEqualTo(name, this.value);
            Intrinsics.checkNotNullExpressionValue(ref, "whereGreaterThanOrEqualTo(...)");
        }

        return ref;
    }

    /**
     * The Timestamp is used without a null guard here and in hashCode, so both need a non-null
     * value and otherwise throw NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GreaterOrEqualQuery)) {
            return false;
        }
        GreaterOrEqualQuery that = (GreaterOrEqualQuery)other;
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        return this.value.equals(that.value);
    }

    @Override
    public int hashCode() {
        String keyValue = this.key;
        int result = (keyValue != null ? keyValue.hashCode() : 0) * 31;
        return result + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GraterOrEqule(fieldName=" + this.key + ", fieldValue=" + this.value + ")";
    }
}
