/*
 * Holds one chat's fields exactly as passed to the constructor. Every field is final and set once,
 * so a changed chat needs a new instance. The lists are stored as given rather than copied, so
 * later changes to the caller's lists show through here.
 */
package app.consultation;

import app.consultation.model.DoctorUi;
import java.util.Date;
import java.util.List;

/** A doctors' chat (chats/{id}): its members and their names, last message and description. */
public final class ChatRoom {
    public final String id;
    public final String createdBy;
    public final String lastMessage;
    /**
     * A raw List, so the type of its elements is not checked by this class.
     */
    public final List members;
    /**
     * A boxed Integer that may be null; unboxing it without a check throws.
     */
    public final Integer messagesCount;
    public final String type;
    public final Date updatedAt;
    public final List<DoctorUi> membersInfo;
    public final String description;

    public ChatRoom(String id, String createdBy, String lastMessage, List members, Integer messagesCount, String type, Date updatedAt, List<DoctorUi> membersInfo, String description) {
        this.id = id;
        this.createdBy = createdBy;
        this.lastMessage = lastMessage;
        this.members = members;
        this.messagesCount = messagesCount;
        this.type = type;
        this.updatedAt = updatedAt;
        this.membersInfo = membersInfo;
        this.description = description;
    }
}
