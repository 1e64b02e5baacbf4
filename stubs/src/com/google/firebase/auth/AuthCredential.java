// Stand-in for Firebase Auth's AuthCredential: a small local implementation, not the real SDK.
package com.google.firebase.auth;

/** Proof of identity handed to FirebaseAuth.signInWithCredential. */
public abstract class AuthCredential {
    AuthCredential() {
    }
}
