/*
 * Handles button taps in dialogs shown by the article creation fragment, reading the tapped id
 * through StringUtils.requireViewId. Target 0 serves the attachment source dialog: one button
 * starts the camera once camera permission is granted and otherwise requests it, the other opens
 * the gallery, asking for storage permission first only below release 29. Any other target
 * finishes the host activity when the tapped view has one specific id and ignores every other tap.
 * Both paths return Unit.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.BaseDialogFragment;
import app.common.StringUtils;
import app.read.options.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class PhotoDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int target;
    public final ArticleCreateFragment owner;

    public PhotoDialogHandler(ArticleCreateFragment articleCreateFragment, int i) {
        super(2);
        this.target = i;
        this.owner = articleCreateFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.target) {
            case 0: {
                int id = StringUtils.requireViewId((View) first, "view", (BaseDialogFragment) second, "dialog");
                ArticleCreateFragment articleCreateFragment = this.owner;
                if (id == 2131361959) {
                    Context context = articleCreateFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // 0 is PackageManager.PERMISSION_GRANTED; without it the request goes out
                    // under cameraPermissionRequestCode and the camera is not started in this
                    // call.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        FragmentActivity activity = articleCreateFragment.getActivity();
                        // getActivity() may return null here; launchCamera receives it together
                        // with the fragment and cameraRequestCode.
                        ViewUtils.launchCamera(articleCreateFragment.cameraRequestCode, activity, articleCreateFragment);
                    } else {
                        articleCreateFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, articleCreateFragment.cameraPermissionRequestCode);
                    }
                } else if (id == 2131361960) {
                    // Storage permission is only requested below Android 10
                    if (Build.VERSION.SDK_INT < 29) {
                        Context context2 = articleCreateFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                        // A non-zero result means the permission is missing, so the gallery is not
                        // opened in this call.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(context2, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            articleCreateFragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, articleCreateFragment.storagePermissionRequestCode);
                        } else {
                            ViewUtils.launchGallery(articleCreateFragment, articleCreateFragment.galleryRequestCode);
                        }
                    } else {
                        // From release 29 on, the gallery opens with no permission check at all.
                        ViewUtils.launchGallery(articleCreateFragment, articleCreateFragment.galleryRequestCode);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Taps on any other id fall through and only Unit is returned.
                if (StringUtils.requireViewId((View) first, "view", (BaseDialogFragment) second, "dialog") == 2131362126) {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
