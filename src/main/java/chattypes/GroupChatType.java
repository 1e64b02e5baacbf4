package chattypes;

import com.google.gson.annotations.SerializedName;
import com.solletor.tabibipatients.uicomman.model.ChatType;

/**
 * A chat of a consultation's doctors (type 1): id is the consultation (the group), chatId the
 * chats/{chatId} document, titles in both languages.
 */
public final class GroupChatType extends ChatType {
    @SerializedName("id_")
    public final String id;
    @SerializedName("ci_")
    public final String chatId;
    @SerializedName("ta_")
    public final String titleAr;
    @SerializedName("te_")
    public final String titleEn;

    public GroupChatType(String id, String chatId, String titleAr, String titleEn) {
        super(1, null);
        this.id = id;
        this.chatId = chatId;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
    }
}
