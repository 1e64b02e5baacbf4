package session;

import android.content.Context;
import android.content.SharedPreferences;

import app.consultation.model.UserModel;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

/** The signed-in session kept in the app's preferences: the token and the user. */
public final class Authentication {

    public static final String TOKEN_KEY = "user_token";
    public static final String USER_KEY = "cur_user";

    private Authentication() {
    }

    public static String getToken(Context context) {
        return UiHelpers.getAppPreferences(context).getString(TOKEN_KEY, null);
    }

    public static UserModel getUser(Context context) {
        return ViewUtils.getCurrentUser(context);
    }

    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** The value as text, or the default when it is null. */
    public static String valueOrDefault(Object value, String defaultValue) {
        return value != null ? value.toString() : defaultValue;
    }

    /** A launch without a whole session (a token and its user) starts clean, as a guest. */
    public static void onGuestLaunch(Context context) {
        SharedPreferences.Editor editor = UiHelpers.getAppPreferencesEditor(context);
        editor.remove(TOKEN_KEY).remove(USER_KEY).apply();
    }
}
