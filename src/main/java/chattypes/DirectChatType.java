package chattypes;

import com.google.gson.annotations.SerializedName;
import com.solletor.tabibipatients.uicomman.model.ChatType;

/**
 * A two-person chat (type 2): key names the chat in the preferences ("desc_" + key) and chatId is
 * the chats/{chatId} document; key is also the other member, whose names title a new chat.
 */
public final class DirectChatType extends ChatType {
    @SerializedName("ke_")
    public final String key;
    @SerializedName("ci_")
    public final String chatId;
    @SerializedName("ta_")
    public final String titleAr;
    @SerializedName("te_")
    public final String titleEn;

    public DirectChatType(String key, String chatId, String titleAr, String titleEn) {
        super(2, null);
        this.key = key;
        this.chatId = chatId;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
    }
}
