/*
 * A no-argument callback whose kind selects one of three jobs for the pay fragment. Kind 0 reads
 * the consult_id argument. Kind 1 sets the shared camera file and requests camera permission. Any
 * other kind returns the parent fragment or, when the fragment is not nested, its activity.
 */
package app.ui2;

import android.content.Context;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.attach.AttachmentDialog;
import app.attach.PermissionCallback;
import app.permission.PermissionHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoCaptureAction extends Lambda implements Function0 {
  public final int kind;
  public final PayViewModelHost fragment;
  public PhotoCaptureAction(PayViewModelHost fragment, int kind){
    super(0);
    this.kind = kind;
    this.fragment=fragment;
  }
  @Override
  public final Object invoke() {
    switch (kind){
      case 0:
      {
        BaseBundle arguments = this.fragment.getArguments();
        // Returns null when the fragment has no arguments or no consult_id entry.
        return arguments != null ? arguments.getString("consult_id") : null;
      }
      case 1:
      {
        Fragment host = this.fragment;
        Context activity = host.getActivity();
        File activityCacheDir = activity != null ? activity.getCacheDir() : null;
        String firstName = "pic_" + System.currentTimeMillis() + ".jpg";
        new File(activityCacheDir, firstName);
        // requireActivity throws if the fragment is not attached, so this kind must run only while
        // it is attached.
        FragmentActivity requiredActivity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity(...)");
        File cacheDir = requiredActivity.getCacheDir();
        String fileName = "pic_" + System.currentTimeMillis() + ".jpg";
        // cameraFile is static, so the latest target, named pic_<millis>.jpg, is shared by all
        // callers.
        AttachmentDialog.cameraFile = new File(cacheDir, fileName);
        // The authority is derived only while provider is empty, so the first activity's package
        // name stays for later calls; package x.y gives x.y.fileprovider.
        if (AttachmentDialog.provider.length() == 0) {
          String authority = requiredActivity.getPackageName() + ".fileprovider";
          Intrinsics.checkNotNullParameter(authority, "<set-?>");
          AttachmentDialog.provider = authority;
        }
        String[] permissions = {"android.permission.CAMERA"};
        PayViewModelHost callbackHost = this.fragment;
        // The fragment receives the permission result, and the PermissionCallback is given the
        // same activity and fragment.
        PermissionHelper.requestPermissions(requiredActivity, permissions, 9901, null, callbackHost,
                new PermissionCallback(requiredActivity, callbackHost, 0));
        return Unit.INSTANCE;
      }
      default:
      {
        Fragment host = this.fragment;
        Object value = host.getParentFragment();
        if (value == null) {
          // A nested fragment returns its parent fragment; a top-level one falls back to the
          // activity, which must be attached.
          value = host.requireActivity();
          Intrinsics.checkNotNullExpressionValue(value, "requireActivity(...)");
        }
        return value;
      }
    }
  }
}
