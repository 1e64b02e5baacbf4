/*
 * Leaves a Firestore query exactly as given, acting as a filter that adds no clause.
 */
package app.query;

import com.google.firebase.firestore.Query;

import kotlin.jvm.internal.Intrinsics;

public final class NoopQuery extends QueryFilter {
    /**
     * One shared instance with an empty name and a null value, built at class load.
     */
    public static final NoopQuery EMPTY;

    public NoopQuery(String fieldName, Object value) {
        super(fieldName, value);
    }

    @Override
    public Query apply(Query ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        return ref;
    }

    static {
        EMPTY = new NoopQuery("", (Object)null);
    }
}
