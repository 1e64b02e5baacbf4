/*
 * Forwards each paused-upload snapshot to the shared UploadPauseTarget instance; a null snapshot
 * throws before the forwarding call.
 */
package app.auth;

import com.google.firebase.storage.OnPausedListener;
import z7.Intrinsics;

public final class UploadPausedListener implements OnPausedListener {
    @Override
    public final void onPaused(Object p0) {
        UploadPauseTarget target = UploadPauseTarget.INSTANCE;
        Intrinsics.checkNotNullParameter(p0, "p0");
        target.handleSnapshot(p0);
    }
}
