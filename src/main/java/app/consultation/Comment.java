package app.consultation;

/** A comment addressed to toId, with its writer and its date as text ("dd-MM-yyyy"). */
public final class Comment {
    public final String id;
    public final String toId;
    public final String byUserId;
    public final String byUserNameAr;
    public final String byUserNameEn;
    public final String createdText;
    /** The entry's note (its "text" field), shown under the consultation screen's header (ConsultObserver 5). */
    public String text;

    public Comment(String id, String toId, String byUserId, String byUserNameAr, String byUserNameEn, String createdText) {
        this.id = id;
        this.toId = toId;
        this.byUserId = byUserId;
        this.byUserNameAr = byUserNameAr;
        this.byUserNameEn = byUserNameEn;
        this.createdText = createdText;
    }
}
