/*
 * Builds paged, live Firestore queries over discussions and their replies through the
 * CloudDataSource given to the constructor. loadDiscussionsDefaults turns masked arguments into
 * nulls and delegates to loadDiscussions, which packs filters, newest-first order, a cursor and a
 * page size into one watchDocument call and wraps the result with its own parameters.
 */
package app.discussion;

import kotlin.jvm.internal.Intrinsics;

import app.auth.CloudDataSource;
import app.query.ConstantKind;
import app.query.EqualQuery;
import app.query.GreaterThanQuery;
import app.query.LimitQuery;
import app.query.OrderByQuery;
import app.query.QueryFilter;
import app.query.StartAfterQuery;
import app.query.TextFilters;
import app.ui.HashUtils;
import app.ui.util.UiHelpers;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import java.util.Date;
import java.util.List;

public final class DiscussionRepository {
    public final CloudDataSource network;
    public DiscussionRepository(CloudDataSource network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.network = network;
    }
    /**
     * Bits 2, 4, 8 and 16 null cursor, userId, clinicId and date; bit 1 is never checked, so limit
     * and blockedUsersDiscuss always pass through. Mask 6 nulls cursor and userId.
     */
    public static DatedFlowWrapper loadDiscussionsDefaults(DiscussionRepository repo, int limit, DocumentSnapshot cursor, String userId, String clinicId, Date date, List blockedUsersDiscuss, int mask) {
        if ((mask & 2) != 0) {
            cursor = null;
        }
        if ((mask & 4) != 0) {
            userId = null;
        }
        if ((mask & 8) != 0) {
            clinicId = null;
        }
        if ((mask & 16) != 0) {
            date = null;
        }
        return repo.loadDiscussions(limit, cursor, userId, clinicId, date, blockedUsersDiscuss);
    }
    public final DatedFlowWrapper loadDiscussions(int limit, DocumentSnapshot startAfter, String userId, String clinicId, Date startDate, List blockedUsersDiscuss) {
        // checkNotNullParameter throws on a null list before any query is built.
        Intrinsics.checkNotNullParameter(blockedUsersDiscuss, "blockedUsersDiscuss");
        // A null or empty userId or clinicId gives its EqualQuery a null field name; without
        // startDate the GreaterThanQuery gets a null field and the current time.
        return new DatedFlowWrapper(network.watchDocument("discussions", ConstantKind.first, TextFilters.defaultFilter, new QueryFilter[]{new EqualQuery(UiHelpers.isEmptyOrNullString(userId)
            ? null : "user_id", userId), new EqualQuery(UiHelpers.isEmptyOrNullString(clinicId) ? null : "clinic_id", clinicId), new GreaterThanQuery(startDate != null ? "created_at" : null, startDate == null ? new Date() : startDate), new OrderByQuery("created_at", Query.Direction.DESCENDING), new StartAfterQuery(startAfter), new LimitQuery(limit)}), this, limit, userId, clinicId, startDate, blockedUsersDiscuss);
    }
    public final LimitedFlow loadDiscussionReplay(String discussionId, int limit, DocumentSnapshot startAfter) {
        // The path is "discussions/<id>/discussions_replay"; variant 2 makes LimitedFlow collect
        // through a SnapshotParserCollector built with 10.
        return new LimitedFlow(this.network.watchDocument(HashUtils.concat("discussions/", discussionId, "/discussions_replay"), ConstantKind.first, TextFilters.defaultFilter, new QueryFilter[]{new OrderByQuery("created_at", Query.Direction.DESCENDING), new StartAfterQuery(startAfter), new LimitQuery(limit)}), 2);
    }
}
