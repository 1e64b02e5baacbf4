/*
 * Holds the token from the JSON "token" key; there is no constructor or setter for it, so its
 * value comes from deserialization.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import app.ui.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLoginData {

    @SerializedName("token")
    private String token;

    public final String getToken() { return token; }

    public final String toString() { return HashUtils.concat("DeviceLoginData(token=", token, ")"); }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof DeviceLoginData)) return false;

        // Two instances with null tokens compare equal, since Intrinsics.areEqual treats null on
        // both sides as a match.
        return Intrinsics.areEqual(token, ((DeviceLoginData) obj).token);
    }

    @Override
    public final int hashCode() { return token.hashCode(); }
}
