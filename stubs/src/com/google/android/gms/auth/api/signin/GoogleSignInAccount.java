// Stand-in for Google Sign-In's GoogleSignInAccount: a small local implementation, not the real
// Play services SDK.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import androidx.annotation.Nullable;

/** The Google account a sign-in result carried. */
public class GoogleSignInAccount {
    private final String idToken;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String idToken, String displayName, Uri photoUrl) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /** The id token to hand to GoogleAuthProvider.getCredential. */
    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The profile photo, or null if the account has none (nullable, as in the SDK). */
    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
