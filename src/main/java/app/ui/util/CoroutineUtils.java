package app.ui.util;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.ResultKt;

/** The screens' view-model factory and the failure side of runCatching. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** The activity's factory: view models of the app's map first, the delegate for the rest. */
    /** A Bundle of the key-value pairs, as androidx.core's bundleOf. */
    public static android.os.Bundle bundleOf(kotlin.Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    public static ViewModelProvider.Factory wrapFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /** The fragment's factory: view models of the app's map first, the delegate for the rest. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** Turns a caught throwable into a failed result, as runCatching does. */
    public static Object handleThrowable(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }
    /** Places the badge over the anchor's corner (Material's BadgeUtils bounds), inside the given parent. */
    public static void attachBadge(com.google.android.material.badge.BadgeDrawable badge, android.view.View anchor, android.widget.FrameLayout parent) {
        com.google.android.material.badge.BadgeUtils.setBadgeDrawableBounds(badge, anchor, parent);
    }

    /** Logs a failure that the caller swallows. */
    public static void logError(Throwable throwable) {
        android.util.Log.e("CoroutineUtils", "ignored failure", throwable);
    }
}
