// Stand-in for Firebase Auth's PhoneAuthOptions: a small local implementation, not the real SDK.
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

/** What PhoneAuthProvider.verifyPhoneNumber needs: number, callbacks, activity, timeout. */
public final class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final long timeoutMillis;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Activity activity;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;

    private PhoneAuthOptions(Builder b) {
        this.auth = b.auth;
        this.phoneNumber = b.phoneNumber;
        this.timeoutMillis = b.timeoutMillis;
        this.callbacks = b.callbacks;
        this.activity = b.activity;
        this.forceResendingToken = b.forceResendingToken;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static final class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private long timeoutMillis = -1;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private Activity activity;
        private PhoneAuthProvider.ForceResendingToken forceResendingToken;

        private Builder(FirebaseAuth auth) {
            if (auth == null) {
                throw new NullPointerException("FirebaseAuth instance cannot be null");
            }
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /** How long to wait for automatic SMS retrieval; 0 to 120 seconds, as in the SDK. */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            long seconds = unit.toSeconds(timeout);
            if (seconds < 0 || seconds > 120) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            this.forceResendingToken = token;
            return this;
        }

        public PhoneAuthOptions build() {
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions.");
            }
            if (timeoutMillis < 0) {
                throw new NullPointerException("You must specify an auto-retrieval timeout.");
            }
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                throw new IllegalArgumentException("Phone number cannot be null or empty.");
            }
            if (activity == null) {
                throw new NullPointerException("You must specify an Activity on your PhoneAuthOptions.");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
