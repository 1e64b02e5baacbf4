/*
 * Holds one discussion post as an immutable value: id, text, colorId, author id and names, clinic
 * id and names, a time-ago value, a replayCount, image URLs and a creation date. equals compares
 * all thirteen fields null-safely, hashCode folds them in the same order, and toString prints them
 * with matching labels.
 */
package app.consultation;

import common.AddressInfo;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Discuss {
    public final String clinicAr;
    public final String clinicEn;
    public final String clinicId;
    public final String colorId;
    public final Date createdAt;
    /**
     * Stored as the caller's list reference. hashCode calls hashCode on it directly, so it must be
     * non-null whenever the post is hashed.
     */
    public final List<String> images;

    /**
     * hashCode starts from id.hashCode() with no null guard, so id must be non-null before the
     * post is hashed.
     */
    public final String id;
    public final Integer replayCount;

    public final String text;

    public final AddressInfo timeAgo;

    public final String userId;

    public final String userNameAr;

    public final String userNameEn;

    /**
     * Parameter order differs from field order. Nine String parameters sit side by side, so
     * swapping a pair such as userNameAr and userNameEn compiles unnoticed.
     */
    public Discuss(String id, String text, String colorId, String userId, String userNameAr, String userNameEn, String clinicId, String clinicAr, String clinicEn, AddressInfo timeAgo, Integer replayCount, List<String> images, Date createdAt) {
        this.id = id;
        this.text = text;
        this.colorId = colorId;
        this.userId = userId;
        this.userNameAr = userNameAr;
        this.userNameEn = userNameEn;
        this.clinicId = clinicId;
        this.clinicAr = clinicAr;
        this.clinicEn = clinicEn;
        this.timeAgo = timeAgo;
        this.replayCount = replayCount;
        this.images = images;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Discuss)) return false;
        Discuss discuss = (Discuss) other;
        // Each field goes through Intrinsics.areEqual, which treats two nulls as equal, so equals
        // accepts a null id or images.
        if (!Intrinsics.areEqual(this.id, discuss.id)) return false;
        if (!Intrinsics.areEqual(this.text, discuss.text)) return false;
        if (!Intrinsics.areEqual(this.colorId, discuss.colorId)) return false;
        if (!Intrinsics.areEqual(this.userId, discuss.userId)) return false;
        if (!Intrinsics.areEqual(this.userNameAr, discuss.userNameAr)) return false;
        if (!Intrinsics.areEqual(this.userNameEn, discuss.userNameEn)) return false;
        if (!Intrinsics.areEqual(this.clinicId, discuss.clinicId)) return false;
        if (!Intrinsics.areEqual(this.clinicAr, discuss.clinicAr)) return false;
        if (!Intrinsics.areEqual(this.clinicEn, discuss.clinicEn)) return false;
        if (!Intrinsics.areEqual(this.timeAgo, discuss.timeAgo)) return false;
        if (!Intrinsics.areEqual(this.replayCount, discuss.replayCount)) return false;
        if (!Intrinsics.areEqual(this.images, discuss.images)) return false;
        if (!Intrinsics.areEqual(this.createdAt, discuss.createdAt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only id and images are hashed without a null guard; every other field adds 0 when null.
        // Each step multiplies the running value by 31 before adding the next field's hash.
        int result = this.id.hashCode();
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.colorId == null ? 0 : this.colorId.hashCode());
        result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
        result = result * 31 + (this.userNameAr == null ? 0 : this.userNameAr.hashCode());
        result = result * 31 + (this.userNameEn == null ? 0 : this.userNameEn.hashCode());
        result = result * 31 + (this.clinicId == null ? 0 : this.clinicId.hashCode());
        result = result * 31 + (this.clinicAr == null ? 0 : this.clinicAr.hashCode());
        result = result * 31 + (this.clinicEn == null ? 0 : this.clinicEn.hashCode());
        result = result * 31 + (this.timeAgo == null ? 0 : this.timeAgo.hashCode());
        result = result * 31 + (this.replayCount == null ? 0 : this.replayCount.hashCode());
        // The list's hash is built from its elements, so editing the list after construction
        // changes the post's hash.
        result = result * 31 + this.images.hashCode();
        result = result * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Discuss(id=" + this.id + ", text=" + this.text + ", colorId=" + this.colorId + ", userId=" + this.userId + ", userNameAr=" + this.userNameAr + ", userNameEn=" + this.userNameEn + ", clinicId=" + this.clinicId + ", clinicAr=" + this.clinicAr + ", clinicEn=" + this.clinicEn + ", timeAgo=" + this.timeAgo + ", replayCount=" + this.replayCount + ", images=" + this.images + ", createdAt=" + this.createdAt + ')';
    }
}
