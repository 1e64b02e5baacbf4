package app.permission;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Written from its caller (ui2.PhotoCaptureAction): runs the action when every permission is held,
 * otherwise asks for them under the request code, through the fragment when there is one.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, Object rationale,
            Fragment host, Function0 onGranted) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                if (host != null) {
                    host.requestPermissions(permissions, requestCode);
                } else {
                    activity.requestPermissions(permissions, requestCode);
                }
                return;
            }
        }
        onGranted.invoke();
    }
}
