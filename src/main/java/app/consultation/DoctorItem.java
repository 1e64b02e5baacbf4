package app.consultation;

import java.util.Date;

/** One entry of users_chats/{uid}/chats: the chat's title, icon, other member and unread count. */
public final class DoctorItem {
    public final String id;
    public final String icon;
    public final Integer pendingCount;
    public final String titleAr;
    public final String titleEn;
    public final Date updatedAt;
    public final String withUid;
    public final String lastMessage;
    public final String clinicId;
    public final String consultId;

    public DoctorItem(String id, String icon, Integer pendingCount, String titleAr, String titleEn, Date updatedAt, String withUid, String lastMessage, String clinicId, String consultId) {
        this.id = id;
        this.icon = icon;
        this.pendingCount = pendingCount;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
        this.updatedAt = updatedAt;
        this.withUid = withUid;
        this.lastMessage = lastMessage;
        this.clinicId = clinicId;
        this.consultId = consultId;
    }

    /** A chat of a consultation's doctors: its index entry names the consultation. */
    public final boolean isGroupChat() {
        return this.consultId != null && !this.consultId.isEmpty();
    }

    /** A two-person chat: its index entry names the other user. */
    public final boolean isDirectChat() {
        return this.withUid != null && !this.withUid.isEmpty();
    }

    /** The date a list of these sorts by (ItemComparator 3): the last update. */
    public Date sortDate() {
        return updatedAt;
    }
}
