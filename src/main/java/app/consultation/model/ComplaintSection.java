/*
 * Records a patient's complaint as value data: a type, a since/sinceValue pair of strings, and two
 * integer codes for improvement and frequency. equals, hashCode and toString cover all five
 * fields, and the folding and final append go through HashUtils helpers.
 */
package app.consultation.model;

import app.ui.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintSection {
    public final int complaintFrequency;
    public final int complaintImprovement;
    public final String complaintType;
    public final String since;
    public final String sinceValue;

    /**
     * The two int codes come first, with improvement before frequency, which differs from the
     * field and toString order. Both are ints, so swapping them positionally compiles but stores
     * each code in the other's field.
     */
    public ComplaintSection(int complaintImprovement, int complaintFrequency, String complaintType, String since, String sinceValue) {
        this.complaintType = complaintType;
        this.since = since;
        this.sinceValue = sinceValue;
        this.complaintImprovement = complaintImprovement;
        this.complaintFrequency = complaintFrequency;
    }

    /**
     * All five fields must match: strings are compared null-safely and ints directly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplaintSection)) {
            return false;
        }
        ComplaintSection complaintSection = (ComplaintSection) obj;
        if (!Intrinsics.areEqual(this.complaintType, complaintSection.complaintType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.since, complaintSection.since)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sinceValue, complaintSection.sinceValue)) {
            return false;
        }
        if (this.complaintImprovement != complaintSection.complaintImprovement) {
            return false;
        }
        return this.complaintFrequency == complaintSection.complaintFrequency;
    }

    @Override
    public int hashCode() {
        // The seed is complaintType's hash times 31. since and sinceValue are folded in through
        // HashUtils.combineHash, then improvement is added and multiplied by 31, and frequency is
        // added last.
        return ((HashUtils.combineHash(HashUtils.combineHash(this.complaintType.hashCode() * 31, 31, this.since), 31, this.sinceValue) + this.complaintImprovement) * 31) + this.complaintFrequency;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ComplaintSection(complaint_type=");
        sb.append(this.complaintType);
        sb.append(", since=");
        sb.append(this.since);
        sb.append(", sinceValue=");
        sb.append(this.sinceValue);
        sb.append(", complaint_improvement=");
        sb.append(this.complaintImprovement);
        sb.append(", complaint_frequency=");
        // The last field and the closing parenthesis are passed to HashUtils.finishInt, and its
        // result is returned as the text.
        return HashUtils.finishInt(sb, this.complaintFrequency, ")");
    }
}
