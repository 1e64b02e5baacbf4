// Shared helper for the local stand-ins of Firebase (Auth, Realtime Database, Storage, Remote
// Config): a small local implementation, not part of the real SDK.
package com.google.firebase.internal;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Where the stand-ins keep their data (the folder named by the system property
 * {@code firebase.dir}, default {@code target/firebase}), JSON reading and writing, and the main
 * looper handler callbacks are posted to.
 */
public final class LocalFiles {
    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    private LocalFiles() {
    }

    /** The data folder; it is created when missing. */
    public static File dir() {
        File dir = new File(System.getProperty("firebase.dir", "target/firebase"));
        dir.mkdirs();
        return dir;
    }

    /** The seed file shared with the Firestore stand-in; it is only read here. */
    public static File seedFile() {
        return new File(System.getProperty("firebase.seed", "stubs/seed.json"));
    }

    /** Posts to the Android main looper, as the real SDK delivers its callbacks. */
    public static void postToMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Reads a JSON object file; a missing or empty file gives an empty object. */
    public static JsonObject readObject(File file) {
        if (!file.isFile()) {
            return new JsonObject();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage(), e);
        }
    }

    /** Writes through a temporary file, so a crash mid-write leaves the old file whole. */
    public static void writeJson(File file, JsonElement json) {
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        File tmp = new File(parent, file.getName() + ".tmp");
        try {
            try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(json, writer);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file + ": " + e.getMessage(), e);
        }
    }

    /** Java value (map, list, array, string, number, boolean, null, or a plain object) to JSON. */
    public static JsonElement toJson(Object value) {
        return GSON.toJsonTree(value);
    }

    /**
     * JSON to plain Java values: objects become maps, arrays lists, whole numbers Long and other
     * numbers Double, as the Realtime Database hands them back.
     */
    public static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), fromJson(e.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            List<Object> list = new ArrayList<>(array.size());
            for (JsonElement e : array) {
                list.add(fromJson(e));
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.matches("-?\\d+")) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException tooBig) {
                    return primitive.getAsDouble();
                }
            }
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}
