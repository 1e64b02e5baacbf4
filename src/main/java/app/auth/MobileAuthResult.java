/*
 * Immutable value for one step of phone-number sign-in: an OTP, a verification id, a credential
 * and an integer code, where the first three may be null. PhoneAuthCallbacks builds it with code 4
 * when a code is sent, setting only verificationId, and with code 27 on automatic completion,
 * setting the OTP and credential.
 */
package app.auth;

import app.ui.HashUtils;
import com.google.firebase.auth.PhoneAuthCredential;
import kotlin.jvm.internal.Intrinsics;

public final class MobileAuthResult {
    public final String otp;
    public final String verificationId;
    public final PhoneAuthCredential credential;
    public final int code;

    public MobileAuthResult(String otp, String verificationId, PhoneAuthCredential credential, int code) {
        this.otp = otp;
        this.verificationId = verificationId;
        this.credential = credential;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileAuthResult)) {
            return false;
        }
        var that = (MobileAuthResult) other;
        if (!Intrinsics.areEqual(this.otp, that.otp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verificationId, that.verificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credential, that.credential)) {
            return false;
        }
        return this.code == that.code;
    }

    @Override
    public final int hashCode() {
        String str1 = this.otp;
        // A null field adds 0, the running hash is multiplied by 31 after each of the first three
        // fields, and code is added last; e.g. all three null with code 4 gives 0, 0, 0 and then
        // 4.
        int hash = (str1 == null ? 0 : str1.hashCode()) * 31;
        String str2 = this.verificationId;
        hash = (hash + (str2 == null ? 0 : str2.hashCode())) * 31;
        PhoneAuthCredential credential = this.credential;
        hash = (hash + (credential == null ? 0 : credential.hashCode())) * 31;
        return hash + this.code;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder();
        sb.append("FBAuthMobileResultModel(otp=");
        sb.append(this.otp);
        sb.append(", verificationId=");
        sb.append(this.verificationId);
        sb.append(", credential=");
        sb.append(this.credential);
        sb.append(", code=");
        return sb.append(this.code).append(")").toString();
    }
}
