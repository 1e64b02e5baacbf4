package app.discussion;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.ConsultationUi;
import app.consultation.model.DoctorUi;
import app.consultation2.ChatUi;
import app.listeners.ReservedFormsModelHolder;
import app.ui.adapter2.AnnotationText;

import com.solletor.tabibipatients.data.model.Clinic;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * kind selects the ordering. The casts throw ClassCastException when the elements don't match the
 * kind's type.
 */
public final class SortComparator implements Comparator {
    public final int kind;
    public SortComparator(int kind) {
        this.kind = kind;
    }
    @Override
    public final int compare(Object object, Object object2) {
        // Each kind selects a different ordering.
        switch (this.kind) {
            case 0: {
                return kotlin.comparisons.ComparisonsKt.compareValues(((Clinic) object).getSortId(), ((Clinic) object2).getSortId());
            }
            case 1: {
                // Natural ordering; both elements must be Comparable and mutually comparable.
                return ((Comparable) object).compareTo((Comparable) object2);
            }
            /* Left out: RecyclerView internals (DiffUtil's diagonals, GapWorker's tasks) and another library's record, merged by R8; the served libraries sort their own
            case 2: {
                androidx.recyclerview.widget.n_2 leftEntry = (androidx.recyclerview.widget.n_2) object;
                androidx.recyclerview.widget.n_2 rightEntry = (androidx.recyclerview.widget.n_2) object2;
                // Ordering by difference holds only while a values differ by less than 2^31;
                // larger gaps overflow and flip the sign.
                return leftEntry.a - rightEntry.a;
            }
            case 3: {
                androidx.recyclerview.widget.x_2 leftItem = (androidx.recyclerview.widget.x_2) object;
                androidx.recyclerview.widget.x_2 rightItem = (androidx.recyclerview.widget.x_2) object2;
                RecyclerView recyclerView = leftItem.d;
                // Items with a view come first, then flagged ones, then by descending b and ascending c.
                if ((recyclerView == null) != (rightItem.d == null)) {
                    // Exactly one side has a view here, so this decides the order without looking
                    // further.
                    int n2 = recyclerView != null ? -1 : 1;
                    return n2;
                }
                if (leftItem.a == rightItem.a) {
                    int n3;
                    // The operands are reversed so a larger b sorts first; for example b=5 before
                    // b=3.
                    if ((n3 = rightItem.b - leftItem.b) == 0) {
                        n3 = leftItem.c - rightItem.c;
                    }
                    return n3;
                }
                // The flags differ here, so the item with a set sorts first.
                if (leftItem.a) {
                    return -1;
                }
                return 1;
            }
            case 4: {
                c1.i leftValue = (c1.i) object;
                c1.i rightValue = (c1.i) object2;
                // Difference ordering; it needs b values close enough not to overflow int.
                return leftValue.b - rightValue.b;
            }
            */
            case 5: {
                ChatUi chatUi = (ChatUi) object;
                ChatUi chatUi2 = (ChatUi) object2;
                return kotlin.comparisons.ComparisonsKt.compareValues(chatUi.dateTime, chatUi2.dateTime);
            }
            case 6: {
                ChatUi chatUi = (ChatUi) object;
                ChatUi chatUi3 = (ChatUi) object2;
                return kotlin.comparisons.ComparisonsKt.compareValues(chatUi.sentDate, chatUi3.sentDate);
            }
            /* Left out: CoordinatorLayout's child ordering by elevation (ViewCompat internals) and another library's record, merged by R8; the served libraries sort their own
            case 7: {
                View view = (View)object;
                View view2 = (View)object2;
                WeakHashMap weakMap = v1.a0_2.a;
                float f = app.view.tree.N.m(view);
                float f2 = app.view.tree.N.m(view2);
                // Larger value sorts first. A NaN on either side yields 0 against any value.
                if (f > f2) {
                    return -1;
                }
                if (f < f2) {
                    return 1;
                }
                return 0;
            }
            case 8: {
                j8.g_2 leftRecord = (j8.g_2) object;
                j8.g_2 rightRecord = (j8.g_2) object2;
                return kotlin.comparisons.ComparisonsKt.compareValues(leftRecord.a, rightRecord.a);
            }
            */
            case 9: {
                int[] leftArray = (int[]) object;
                int[] rightArray = (int[]) object2;
                // Compares only the first element. Both arrays must be non-empty, and the values
                // must not differ by 2^31 or more.
                return leftArray[0] - rightArray[0];
            }
            case 10: {
                ConsultationUi consultationUi = (ConsultationUi) object;
                ConsultationUi consultationUi2 = (ConsultationUi) object2;
                // Arguments are passed in reverse, so this sorts opposite to kind 5's unswapped
                // form.
                return kotlin.comparisons.ComparisonsKt.compareValues(consultationUi2.interactiveLastUpdate, consultationUi.interactiveLastUpdate);
            }
            case 11: {
                ReservedFormsModelHolder reservedFormsModelHolder = (ReservedFormsModelHolder) object;
                ReservedFormsModelHolder reservedFormsModelHolder2 = (ReservedFormsModelHolder) object2;
                // Reversed the same way as kind 10, but it reads sortKey through model, which must
                // be non-null.
                return kotlin.comparisons.ComparisonsKt.compareValues(reservedFormsModelHolder2.model.updatedAt, reservedFormsModelHolder.model.updatedAt);
            }
            case 12: {
                AnnotationText annotationText = (AnnotationText) object;
                AnnotationText annotationText2 = (AnnotationText) object2;
                return kotlin.comparisons.ComparisonsKt.compareValues(annotationText.priority, annotationText2.priority);
            }
            case 13: {
                DoctorUi doctorUi =(DoctorUi)object;
                DoctorUi doctorUi2 =(DoctorUi)object2;
                return kotlin.comparisons.ComparisonsKt.compareValues(Intrinsics.areEqual(doctorUi.nameAr, "n/a"), Intrinsics.areEqual(doctorUi2.nameAr, "n/a"));
            }
        }
        // Any kind outside 0..13 falls through to the same ChatUi sortKey ordering as kind 5.
        ChatUi chatUi = (ChatUi) object;
        ChatUi chatUi4 = (ChatUi) object2;
        return kotlin.comparisons.ComparisonsKt.compareValues(chatUi.dateTime, chatUi4.dateTime);
    }
}
