// Stand-in for Google Sign-In's GoogleSignIn: a small local implementation, not the real Play
// services SDK. There is no Google account picker: whatever activity answers the sign-in intent
// returns the account as extras of its result intent (the EXTRA_* keys below).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public final class GoogleSignIn {
    /** Action of the intent GoogleSignInClient.getSignInIntent gives. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Sign-in intent extras: the server client id an id token is asked for, and whether the email is. */
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.api.signin.SERVER_CLIENT_ID";
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.api.signin.REQUEST_EMAIL";
    /** Result intent extras. EXTRA_EMAIL is required for a successful result. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.DISPLAY_NAME";
    public static final String EXTRA_PHOTO_URL = "com.google.android.gms.auth.api.signin.PHOTO_URL";
    /** The Google account id; when absent one is derived from the email. */
    public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.ID";
    /** The id token; when absent an unsigned JWT with the claims sub, email and name is made. */
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.ID_TOKEN";
    /** An int status code (e.g. 7 network error, 12501 cancelled) to fail the sign-in with. */
    public static final String EXTRA_STATUS_CODE = "com.google.android.gms.auth.api.signin.STATUS_CODE";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Reads the account from a sign-in result intent. The task is already complete: it fails with an
     * ApiException of status 8 (internal error) for a null intent, of EXTRA_STATUS_CODE when given,
     * or 12501 (cancelled) when no email came back.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(8, "No sign-in result")));
        }
        if (data.hasExtra(EXTRA_STATUS_CODE)) {
            int code = data.getIntExtra(EXTRA_STATUS_CODE, 8);
            return Tasks.forException(new ApiException(new Status(code, "Sign-in failed")));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(12501, "Sign-in cancelled")));
        }
        String name = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) {
            String id = data.getStringExtra(EXTRA_ID);
            if (id == null) {
                id = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
            }
            idToken = unsignedJwt(id, email, name, data.getStringExtra(EXTRA_SERVER_CLIENT_ID));
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken, name, photo == null ? null : Uri.parse(photo)));
    }

    private static String unsignedJwt(String sub, String email, String name, String audience) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://accounts.google.com");
        if (audience != null) {
            claims.addProperty("aud", audience);
        }
        claims.addProperty("sub", sub);
        claims.addProperty("email", email);
        if (name != null) {
            claims.addProperty("name", name);
        }
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        return enc.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
