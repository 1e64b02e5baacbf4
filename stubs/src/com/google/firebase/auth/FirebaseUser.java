// Stand-in for Firebase Auth's FirebaseUser: a small local implementation, not the real SDK.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/** A snapshot of one account of the local user store kept by FirebaseAuth. */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /** The email of the account, or null, e.g. for phone accounts. */
    public String getEmail() {
        return email;
    }

    /** Removes the account from the store; if it is the signed-in one, nobody is signed in after. */
    public Task<Void> delete() {
        return auth.deleteUser(uid);
    }

    @Override
    public String toString() {
        return "FirebaseUser(uid=" + uid + ")";
    }
}
