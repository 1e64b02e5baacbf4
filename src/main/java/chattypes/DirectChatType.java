package chattypes;

import com.google.gson.annotations.SerializedName;
import com.solletor.tabibipatients.uicomman.model.ChatType;

/**
 * A two-person chat (type 2): key names the chat in the preferences ("desc_" + key) and chatId is
 * the chats/{chatId} document.
 */
public final class DirectChatType extends ChatType {
    @SerializedName("ke_")
    public final String key;
    @SerializedName("ci_")
    public final String chatId;

    public DirectChatType(String key, String chatId) {
        super(2, null);
        this.key = key;
        this.chatId = chatId;
    }
}
