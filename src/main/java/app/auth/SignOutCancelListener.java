/*
 * When the task this listener is attached to is cancelled, it passes a fixed message and "mud" to
 * ViewUtils.log.
 */
package app.auth;

import app.read.options.ViewUtils;
import com.google.android.gms.tasks.OnCanceledListener;

public final class SignOutCancelListener implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        ViewUtils.log("googleSignInClient?.signOut()?.addOnCanceledListener.", "mud");
    }
}
