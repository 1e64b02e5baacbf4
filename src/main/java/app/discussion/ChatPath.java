/*
 * Builds a chat's storage path on demand as a zero-argument function over a user id and a chat
 * Request.
 */
package app.discussion;

import app.query.Request;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatPath extends Lambda implements Function0 {
    public final int variant;
    public final Request chat;
    public final String userId;

    public ChatPath(String userId, Request chat, int variant) {
        super(0);
        this.variant = variant;
        this.userId = userId;
        this.chat = chat;
    }

    @Override
    public final Object invoke() {
        String remotePath;
        // Both branches build the same string, so variant does not change the result; userId "u1"
        // and remotePath "c9" give "users_chats/u1/chats/c9", and a null part appears as the text
        // "null".
        switch (variant) {
            case 0:
                remotePath = this.chat.remotePath;
                return "users_chats/" + userId + "/chats/" + remotePath;
        }

        remotePath = this.chat.remotePath;
        return "users_chats/" + this.userId + "/chats/" + remotePath;
    }
}
