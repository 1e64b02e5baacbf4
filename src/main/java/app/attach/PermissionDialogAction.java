/*
 * Zero-argument follow-up for the attachment dialog, with the action number matching
 * PermissionClickListener. Action 0 opens the media picker and passes settings.allowMultiple.
 * Action 1 creates a timestamped camera file in the activity's cache directory and opens the
 * camera with the dialog's output URI and mime type. Any other value opens the file picker. Each
 * branch returns Unit.
 */
package app.attach;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import kotlin.Unit;

import util.ListUtils;

public final class PermissionDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final int action;
  public final AttachmentDialog dialog;

  @Override
  public final Object invoke() {
    AttachmentDialog dialog;
    FragmentActivity activity;
    switch (this.action) {
      case 0:
        dialog = this.dialog;
        // requireActivity throws if the dialog has no activity, so every branch needs the dialog
        // to still be attached when invoked.
        activity = dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        boolean allowMultiple = dialog.settings.allowMultiple;
        ListUtils.openMediaPicker(activity, dialog.config, allowMultiple);
        return Unit.INSTANCE;
      case 1:
        dialog = this.dialog;
        dialog.settings.getClass();
        Context context = dialog.getActivity();
        File cacheDir;
        if (context != null) {
          cacheDir = context.getCacheDir();
        } else {
          cacheDir = null;
        }

        // The name is pic_<millis>.jpg, stored in a static field shared by all dialogs before
        // getOutputUri and getOutputMime are read; with no activity the parent is null and the
        // file path is just the name.
        AttachmentDialog.cameraFile = new File(cacheDir, "pic_" + System.currentTimeMillis() + ".jpg");
        activity = dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ListUtils.openCamera(activity, dialog.getOutputUri(), dialog.getOutputMime(), dialog.config);
        return Unit.INSTANCE;
      default:
        dialog = this.dialog;
        activity = dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ListUtils.openFilePicker(activity, dialog.config);
        return Unit.INSTANCE;
    }
  }

  public PermissionDialogAction(AttachmentDialog dialog, int action) {
    super(0);
    this.action = action;
    this.dialog = dialog;
  }
}
