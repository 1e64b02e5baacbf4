/*
 * Click handler for the attachment dialog's three choices. Action 1 asks for the camera
 * permission; action 0 and any other value ask for the read-storage permission. Each branch uses
 * its own request code and passes checkPermissions a PermissionDialogAction with the same action
 * number as the follow-up, then dismisses the dialog.
 */
package app.attach;

import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
  public final int action;
  public final AttachmentDialog dialog;

  public PermissionClickListener(AttachmentDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    AttachmentDialog dialog;
    switch (this.action) {
      case 0:
        dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // From API 29 on, settings is touched only through getClass, which here acts only as a
        // null check of settings.
        if (Build.VERSION.SDK_INT >= 29) {
          dialog.settings.getClass();
        }

        dialog.checkPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9902, new PermissionDialogAction(dialog, 0));
        dialog.settings.getClass();
        // In every branch the dialog is dismissed right after the permission request is issued.
        dialog.dismiss();
        return;
      case 1:
        dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.settings.getClass();
        dialog.checkPermissions(new String[]{"android.permission.CAMERA"}, 9901, new PermissionDialogAction(dialog, 1));
        dialog.dismiss();
        return;
      default:
        dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.checkPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9903, new PermissionDialogAction(dialog, 2));
        dialog.settings.getClass();
        dialog.dismiss();
    }
  }
}
