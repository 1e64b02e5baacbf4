/*
 * Describes a selectable duration as value data, with an optional id and required Arabic and
 * English names. The constructor rejects null names, so only id needs null handling in equals and
 * hashCode.
 */
package app.consultation.model;

import app.ui.HashUtils;
import app.util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DurationUi {
    public final String id;
    public final String nameAr;
    public final String nameEn;

    public DurationUi(String id, String nameAr, String nameEn) {
        // Only the names are checked, so a null id is accepted.
        Intrinsics.checkNotNullParameter(nameAr, "nameAr");
        Intrinsics.checkNotNullParameter(nameEn, "nameEn");
        this.id = id;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationUi)) {
            return false;
        }
        // All three fields must match, and id is compared null-safely.
        DurationUi durationUi = (DurationUi) obj;
        if (!Intrinsics.areEqual(this.id, durationUi.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameAr, durationUi.nameAr)) {
            return false;
        }
        return Intrinsics.areEqual(this.nameEn, durationUi.nameEn);
    }

    /**
     * Seeds with id's hash times 31, folds in nameAr through HashUtils.combineHash, and adds
     * nameEn's hash last. nameAr and nameEn are non-null by construction.
     */
    @Override
    public int hashCode() {
        // A null id hashes to 0, matching the null-safe comparison in equals.
        return this.nameEn.hashCode() + HashUtils.combineHash((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.nameAr);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DurationUi(id=");
        sb.append(this.id);
        sb.append(", nameAr=");
        sb.append(this.nameAr);
        sb.append(", nameEn=");
        return ToStringHelper.finishString(sb, this.nameEn, ")");
    }
}
