package chattypes;

import com.solletor.tabibipatients.uicomman.model.ChatType;

/** Any other chat kind (type 3); it carries no chat id. */
public final class OtherChatType extends ChatType {
    public OtherChatType() {
        super(3, null);
    }
}
