package app.consultation;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Written from its caller (ConsultationLambda kind 6): reads back the consultation that the lists
 * hand to the screen as JSON (coc_mod, written by UiHelpers.toJsonString); a value that is no JSON
 * object reads as no consultation.
 */
public final class ConsultationTypeAdapter implements JsonDeserializer<ConsultationUi> {
    @Override
    public ConsultationUi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json != null && json.isJsonObject() ? new Gson().fromJson(json, ConsultationUi.class) : null;
    }
}
