// Stand-in for Remote Config's FirebaseRemoteConfig: a small local implementation, not the real
// SDK. The "server" is the object "remote_config" of the seed file stubs/seed.json (system property
// firebase.seed), which is only read; activated values are kept in remote_config.json under the
// folder of the system property firebase.dir (default target/firebase), as the SDK keeps them on disk.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalFiles;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A value is looked up in the activated values first, then in the defaults the app set; a key in
 * neither gives 0 or "". Tasks complete at once.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final File file;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active;
    private Map<String, String> fetched;
    private long lastFetchMillis;
    private long minimumFetchIntervalInSeconds = FirebaseRemoteConfigSettings.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

    private FirebaseRemoteConfig(File file) {
        this.file = file;
        JsonObject stored = LocalFiles.readObject(file);
        this.active = strings(stored.getAsJsonObject("active"));
        this.fetched = stored.has("fetched") ? strings(stored.getAsJsonObject("fetched")) : null;
        this.lastFetchMillis = stored.has("lastFetchMillis") ? stored.get("lastFetchMillis").getAsLong() : 0;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(new File(LocalFiles.dir(), "remote_config.json"));
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; values are kept as their string forms, e.g. 0 as "0", false as "false". */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            if (e.getValue() != null) {
                this.defaults.put(e.getKey(), e.getValue() instanceof byte[]
                        ? new String((byte[]) e.getValue()) : String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches (reads the seed file again unless the last fetch is younger than the minimum fetch
     * interval) and activates the fetched values. The result is true when values were activated,
     * false when the fetched values were already the active ones.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (fetched == null || now - lastFetchMillis >= minimumFetchIntervalInSeconds * 1000L) {
            try {
                JsonObject seed = LocalFiles.readObject(LocalFiles.seedFile());
                JsonElement values = seed.get("remote_config");
                fetched = strings(values != null && values.isJsonObject() ? values.getAsJsonObject() : null);
            } catch (RuntimeException e) {
                return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
            }
            lastFetchMillis = now;
        }
        boolean changed = !fetched.equals(active);
        active = new HashMap<>(fetched);
        save();
        return Tasks.forResult(changed);
    }

    /** True for "true", "1", "yes" or "on" (any case), as Remote Config reads booleans. */
    public synchronized boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(java.util.Locale.ROOT);
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public synchronized long getLong(String key) {
        Long value = parseLong(active.get(key));
        if (value == null) {
            value = parseLong(defaults.get(key));
        }
        return value == null ? 0L : value;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    private static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> strings(JsonObject json) {
        Map<String, String> out = new HashMap<>();
        if (json != null) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive()) {
                    out.put(e.getKey(), v.getAsString());
                } else if (!v.isJsonNull()) {
                    out.put(e.getKey(), v.toString());
                }
            }
        }
        return out;
    }

    private void save() {
        JsonObject json = new JsonObject();
        json.add("active", LocalFiles.toJson(active));
        json.add("fetched", LocalFiles.toJson(fetched));
        json.addProperty("lastFetchMillis", lastFetchMillis);
        LocalFiles.writeJson(file, json);
    }
}
