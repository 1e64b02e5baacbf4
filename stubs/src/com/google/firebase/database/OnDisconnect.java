// Stand-in for Realtime Database's OnDisconnect: a small local implementation, not the real SDK.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Writes kept until the client disconnects: FirebaseDatabase.goOffline(), or the end of the
 * process. ServerValue.TIMESTAMP in them takes the time they are carried out.
 */
public class OnDisconnect {
    private final DatabaseReference ref;

    OnDisconnect(DatabaseReference ref) {
        this.ref = ref;
    }

    /** Registers the write; the task completes once it is registered. */
    public Task<Void> setValue(Object value) {
        ref.database.addDisconnectWrite(ref.path, value);
        return Tasks.forResult(null);
    }
}
