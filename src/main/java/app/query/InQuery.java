/*
 * Narrows a Firestore query to documents whose field named type matches any element of a given
 * list. The field name is fixed to type by the super call, so apply always adds the clause.
 */
package app.query;

import com.google.firebase.firestore.Query;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InQuery extends QueryFilter {
    public final List values;

    public InQuery(List values) {
        super("type", values);
        this.values = values;
    }

    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        String name = this.fieldName;
        if (name != null) {
            ref = ref.whereIn(name, this.values);
            Intrinsics.checkNotNullExpressionValue(ref, "whereIn(...)");
        }

        return ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InQuery)) {
            return false;
        }
        InQuery that = (InQuery)other;
        return this.values.equals(that.values);
    }

    /**
     * Uses the literal type in place of a key field, matching the fixed field name; a null list
     * throws here and in equals.
     */
    @Override
    public int hashCode() {
        return "type".hashCode() * 31 + this.values.hashCode();
    }

    @Override
    public String toString() {
        return "In(fieldName=type, fieldValue=" + this.values + ")";
    }
}
