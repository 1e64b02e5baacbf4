/*
 * Notification record whose equality, hash and text form are built from the nine constructor
 * fields; note is a separate mutable field that starts empty and is left out of all three. Every
 * field except read may be null, and equals, hashCode and toString each handle null field by
 * field.
 */
package app.model2;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationHistory {

    public final String id;

    public final String title;

    public final String message;

    public final String type;

    public final boolean read;

    public final String clinicId;

    public final String consultationId;

    public final String discussId;

    public final Date createdAt;

    /**
     * Mutable and excluded from equals and hashCode, so changing it never alters the equality or
     * hash of an instance used as a set element or map key.
     */
    public String note;

    public NotificationHistory(
            String id,
            String title,
            String message,
            String type,
            boolean read,
            String clinicId,
            String consultationId,
            String discussId,
            Date createdAt
    ) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.type = type;
        this.read = read;
        this.clinicId = clinicId;
        this.consultationId = consultationId;
        this.discussId = discussId;
        this.createdAt = createdAt;
        this.note = "";
    }

    public final String toString() {
        // The label for clinicId reads clinicID in the output text.
        return "NotificationHistory(" +
                "id="              + this.id + ", " +
                "title="           + this.title + ", " +
                "message="         + this.message + ", " +
                "type="            + this.type + ", " +
                "read="            + this.read + ", " +
                "clinicID="        + this.clinicId + ", " +
                "consultationId="  + this.consultationId + ", " +
                "discussId="       + this.discussId + ", " +
                "createdAt="       + this.createdAt +
                ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof NotificationHistory)) return false;

        NotificationHistory other = (NotificationHistory) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        // read is the only primitive field, so it is compared with != instead of
        // Intrinsics.areEqual.
        if (this.read != other.read) return false;
        if (!Intrinsics.areEqual(this.clinicId, other.clinicId)) return false;
        if (!Intrinsics.areEqual(this.consultationId, other.consultationId)) return false;
        if (!Intrinsics.areEqual(this.discussId, other.discussId)) return false;
        return Intrinsics.areEqual(this.createdAt, other.createdAt);
    }

    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null; with every
        // field null and read false, only read contributes, and the result is 1237*31^4 =
        // 1142395477.
        int result = ((id == null ? 0 : id.hashCode()) * 31);
        result = result + (title == null ? 0 : title.hashCode());
        result = result * 31;
        result = result + (message == null ? 0 : message.hashCode());
        result = result * 31;
        result = result + (type == null ? 0 : type.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = (result * 31) + (read ? 1231 : 1237);
        result = result * 31;
        result = result + (clinicId == null ? 0 : clinicId.hashCode());
        result = result * 31;
        result = result + (consultationId == null ? 0 : consultationId.hashCode());
        result = result * 31;
        result = result + (discussId == null ? 0 : discussId.hashCode());
        result = result * 31;
        return (result + (createdAt != null ? createdAt.hashCode() : 0));
    }
}
