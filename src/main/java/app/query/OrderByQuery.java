package app.query;

import com.google.firebase.firestore.Query;

import z7.k_2;

/**
 * Sorts results by one field in the given direction.
 */
public final class OrderByQuery extends QueryFilter {
    public final String key;
    public final Query.Direction queryDirection;

    public OrderByQuery(String key, Query.Direction queryDirection) {
        // queryDirection is checked before the superclass call, and hashCode later dereferences it
        // without a guard.
        k_2.f(queryDirection, "queryDirection");
        super(key, queryDirection);
        this.key = key;
        this.queryDirection = queryDirection;
    }

    /**
     * Defaults to sorting ascending by created_at.
     */
    public OrderByQuery() {
        this("created_at", Query.Direction.ASCENDING);
    }

    @Override
    public Query apply(Query ref) {
        k_2.f(ref, "ref");
        // A null key returns ref unchanged, so no ordering is added.
        String name = this.fieldName;
        if (name != null) {
            ref = ref.orderBy(name, this.queryDirection);
            k_2.e(ref, "orderBy(...)");
        }

        return ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderByQuery)) {
            return false;
        }
        OrderByQuery that = (OrderByQuery)other;
        if (!k_2.a(this.key, that.key)) {
            return false;
        }
        return k_2.a(this.queryDirection, that.queryDirection);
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
