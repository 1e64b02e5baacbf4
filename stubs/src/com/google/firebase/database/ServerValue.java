// Stand-in for Realtime Database's ServerValue: a small local implementation, not the real SDK.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    /** Placeholder written as the time in milliseconds since the epoch when the write is applied. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
