// Stand-in for Firebase Auth's PhoneAuthProvider: a small local implementation, not the real SDK.
// No SMS is sent: the code is printed to stdout and android.util.Log instead.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    /**
     * Starts verification of options' phone number: a fresh random 6-digit code is "sent" by
     * printing it (stdout and Log tag "FirebaseAuth"), then onCodeSent gets a verification id and
     * a resend token on the main looper. A malformed number or too many requests for one number
     * go to onVerificationFailed instead.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        options.auth.startPhoneVerification(options);
    }

    /** A credential for signInWithCredential; it signs in only if code is the one sent for verificationId. */
    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        if (verificationId == null || verificationId.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        if (code == null || code.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return new PhoneAuthCredential(verificationId, code);
    }

    /** Handed to onCodeSent; passing it back with setForceResendingToken asks for a new code. */
    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    /** Verification events; all of them arrive on the main looper. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
