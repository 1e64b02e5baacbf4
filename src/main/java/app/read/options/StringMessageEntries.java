/*
 * Holds one static object, built once at class load from the string key type, the message value
 * type and MapValueMessage's default instance.
 */
package app.read.options;

import com.google.protobuf.j1_2;

public abstract class StringMessageEntries {
    public final static com.google.protobuf.k0_2 stringMessageEntry;

    static {
        MapValueMessage defaultValue;
        defaultValue = MapValueMessage.getDefaultInstance();
        stringMessageEntry = new com.google.protobuf.k0_2(j1_2.STRING, j1_2.MESSAGE, defaultValue);
    }
}
