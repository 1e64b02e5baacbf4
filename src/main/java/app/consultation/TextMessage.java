package app.consultation;

import java.util.Date;

/** A doctors' chat message: its text or attachment, its sender and whether it is still unsent. */
public final class TextMessage {
    public final String id;
    public final String text;
    public final String senderId;
    public final boolean hasPendingWrites;
    public final Attachment attachment;
    public final Date createdAt;

    public TextMessage(String id, String text, String senderId, boolean hasPendingWrites, Attachment attachment, Date createdAt) {
        this.id = id;
        this.text = text;
        this.senderId = senderId;
        this.hasPendingWrites = hasPendingWrites;
        this.attachment = attachment;
        this.createdAt = createdAt;
    }
}
