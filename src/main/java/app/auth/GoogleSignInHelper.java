package app.auth;

import android.content.Context;
import app.ui.util.UiHelpers;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import z7.Intrinsics;

public abstract class GoogleSignInHelper {
    public static GoogleSignInOptions buildGoogleSignInOptions(Context context) {
        // With a null context, the id token is requested with an empty string instead of failing
        // here.
        String clientId = UiHelpers.stringOrDefault(context != null ? context.getString(2131886346) : null, "");
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        return options;
    }
}
