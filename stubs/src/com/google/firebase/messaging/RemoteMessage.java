// Stand-in for Cloud Messaging's RemoteMessage: a small local implementation, not the real SDK.
package com.google.firebase.messaging;

import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message, read from a Bundle laid out as FCM delivers it: the notification part under the
 * keys "gcm.n.title" and "gcm.n.body" (or "gcm.notification.title" / "gcm.notification.body"), the
 * data part as the other string extras, leaving out the "google." / "gcm." keys and "from",
 * "message_type" and "collapse_key".
 */
public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The data payload; empty, never null, when there is none. */
    @SuppressWarnings("deprecation")
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification payload, or null when the message has none (nullable, as in the SDK). */
    @Nullable
    public Notification getNotification() {
        String title = notificationValue("title");
        String body = notificationValue("body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    private String notificationValue(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    @Override
    public String toString() {
        return "RemoteMessage(from=" + bundle.getString("from") + ", data=" + getData() + ", notification="
                + getNotification() + ")";
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification(title=" + title + ", body=" + body + ")";
        }
    }
}
