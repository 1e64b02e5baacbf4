/*
 * Holds an elderly patient's answers as five required strings: mobility issues, supplements,
 * memory concerns, regular check-ups and assistive devices. The constructor rejects any null
 * argument, so equals, hashCode and toString can treat every field as non-null. All three cover
 * the same five fields in constructor order.
 */
package app.consultation.model;

import app.ui.HashUtils;
import app.util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ElderlySection {
    public final String assistiveDevices;
    public final String memoryConcerns;
    public final String mobilityIssues;
    public final String regularCheckups;
    public final String supplementsUsed;

    /**
     * All five parameters are Strings, in the order mobility, supplements, memory, check-ups,
     * devices. Swapping two positional arguments compiles but stores those answers under the wrong
     * fields.
     */
    public ElderlySection(String mobilityIssues, String supplementsUsed, String memoryConcerns, String regularCheckups, String assistiveDevices) {
        // Each check throws on null, naming the parameter in snake_case. The first null in
        // parameter order is the one reported.
        Intrinsics.checkNotNullParameter(mobilityIssues, "mobility_issues");
        Intrinsics.checkNotNullParameter(supplementsUsed, "supplements_used");
        Intrinsics.checkNotNullParameter(memoryConcerns, "memory_concerns");
        Intrinsics.checkNotNullParameter(regularCheckups, "regular_checkups");
        Intrinsics.checkNotNullParameter(assistiveDevices, "assistive_devices");
        this.mobilityIssues = mobilityIssues;
        this.supplementsUsed = supplementsUsed;
        this.memoryConcerns = memoryConcerns;
        this.regularCheckups = regularCheckups;
        this.assistiveDevices = assistiveDevices;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElderlySection)) {
            return false;
        }
        ElderlySection elderlySection = (ElderlySection) obj;
        // Compared in constructor order; areEqual would tolerate nulls, but the constructor never
        // lets one in.
        if (!Intrinsics.areEqual(this.mobilityIssues, elderlySection.mobilityIssues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supplementsUsed, elderlySection.supplementsUsed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memoryConcerns, elderlySection.memoryConcerns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regularCheckups, elderlySection.regularCheckups)) {
            return false;
        }
        return Intrinsics.areEqual(this.assistiveDevices, elderlySection.assistiveDevices);
    }

    @Override
    public int hashCode() {
        // Seeds with mobilityIssues' hash times 31 and folds the next three fields through
        // HashUtils.combineHash. assistiveDevices' hash is added last with no further multiply.
        // The direct hashCode calls rely on the constructor's null checks.
        return this.assistiveDevices.hashCode() + HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(this.mobilityIssues.hashCode() * 31, 31, this.supplementsUsed), 31, this.memoryConcerns), 31, this.regularCheckups);
    }

    @Override
    public String toString() {
        // The labels use the same snake_case names as the null checks.
        StringBuilder sb = new StringBuilder();
        sb.append("ElderlySection(mobility_issues=");
        sb.append(this.mobilityIssues);
        sb.append(", supplements_used=");
        sb.append(this.supplementsUsed);
        sb.append(", memory_concerns=");
        sb.append(this.memoryConcerns);
        sb.append(", regular_checkups=");
        sb.append(this.regularCheckups);
        sb.append(", assistive_devices=");
        return ToStringHelper.finishString(sb, this.assistiveDevices, ")");
    }
}
