/*
 * Caps how many documents a Firestore query returns. The shared field name is the empty string and
 * goes unused; apply reads only the limit.
 */
package app.query;

import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class LimitQuery extends QueryFilter {
    public final Integer limit;

    public LimitQuery(Integer limit) {
        super("", limit);
        this.limit = limit;
    }

    /**
     * A null limit leaves ref unchanged; otherwise the Integer is unboxed and widened for
     * Query.limit.
     */
    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        Integer count = this.limit;
        if (count != null) {
            ref = ref.limit(count);
            Intrinsics.checkNotNullExpressionValue(ref, "limit(...)");
        }

        return ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LimitQuery)) {
            return false;
        }
        LimitQuery that = (LimitQuery)other;
        return Intrinsics.areEqual(this.limit, that.limit);
    }

    /**
     * An Integer hashes to its own value, so a limit of 20 hashes to 20 and a null limit to 0.
     */
    @Override
    public int hashCode() {
        Integer count = this.limit;
        return count != null ? count.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Limit(limit=" + this.limit + ")";
    }
}
