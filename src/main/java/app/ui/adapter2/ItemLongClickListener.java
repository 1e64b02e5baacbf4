package app.ui.adapter2;

/**
 * The injector of the chat members sheet (MessageChatFragment), the name its Hilt base casts the
 * component to; implemented by app.injection.MainComponent. Nothing is injected.
 */
public interface ItemLongClickListener {
}
