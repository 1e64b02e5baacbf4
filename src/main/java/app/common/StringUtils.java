package app.common;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** The dialogs' click helper: checks both arguments (named for the message) and gives the clicked view's id. */
public final class StringUtils {
    private StringUtils() {
    }

    public static int requireViewId(View view, String viewName, Object dialog, String dialogName) {
        Intrinsics.checkNotNullParameter(view, viewName);
        Intrinsics.checkNotNullParameter(dialog, dialogName);
        return view.getId();
    }
}
