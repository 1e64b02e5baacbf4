package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

/** Completion of a presence write; the kind tells which. */
public final class ContainerComponent implements OnCompleteListener {
    public final PresenceManager manager;
    public final int kind;

    public ContainerComponent(PresenceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /**
     * 0 (AppInitializer): the offline status is written, so the manager counts as offline and the
     * next setOnlineStatus goes online again.
     * 1: the offline status is registered for the disconnect, so the online status is written now
     * and the manager counts as online; a failed registration writes nothing.
     */
    @Override
    public void onComplete(Task task) {
        if (this.kind == 0) {
            if (task.isSuccessful()) {
                this.manager.isOnline = Boolean.FALSE;
            }
        } else if (task.isSuccessful()) {
            ((DatabaseReference) this.manager.presenceRef.getValue()).setValue(this.manager.onlineStatus);
            this.manager.isOnline = Boolean.TRUE;
        }
    }
}
