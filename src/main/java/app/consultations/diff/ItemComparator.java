package app.consultations.diff;

import app.consultation.DiscussReply;
import app.listeners.ReservedFormsModelHolder;
import app.model2.NotificationHistory;
import drafts.ConsultationDraft;
import dispatch.AppDispatchers;

import java.util.Comparator;
import java.util.Date;

// Descending orderings; the kind selects the compared value.
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Every case passes right before left, so the order is descending and the later value sorts
     * first.
     */
    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return AppDispatchers.compareValues(((DiscussReply) right).date, ((DiscussReply) left).date);
            case 1:
                // Kind 1 sorts bare Date values rather than items.
                return AppDispatchers.compareValues((Date) right, (Date) left);
            case 2:
                return AppDispatchers.compareValues(((ReservedFormsModelHolder) right).model.createdAt, ((ReservedFormsModelHolder) left).model.createdAt);
            case 3:
                // Unlike kind 2, which orders by createdAt, this orders by the model's sortDate().
                return AppDispatchers.compareValues(((ReservedFormsModelHolder) right).model.sortDate(), ((ReservedFormsModelHolder) left).model.sortDate());
            case 4:
                return AppDispatchers.compareValues(((NotificationHistory) right).createdAt, ((NotificationHistory) left).createdAt);
            default:
                return AppDispatchers.compareValues(((ConsultationDraft) right).date, ((ConsultationDraft) left).date);
        }
    }
}
