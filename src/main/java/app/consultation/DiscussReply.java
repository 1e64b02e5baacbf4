/*
 * Holds one reply in a discussion as an immutable value: id, author id and names, clinic id and
 * names, reply text, image URLs, a time-ago value and a creation date. equals and hashCode walk
 * all eleven fields null-safely in constructor order, and toString prints them.
 */
package app.consultation;

import common.AddressInfo;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscussReply {
    public final String clinicAr;
    public final String clinicEn;
    public final String clinicId;

    public final String id;
    public final List<String> images;
    public final String replyText;

    public final AddressInfo timeAgo;

    public final Date createdAt;
    public final String userId;

    public final String userNameAr;

    public final String userNameEn;

    /**
     * The parameter replayText fills replyText. The eight String parameters before images are
     * passed by position and share a type, so mistakes in their order still compile.
     */
    public DiscussReply(String id, String userId, String userNameAr, String userNameEn, String clinicId, String clinicAr, String clinicEn, String replayText, List<String> images, AddressInfo timeAgo, Date createdAt) {
        this.id = id;
        this.userId = userId;
        this.userNameAr = userNameAr;
        this.userNameEn = userNameEn;
        this.clinicId = clinicId;
        this.clinicAr = clinicAr;
        this.clinicEn = clinicEn;
        this.replyText = replayText;
        this.images = images;
        this.timeAgo = timeAgo;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscussReply)) return false;
        DiscussReply discussReply = (DiscussReply) other;
        // Intrinsics.areEqual treats two nulls as equal, so replies whose matching fields are both
        // null still compare equal.
        if (!Intrinsics.areEqual(this.id, discussReply.id)) return false;
        if (!Intrinsics.areEqual(this.userId, discussReply.userId)) return false;
        if (!Intrinsics.areEqual(this.userNameAr, discussReply.userNameAr)) return false;
        if (!Intrinsics.areEqual(this.userNameEn, discussReply.userNameEn)) return false;
        if (!Intrinsics.areEqual(this.clinicId, discussReply.clinicId)) return false;
        if (!Intrinsics.areEqual(this.clinicAr, discussReply.clinicAr)) return false;
        if (!Intrinsics.areEqual(this.clinicEn, discussReply.clinicEn)) return false;
        if (!Intrinsics.areEqual(this.replyText, discussReply.replyText)) return false;
        if (!Intrinsics.areEqual(this.images, discussReply.images)) return false;
        if (!Intrinsics.areEqual(this.timeAgo, discussReply.timeAgo)) return false;
        if (!Intrinsics.areEqual(this.createdAt, discussReply.createdAt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Every field here is null-guarded, so a null field adds 0 instead of throwing, and a
        // reply with all fields null hashes to 0.
        int result = str == null ? 0 : str.hashCode();
        str = this.userId;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.userNameAr;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.userNameEn;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.clinicId;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.clinicAr;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.clinicEn;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.replyText;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        List<String> list = this.images;
        result = result * 31 + (list == null ? 0 : list.hashCode());
        AddressInfo addressInfo = this.timeAgo;
        result = result * 31 + (addressInfo == null ? 0 : addressInfo.hashCode());
        Date date = this.createdAt;
        // createdAt is folded last through i, which stays 0 when it is null.
        if (date != null) {
            i = date.hashCode();
        }
        return result * 31 + i;
    }

    @Override
    public String toString() {
        // The printed class name is DiscussReplay and the text label is replayText, not the field
        // names, so searches in logs must use these labels.
        return "DiscussReplay(id=" + this.id + ", userId=" + this.userId + ", userNameAr=" + this.userNameAr + ", userNameEn=" + this.userNameEn + ", clinicId=" + this.clinicId + ", clinicAr=" + this.clinicAr + ", clinicEn=" + this.clinicEn + ", replayText=" + this.replyText + ", images=" + this.images + ", timeAgo=" + this.timeAgo + ", createdAt=" + this.createdAt + ')';
    }
}
