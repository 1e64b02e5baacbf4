/*
 * Builds a live, newest-first query over one user's medals history and wraps it for collection.
 */
package app.discussion;

import kotlin.jvm.internal.Intrinsics;

import app.auth.CloudDataSource;
import app.query.ConstantKind;
import app.query.EqualQuery;
import app.query.LimitQuery;
import app.query.OrderByQuery;
import app.query.QueryFilter;
import app.query.StartAfterQuery;
import app.query.TextFilters;

import com.google.firebase.firestore.Query;

import kotlinx.coroutines.flow.Flow;

public final class MedalsRepository {
    public final CloudDataSource network;

    public MedalsRepository(CloudDataSource cloudDataSource) {
        Intrinsics.checkNotNullParameter(cloudDataSource, "network");
        this.network = cloudDataSource;
    }

    /**
     * Static, with the repository passed in; a null month or year gives its EqualQuery a null
     * field name instead of "month" or "year". There is no cursor, so results start from the
     * newest, capped at 20.
     */
    public static LimitedFlow loadMedalsHistory(MedalsRepository medalsRepository, String uid, Integer month, Integer year) {
        Flow dataFlow;
        StringBuilder sb = new StringBuilder();
        sb.append("docs/");
        // A null uid is appended as the text "null".
        sb.append(uid);
        sb.append("/medals_history");
        String string = sb.toString();
        ConstantKind constantKind = ConstantKind.first;
        TextFilters textFilters = TextFilters.defaultFilter;
        QueryFilter[] queryFilterArray = new QueryFilter[5];
        String string2 = month != null ? "month" : null;
        queryFilterArray[0] = new EqualQuery(string2, month);
        String string3 = year != null ? "year" : null;
        queryFilterArray[1] = new EqualQuery(string3, year);
        queryFilterArray[2] = new OrderByQuery("created_at", Query.Direction.DESCENDING);
        queryFilterArray[3] = new StartAfterQuery(null);
        queryFilterArray[4] = new LimitQuery(20);
        dataFlow = medalsRepository.network.watchDocument(string, constantKind, textFilters, queryFilterArray);
        // Variant 3 makes LimitedFlow wrap collectors in a SnapshotParserCollector built with 12.
        return new LimitedFlow(dataFlow, 3);
    }
}
