package strings;

import app.auth.SignInManager;

/** The app's shared string helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The clicked view's id, after the not-null checks of the view and its dialog (names as given). */
    public static int checkedViewId(android.view.View view, String viewName, Object dialog, String dialogName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, viewName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, dialogName);
        return view.getId();
    }

    /** The two strings joined in order. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The three strings joined in order (Kotlin's string template compiled to one call). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String orDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** The signed-in user's uid (auth's Firebase user), or the default when no one is signed in. */
    public static String uidOrDefault(SignInManager auth, String defaultValue) {
        return orDefault(SignInManager.currentUserUid(), defaultValue);
    }
}
