/*
 * Publishes the signed-in user's presence to Firebase Realtime Database and exposes a user's
 * presence as a flow. The constructor builds two status maps that differ only in is_connected and
 * are each stamped with the server timestamp, plus a lazily obtained DatabaseReference.
 * setOnlineStatus queues the offline map as an on-disconnect write and attaches a
 * ContainerComponent listener to that task. observePresence wraps UserStatusCoroutine in a
 * callback flow.
 */
package app.auth;

import K.OwnerLambda;
import app.consultation.model.UserModel;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.OnDisconnect;
import com.google.firebase.database.ServerValue;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PresenceManager {
    public final SignInManager repository;
    public final Lazy<DatabaseReference> presenceRef;
    /**
     * Holds a read-only Kotlin map; ServerValue.TIMESTAMP is a placeholder the server replaces
     * with its own time when the write happens.
     */
    public final Object onlineStatus;
    public final Object offlineStatus;
    public final FirebaseDatabase database;
    public Boolean isOnline;
    public OnDisconnect pendingDisconnect;

    public PresenceManager(SignInManager repository, FirebaseDatabase database, UserModel user) {
        this.repository = repository;
        this.database = database;

        // Name and clinic try the getNameAr and getClinicAr values first, then the En values, then
        // ""; the avatar falls back to ViewUtils.avatarForUid of the current uid. A null user gets
        // the fallbacks for every field, and all values are fixed at construction.
        this.offlineStatus = MapsKt.mapOf(
                new Pair("is_connected", Boolean.FALSE),
                new Pair("last_changed", ServerValue.TIMESTAMP),
                new Pair("name", UiHelpers.stringOrDefault(user != null ? user.getNameAr() : null, UiHelpers.stringOrDefault(user != null ? user.getNameEn() : null, ""))),
                new Pair("avatar", UiHelpers.stringOrDefault(user != null ? user.getAvatar() : null, ViewUtils.avatarForUid(UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "")))),
                new Pair("clinic", UiHelpers.stringOrDefault(user != null ? user.getClinicAr() : null, UiHelpers.stringOrDefault(user != null ? user.getClinicEn() : null, ""))),
                new Pair("clinic_id", UiHelpers.stringOrDefault(user != null ? user.getClinicId() : null, ""))
        );
        this.onlineStatus = MapsKt.mapOf(
                new Pair("is_connected", Boolean.TRUE),
                new Pair("last_changed", ServerValue.TIMESTAMP),
                new Pair("name", UiHelpers.stringOrDefault(user != null ? user.getNameAr() : null, UiHelpers.stringOrDefault(user != null ? user.getNameEn() : null, ""))),
                new Pair("avatar", UiHelpers.stringOrDefault(user != null ? user.getAvatar() : null, ViewUtils.avatarForUid(UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "")))),
                new Pair("clinic", UiHelpers.stringOrDefault(user != null ? user.getClinicAr() : null, UiHelpers.stringOrDefault(user != null ? user.getClinicEn() : null, ""))),
                new Pair("clinic_id", UiHelpers.stringOrDefault(user != null ? user.getClinicId() : null, ""))
        );
        this.presenceRef = UiHelpers.lazyValue(new OwnerLambda(this, 19));
    }

    /**
     * A null or empty userId gives a flow of just false, and UserStatusCoroutine is never
     * started.
     */
    public final Flow observePresence(String userId, boolean isDocument) {
        if (UiHelpers.isEmptyOrNullString(userId)) {
            return FlowKt.flowOf(Boolean.FALSE);
        }
        return FlowKt.callbackFlow((scope, cont) -> new UserStatusCoroutine(this, isDocument, userId).invoke((ProducerScope) scope, (Continuation) cont));
    }

    public final void setOnlineStatus() {
        try {
            // Without a signed-in uid nothing is queued.
            if (UiHelpers.isEmptyOrNullString(SignInManager.currentUserUid())) {
                return;
            }
            // A TRUE isOnline returns before another disconnect write is queued; null, its
            // starting value, or FALSE lets the call go on.
            if (Intrinsics.areEqual(this.isOnline, Boolean.TRUE)) {
                return;
            }
            Log.d("online", "setOnlineStatus");
            // The server writes the offline status once this client disconnects.
            OnDisconnect disconnect = ((DatabaseReference) this.presenceRef.getValue()).onDisconnect();
            // Kept in pendingDisconnect; calling OnDisconnect.cancel() on it would drop the queued
            // offline write.
            this.pendingDisconnect = disconnect;
            if (disconnect != null) {
                Task task = disconnect.setValue(this.offlineStatus);
                if (task != null) {
                    task.addOnCompleteListener(new ContainerComponent(this, 1));
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
