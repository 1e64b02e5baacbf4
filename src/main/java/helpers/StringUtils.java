package helpers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** The dialog click helpers' argument check (the chat's dialog handlers). */
public final class StringUtils {
    private StringUtils() {
    }

    /** Checks the clicked view and its dialog are set and gives the view's id. */
    public static int viewIdOf(View view, String viewName, Object dialog, String dialogName) {
        Intrinsics.checkNotNullParameter(view, viewName);
        Intrinsics.checkNotNullParameter(dialog, dialogName);
        return view.getId();
    }
}
