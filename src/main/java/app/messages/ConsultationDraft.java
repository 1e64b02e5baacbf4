package app.messages;

import java.util.Date;

/** A saved text (note) with its date. */
public final class ConsultationDraft {
    public final String id;
    public final String text;
    public final Date createdAt;

    public ConsultationDraft(String id, String text, Date createdAt) {
        this.id = id;
        this.text = text;
        this.createdAt = createdAt;
    }
}
