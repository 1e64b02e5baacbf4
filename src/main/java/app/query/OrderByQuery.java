/*
 * Sorts a Firestore query by one field in a given direction. Key and direction are stored both in
 * the shared QueryFilter fields and in this class's own fields; apply reads the inherited name
 * together with this class's direction.
 */
package app.query;

import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class OrderByQuery extends QueryFilter {
    public final String key;
    public final Query.Direction queryDirection;

    public OrderByQuery(String key, Query.Direction queryDirection) {
        // hashCode later dereferences queryDirection without a guard.
        super(key, queryDirection);
        Intrinsics.checkNotNullParameter(queryDirection, "queryDirection");
        this.key = key;
        this.queryDirection = queryDirection;
    }

    /**
     * Defaults to sorting by created_at in ascending order.
     */
    public OrderByQuery() {
        this("created_at", Query.Direction.ASCENDING);
    }

    /**
     * A null key leaves ref unchanged; the direction can't be null because the constructor checks
     * it.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        String name = this.fieldName;
        if (name != null) {
            ref = ref.orderBy(name, this.queryDirection);
            Intrinsics.checkNotNullExpressionValue(ref, "orderBy(...)");
        }

        return ref;
    }

    /**
     * Directions are enum constants, so they match only when they are the same constant, and an
     * ASCENDING filter never equals a DESCENDING one on the same key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderByQuery)) {
            return false;
        }
        OrderByQuery that = (OrderByQuery)other;
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        return Intrinsics.areEqual(this.queryDirection, that.queryDirection);
    }

    @Override
    public int hashCode() {
        String keyValue = this.key;
        int result = (keyValue != null ? keyValue.hashCode() : 0) * 31;
        return result + this.queryDirection.hashCode();
    }

    @Override
    public String toString() {
        return "OrderBy(fieldName=" + this.key + ", queryDirection=" + this.queryDirection + ")";
    }
}
