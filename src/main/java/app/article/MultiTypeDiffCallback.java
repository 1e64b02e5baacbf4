/*
 * Lets one DiffUtil item callback serve lists of articles, rates, doctors, selectable doctor
 * wrappers and discussions. The integer given at construction picks the branch in both methods.
 */
package app.article;

import app.consultation.model.RateUi;
import app.consultation.model.DoctorUi;
import app.consultation.model.Article;

import app.selection.SelectableItem;

import app.consultation.Discuss;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback shared by several lists; {@code kind} selects the item type.
 * {@link #areContentsTheSame} compares whole items, {@link #areItemsTheSame} compares their ids.
 */
public final class MultiTypeDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Values 0 to 5 have their own branches. Any other value falls to the Discuss branch in both
     * methods.
     */
    public final int kind;

    public MultiTypeDiffCallback(int i) {
        this.kind = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 5 behave identically, as do kinds 1 and 4.
                return ((Article) obj).equals((Article) obj2);
            case 1:
                // Only the wrapped item is compared, and null-safely, so no other field of the
                // wrapper affects the result.
                return Intrinsics.areEqual(((SelectableItem) obj).item, ((SelectableItem) obj2).item);
            case 2:
                return ((RateUi) obj).equals((RateUi) obj2);
            case 3:
                return ((DoctorUi) obj).equals((DoctorUi) obj2);
            case 4:
                return Intrinsics.areEqual(((SelectableItem) obj).item, ((SelectableItem) obj2).item);
            case 5:
                return ((Article) obj).equals((Article) obj2);
            default:
                return ((Discuss) obj).equals((Discuss) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Intrinsics.areEqual is null-safe, so two articles whose ids are both null count
                // as the same item.
                return Intrinsics.areEqual(((Article) obj).id, ((Article) obj2).id);
            case 1:
                // Identity is the wrapped doctor's id, so item must be a DoctorUi here or the
                // cast throws, and a null id throws.
                return ((DoctorUi) ((SelectableItem) obj).item).id.equals(((DoctorUi) ((SelectableItem) obj2).item).id);
            case 2:
                // Unlike the Article branches, equals is called on the first id, so a null id
                // there throws NullPointerException.
                return ((RateUi) obj).id.equals(((RateUi) obj2).id);
            case 3:
                return ((DoctorUi) obj).id.equals(((DoctorUi) obj2).id);
            case 4:
                return ((DoctorUi) ((SelectableItem) obj).item).id.equals(((DoctorUi) ((SelectableItem) obj2).item).id);
            case 5:
                return Intrinsics.areEqual(((Article) obj).id, ((Article) obj2).id);
            default:
                return ((Discuss) obj).id.equals(((Discuss) obj2).id);
        }
    }
}
