package app.messages;

import app.consultation2.ChatUi;

/** A chat message with the uid it was sent to. */
public final class MessageWithReceiver {
    public final ChatUi message;
    public final String receiverId;

    public MessageWithReceiver(ChatUi message, String receiverId) {
        this.message = message;
        this.receiverId = receiverId;
    }
}
