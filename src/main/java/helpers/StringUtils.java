package helpers;

import com.google.gson.Gson;

/** JSON text read through Gson into the given class (ChatFunctionTable's jsonDecoder). */
public final class StringUtils {
    public static <T> T parseJson(Class<T> type, Gson gson, String text) {
        return gson.fromJson(text, type);
    }
}
