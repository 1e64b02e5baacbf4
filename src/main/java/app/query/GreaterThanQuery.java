/*
 * Narrows a Firestore query to documents whose field is strictly after a given Date. apply reads
 * the inherited field name but this class's own value; both come from the same constructor
 * arguments, so they always agree.
 */
package app.query;

import com.google.firebase.firestore.Query;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class GreaterThanQuery extends QueryFilter {
    public final String key;
    public final Date value;

    public GreaterThanQuery(String key, Date value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }

    /**
     * A null field name leaves ref unchanged; a null Date is still passed to whereGreaterThan.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        String name = this.fieldName;
        if (name != null) {
            ref = ref.whereGreaterThan(name, this.value);
            Intrinsics.checkNotNullExpressionValue(ref, "whereGreaterThan(...)");
        }

        return ref;
    }

    /**
     * The Date is used without a null guard here and in hashCode, so both need a non-null value
     * and otherwise throw NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GreaterThanQuery)) {
            return false;
        }
        GreaterThanQuery that = (GreaterThanQuery)other;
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
        return "GraterThen(fieldName=" + this.key + ", fieldValue=" + this.value + ")";
    }
}
