// Stand-in for Google Sign-In's GoogleSignInClient: a small local implementation, not the real
// Play services SDK.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent to start for a result: action {@link GoogleSignIn#ACTION_SIGN_IN}, limited to the
     * app's own package, with the requested options as extras. The activity that answers it (a
     * test's, here) hands back a result intent as GoogleSignIn.getSignedInAccountFromIntent reads it.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.requestEmail);
        return intent;
    }
}
