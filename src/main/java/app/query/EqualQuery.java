/*
 * Narrows a Firestore query to documents whose field equals a given value of any type. The key and
 * value are stored both in the shared QueryFilter fields, which apply reads, and in this class's
 * own fields, which equality, hashing and toString use.
 */
package app.query;

import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class EqualQuery extends QueryFilter {
    public final String key;
    public final Object value;

    public EqualQuery(String key, Object value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }

    /**
     * Only a null field name leaves ref unchanged; a null value is still passed on to
     * whereEqualTo, unlike the array-contains filter, which skips it.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        String name = this.fieldName;
        if (name != null) {
            ref = ref.whereEqualTo(name, this.fieldValue);
            Intrinsics.checkNotNullExpressionValue(ref, "whereEqualTo(...)");
        }

        return ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EqualQuery)) {
            return false;
        }
        EqualQuery that = (EqualQuery)other;
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        String keyValue = this.key;
        int result = (keyValue != null ? keyValue.hashCode() : 0) * 31;
        Object valueObject = this.value;
        return result + (valueObject != null ? valueObject.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Equal(fieldName=" + this.key + ", fieldValue=" + this.value + ")";
    }
}
