package app.model2;

import Z5.b_2;
import app.ui.HashUtils;
import z7.k_2;

public final class DeviceLoginData {

    /**
     * Nothing in this class assigns token, so it stays null unless set from outside.
     */
    @b_2("token")
    private String token;

    public final String getToken() { return token; }

    public final String toString() { return HashUtils.concat("DeviceLoginData(token=", token, ")"); }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof DeviceLoginData)) return false;

        return k_2.a(token, ((DeviceLoginData) obj).token);
    }

    /**
     * A null token throws NullPointerException here.
     */
    @Override
    public final int hashCode() { return token.hashCode(); }
}
