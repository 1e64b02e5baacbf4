// Stand-in for Realtime Database's DatabaseError: a small local implementation, not the real SDK.
// The local database has no security rules, so listeners are never cancelled with one.
package com.google.firebase.database;

public final class DatabaseError {
    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
