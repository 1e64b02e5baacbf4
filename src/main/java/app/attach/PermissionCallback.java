package app.attach;

import android.app.Activity;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Written from its caller (ui2.PhotoCaptureAction): what runs once a picker's permission is held.
 * Kind 0 opens the camera on AttachmentDialog.cameraFile, shared through AttachmentDialog.provider,
 * its result coming back to the fragment under 9901.
 */
public final class PermissionCallback extends Lambda implements Function0 {
    public final Activity activity;
    public final Fragment host;
    public final int kind;

    public PermissionCallback(Activity activity, Fragment host, int kind) {
        super(0);
        this.activity = activity;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        util.ListUtils.openCamera(activity,
                FileProvider.getUriForFile(activity, AttachmentDialog.provider, AttachmentDialog.cameraFile), "image/jpeg", host);
        return Unit.INSTANCE;
    }
}
