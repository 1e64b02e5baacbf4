// Stand-in for Firebase Auth's PhoneAuthCredential: a small local implementation, not the real SDK.
package com.google.firebase.auth;

import java.util.Objects;

/** A verification id paired with the SMS code the user typed in. */
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** The SMS code this credential carries, or null if it has none. */
    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PhoneAuthCredential)) {
            return false;
        }
        PhoneAuthCredential that = (PhoneAuthCredential) other;
        return Objects.equals(verificationId, that.verificationId) && Objects.equals(smsCode, that.smsCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(verificationId, smsCode);
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential(verificationId=" + verificationId + ")";
    }
}
