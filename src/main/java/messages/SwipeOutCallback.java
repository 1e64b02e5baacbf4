package messages;

/** What the chat panel (ChatFragment.callbackHolder) does when its swipe handle is swiped out (SwipeTouchListener). */
public interface SwipeOutCallback {
    void invoke();
}
