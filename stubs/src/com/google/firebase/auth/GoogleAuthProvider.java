// Stand-in for Firebase Auth's GoogleAuthProvider: a small local implementation, not the real SDK.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /**
     * A credential from a Google id token (as GoogleSignInAccount.getIdToken gives it) and/or an
     * access token. FirebaseAuth reads the account from the token's claims.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new Credential(idToken, accessToken);
    }

    static final class Credential extends AuthCredential {
        final String idToken;
        final String accessToken;

        Credential(String idToken, String accessToken) {
            this.idToken = idToken;
            this.accessToken = accessToken;
        }
    }
}
