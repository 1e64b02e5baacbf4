package chattypes;

import app.ui.util.UiHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solletor.tabibipatients.uicomman.model.ChatType;

/**
 * Reads a ChatType back from the JSON that ChatIntentBuilder puts under "bun_ctype": the "ty_"
 * value picks the kind (1 group, 2 direct, 3 other, 4 request).
 */
public final class ChatTypeCompanion {

    /** Null for an empty or unreadable text, or an unknown kind. */
    public static ChatType fromType(String json) {
        if (UiHelpers.isEmptyOrNullString(json)) {
            return null;
        }
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            int type = object.has("ty_") ? object.get("ty_").getAsInt() : 0;
            Gson gson = new Gson();
            switch (type) {
                case 1:
                    return gson.fromJson(object, GroupChatType.class);
                case 2:
                    return gson.fromJson(object, DirectChatType.class);
                case 3:
                    return gson.fromJson(object, OtherChatType.class);
                case 4:
                    return gson.fromJson(object, ChatRequest.class);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
