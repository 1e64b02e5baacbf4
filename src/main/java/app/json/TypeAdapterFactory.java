/*
 * Contract for building a TypeAdapter from a JsonNumbers instance and a Gson TypeToken.
 */
package app.json;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {

    TypeAdapter create(JsonNumbers gson, TypeToken type);
}
