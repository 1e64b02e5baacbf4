/*
 * Forwards each progress snapshot from a Firebase Storage task to the UploadTarget given at
 * construction; a null snapshot throws before reaching the target.
 */
package app.auth;

import com.google.firebase.storage.OnProgressListener;
import z7.Intrinsics;

public final class UploadProgressListener implements OnProgressListener {
    public final UploadTarget target;

    public UploadProgressListener(UploadTarget target) {
        this.target = target;
    }

    @Override
    public final void onProgress(Object p0) {
        UploadTarget target = this.target;
        Intrinsics.checkNotNullParameter(p0, "p0");
        target.handleSnapshot(p0);
    }
}
