/*
 * Orders model lists newest first. Each branch hands the right argument before the left to
 * Kotlin's compareValues, which reverses natural order. Because compareValues ranks null lowest,
 * entries with a null value sort last.
 */
package app.consultations.diff;

import app.consultation.DiscussReply;
import app.listeners.ReservedFormsModelHolder;
import app.model2.NotificationHistory;
import app.messages.ConsultationDraft;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;

// Descending orderings; the kind selects the compared value.
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues(((DiscussReply) right).createdAt, ((DiscussReply) left).createdAt);
            case 1:
                // Example: left dated 1 and right dated 5 gives compareValues(5, 1), a positive
                // result, so the later date comes first.
                return ComparisonsKt.compareValues((Date) right, (Date) left);
            case 2:
                return ComparisonsKt.compareValues(((ReservedFormsModelHolder) right).model.updatedAt, ((ReservedFormsModelHolder) left).model.updatedAt);
            case 3:
                return ComparisonsKt.compareValues(((ReservedFormsModelHolder) right).model.sortDate(), ((ReservedFormsModelHolder) left).model.sortDate());
            case 4:
                return ComparisonsKt.compareValues(((NotificationHistory) right).createdAt, ((NotificationHistory) left).createdAt);
            // Any kind above 4 or below 0 ends up here, and both arguments are cast to
            // ConsultationDraft.
            default:
                return ComparisonsKt.compareValues(((ConsultationDraft) right).createdAt, ((ConsultationDraft) left).createdAt);
        }
    }
}
