/*
 * Builds Google sign-in options that request an ID token and the email on top of the default
 * sign-in.
 */
package app.auth;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import kotlin.jvm.internal.Intrinsics;

public abstract class GoogleSignInHelper {
    public static GoogleSignInOptions buildGoogleSignInOptions(Context context) {
        // A null context gives an empty client id instead of a resource lookup.
        String clientId = context != null ? context.getString(2131886346) : "";
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        return options;
    }
}
