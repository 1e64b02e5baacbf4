package messages;

/**
 * The chat panel's swipe-out callback where the panel fills the chat screen (MessageChatFragment): the screen
 * has no sheet to close, so a swipe out does nothing.
 */
public final class ChatCallbackHolder implements SwipeOutCallback {
    public static final ChatCallbackHolder DEFAULT = new ChatCallbackHolder();

    @Override
    public void invoke() {
    }
}
