/*
 * Abstract base for chat kinds: Gson writes its int type under "ty_", and each subclass carries
 * its own chatId.
 */
package com.solletor.tabibipatients.uicomman.model;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;

import chattypes.DirectChatType;
import chattypes.ChatTypeCompanion;
import chattypes.ChatRequest;
import chattypes.GroupChatType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Keep
public abstract class ChatType {
    public static final ChatTypeCompanion Companion = new ChatTypeCompanion();
    public static final int $stable = 0;

    @SerializedName("ty_")
    private final int type;

    private ChatType(int i2) {
        this.type = i2;
    }

    /**
     * Entry point for subclasses; the marker argument is ignored and the private constructor
     * stores the type.
     */
    public ChatType(int i2, DefaultConstructorMarker marker) {
        this(i2);
    }

    /** The chat type written as JSON under "bun_ctype" (ChatTypeCompanion.fromType), or null. */
    public static ChatType fromValue(String json) {
        return ChatTypeCompanion.fromType(json);
    }

    /**
     * Dispatches on the runtime subclass; a ChatType that is none of the three listed types throws
     * NoWhenBranchMatchedException.
     */
    public final String getThisChatId() {
        if (this instanceof GroupChatType) {
            return ((GroupChatType) this).chatId;
        }
        if (this instanceof DirectChatType) {
            return ((DirectChatType) this).chatId;
        }
        if (this instanceof ChatRequest) {
            return ((ChatRequest) this).chatId;
        }
        throw new NoWhenBranchMatchedException();
    }
}
