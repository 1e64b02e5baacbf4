package chattypes;

import com.google.gson.annotations.SerializedName;
import com.solletor.tabibipatients.uicomman.model.ChatType;

/**
 * A chat asked for with another user (type 4) before its id is known: chatId is empty until the
 * chat with appId (the other user) is found.
 */
public final class ChatRequest extends ChatType {
    @SerializedName("ci_")
    public final String chatId;
    @SerializedName("ai_")
    public final String appId;
    @SerializedName("na_")
    public final String name;

    public ChatRequest(String chatId, String appId, String name) {
        super(4, null);
        this.chatId = chatId;
        this.appId = appId;
        this.name = name;
    }
}
