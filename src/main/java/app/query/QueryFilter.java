/*
 * Base for the query filters: each keeps a field name and value from construction and turns a
 * given Firestore query into a narrowed one.
 */
package app.query;

import com.google.firebase.firestore.Query;

public abstract class QueryFilter {
    public final String fieldName;
    public final Object fieldValue;

    public abstract Query apply(Query query);

    public QueryFilter(String fieldName, Object fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }
}
