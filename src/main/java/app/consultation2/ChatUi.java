/*
 * Holds one chat message for display and can be serialized. The full constructor stores sixteen
 * values and checks only that the id is non-null. The shorter one fills defaults chosen by a bit
 * mask and leaves the hint, pinged and forwarded values null. copy rebuilds a message with a new
 * attachment or new sender names. equals, hashCode and toString cover the same sixteen constructor
 * values, so tag, status, isEdited, isSelected, initialized and the two dates do not affect
 * equality.
 */
package app.consultation2;

import app.consultation.ArticleAuthor;
import app.consultation.Attachment;
import app.ui.HashUtils;
import app.util.ToStringHelper;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ChatUi implements java.io.Serializable {
    public final Attachment attachment;
    public Object tag;
    public final String dateTime;
    public final String hintTitleNote;
    public final String id;
    public boolean initialized;
    public boolean isEdited;
    public final boolean isMind;
    public final boolean isPendingWrite;
    /**
     * isForwarded, senderArabicName and senderEnglishName can be reassigned, yet they take part in
     * equals and hashCode, so reassigning them changes the result of hashCode.
     */
    public Boolean isForwarded;
    public final Boolean isPinged;
    public final Boolean isRead;
    public final Boolean isReceived;
    public boolean isSelected;
    public final String offlineDocId;
    public String senderArabicName;
    public String senderEnglishName;
    public final String senderId;
    public ArticleAuthor status;
    public final String text;
    public final int viewType;
    public Date sentDate = null;
    public Date readDate = null;

    /** Bits of {@code i} select the default value of the matching argument. */
    public ChatUi(String str, String str2, boolean isMind, boolean isPendingWrite, Attachment attachment, String dateTime, int viewType, String senderArabicName, String senderEnglishName, Boolean isRead, Boolean isReceived, String senderId, String offlineDocId, int i) {
        // Bits 1, 2 and 4 are not tested, so id, text and isMind always come from the arguments.
        // Example: i = 72 (8 + 64) forces isPendingWrite to true and viewType to -1, while the
        // other values are taken as passed. Hint title, isPinged and isForwarded get null whatever
        // the mask.
        this(str, str2, isMind, (i & 8) != 0 ? true : isPendingWrite, (i & 16) != 0 ? null : attachment, (i & 32) != 0 ? null : dateTime, (i & 64) != 0 ? -1 : viewType, (i & 128) != 0 ? null : senderArabicName, (i & 256) != 0 ? null : senderEnglishName, null, (i & 1024) != 0 ? null : isRead, (i & 2048) != 0 ? null : isReceived, null, null, (i & 16384) != 0 ? null : senderId, (i & 32768) != 0 ? null : offlineDocId);
    }

    public ChatUi(String str, String str2, boolean z, boolean z2, Attachment attachment, String str3, int i, String str4, String str5, String str6, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, String str7, String str8) {
        // Only id is checked here, so text may be null.
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.text = str2;
        this.isMind = z;
        this.isPendingWrite = z2;
        this.attachment = attachment;
        this.dateTime = str3;
        this.viewType = i;
        this.senderArabicName = str4;
        this.senderEnglishName = str5;
        this.hintTitleNote = str6;
        this.isRead = bool;
        this.isReceived = bool2;
        this.isPinged = bool3;
        this.isForwarded = bool4;
        this.senderId = str7;
        this.offlineDocId = str8;
        // tag, status, isEdited, isSelected and the two dates are not set here and keep their
        // defaults of null or false.
        this.initialized = true;
    }

    /** Copies {@code chatUi}; a set bit in {@code i} keeps the original value instead of the argument. */
    public static ChatUi copy(ChatUi chatUi, Attachment attachment, String senderArabicName, String senderEnglishName, int i) {
        String id = chatUi.id;
        String text = chatUi.text;
        boolean isMind = chatUi.isMind;
        boolean isPendingWrite = chatUi.isPendingWrite;
        // Example: i = 400 (16 + 128 + 256) keeps the attachment and both names, giving an equal
        // but separate object. i = 0 takes all three from the arguments, so null arguments clear
        // them.
        Attachment newAttachment = (i & 16) != 0 ? chatUi.attachment : attachment;
        String dateTime = chatUi.dateTime;
        int viewType = chatUi.viewType;
        String newSenderArabicName = (i & 128) != 0 ? chatUi.senderArabicName : senderArabicName;
        String newSenderEnglishName = (i & 256) != 0 ? chatUi.senderEnglishName : senderEnglishName;
        String hintTitleNote = chatUi.hintTitleNote;
        Boolean isRead = chatUi.isRead;
        Boolean isReceived = chatUi.isReceived;
        Boolean isPinged = chatUi.isPinged;
        Boolean isForwarded = chatUi.isForwarded;
        String senderId = chatUi.senderId;
        String offlineDocId = chatUi.offlineDocId;
        // A copy needs a non-null id; text may be null, as in the constructor.
        Intrinsics.checkNotNullParameter(id, "id");
        // The copy goes through the full constructor, so its tag, status, isEdited, isSelected and
        // dates start at their defaults instead of following the source.
        return new ChatUi(id, text, isMind, isPendingWrite, newAttachment, dateTime, viewType, newSenderArabicName, newSenderEnglishName, hintTitleNote, isRead, isReceived, isPinged, isForwarded, senderId, offlineDocId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatUi)) {
            return false;
        }
        ChatUi chatUi = (ChatUi) obj;
        // Fields outside the sixteen constructor values are left out, so two messages that differ
        // only in isSelected or tag are equal.
        if (!Intrinsics.areEqual(this.id, chatUi.id) || !Intrinsics.areEqual(this.text, chatUi.text) || this.isMind != chatUi.isMind || this.isPendingWrite != chatUi.isPendingWrite || !Intrinsics.areEqual(this.attachment, chatUi.attachment) || !Intrinsics.areEqual(this.dateTime, chatUi.dateTime) || this.viewType != chatUi.viewType || !Intrinsics.areEqual(this.senderArabicName, chatUi.senderArabicName) || !Intrinsics.areEqual(this.senderEnglishName, chatUi.senderEnglishName) || !Intrinsics.areEqual(this.hintTitleNote, chatUi.hintTitleNote) || !Intrinsics.areEqual(this.isRead, chatUi.isRead) || !Intrinsics.areEqual(this.isReceived, chatUi.isReceived) || !Intrinsics.areEqual(this.isPinged, chatUi.isPinged) || !Intrinsics.areEqual(this.isForwarded, chatUi.isForwarded) || !Intrinsics.areEqual(this.senderId, chatUi.senderId) || !Intrinsics.areEqual(this.offlineDocId, chatUi.offlineDocId)) {
            return false;
        }
        return true;
    }

    public final int getStatusIcon() {
        Boolean bool = Boolean.TRUE;
        // Checks in order: read, then received, then not pending, and a null Boolean counts as not
        // true. Example: isRead null and isReceived true gives the second icon whatever
        // isPendingWrite is. All of them false or null, with isPendingWrite true, gives the last
        // icon.
        return Intrinsics.areEqual(this.isRead, bool) ? 2131231224 : Intrinsics.areEqual(this.isReceived, bool) ? 2131231233 : !this.isPendingWrite ? 2131231146 : 2131231177;
    }

    @Override
    public final int hashCode() {
        // id can be hashed directly because both constructors and copy reject a null id. 1231 and
        // 1237 are the values Boolean.hashCode gives for true and false. The remaining fields
        // follow the order of equals, each step multiplied by 31, and a null field adds 0.
        int hashCode = (((HashUtils.combineHash(this.id.hashCode() * 31, 31, this.text) + (this.isMind ? 1231 : 1237)) * 31) + (this.isPendingWrite ? 1231 : 1237)) * 31;
        int i = 0;
        Attachment attachment = this.attachment;
        int hashCode2 = (hashCode + (attachment == null ? 0 : attachment.hashCode())) * 31;
        String str = this.dateTime;
        int hashCode3 = (((hashCode2 + (str == null ? 0 : str.hashCode())) * 31) + this.viewType) * 31;
        String str2 = this.senderArabicName;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.senderEnglishName;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.hintTitleNote;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Boolean bool = this.isRead;
        int hashCode7 = (hashCode6 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isReceived;
        int hashCode8 = (hashCode7 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.isPinged;
        int hashCode9 = (hashCode8 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.isForwarded;
        int hashCode10 = (hashCode9 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        String str5 = this.senderId;
        int hashCode11 = (hashCode10 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.offlineDocId;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode11 + i;
    }

    @Override
    public final String toString() {
        String str = this.senderArabicName;
        String str2 = this.senderEnglishName;
        Boolean bool = this.isForwarded;
        StringBuilder sb = new StringBuilder("ChatUi(id=");
        sb.append(this.id);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", isMind=");
        sb.append(this.isMind);
        sb.append(", isPendingWrite=");
        sb.append(this.isPendingWrite);
        sb.append(", attachment=");
        sb.append(this.attachment);
        sb.append(", dateTime=");
        sb.append(this.dateTime);
        sb.append(", viewType=");
        // viewType and the Arabic name are written through HashUtils.appendIntAndStrings, and the
        // labels use senderAr_ and senderEn_ rather than the field names.
        HashUtils.appendIntAndStrings(sb, this.viewType, ", senderAr_=", str, ", senderEn_=");
        sb.append(str2);
        sb.append(", hintTitleNote=");
        sb.append(this.hintTitleNote);
        sb.append(", isRead=");
        sb.append(this.isRead);
        sb.append(", isReceived=");
        sb.append(this.isReceived);
        sb.append(", isPinged=");
        sb.append(this.isPinged);
        sb.append(", isForwarded=");
        sb.append(bool);
        sb.append(", senderID=");
        sb.append(this.senderId);
        sb.append(", offlineDocId=");
        return ToStringHelper.finishString(sb, this.offlineDocId, ")");
    }
}
