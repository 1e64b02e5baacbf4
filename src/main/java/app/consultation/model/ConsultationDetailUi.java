/*
 * Wraps a consultation detail with an optional UI model. At construction it turns four nullable
 * integer codes on the detail into resource ids: improvement gives titleResId, pain scale gives
 * subtitleResId, pain nature gives iconResId and complaint frequency gives labelResId. The ids are
 * computed once and stored, and only detail and model take part in equals and hashCode. withModel
 * builds a new instance around a different model and recomputes the ids from the same detail.
 */
package app.consultation.model;

import app.consultation.ConsultationDetail;
import app.consultation.ConsultationUi;
import kotlin.jvm.internal.Intrinsics;

public final class ConsultationDetailUi {
    public final ConsultationDetail detail;
    public final int labelResId;
    public final ConsultationUi model;
    public final int titleResId;
    public final int subtitleResId;

    // Each code is mapped to a string resource id; unknown or missing codes fall back to 2131886395.
    public ConsultationDetailUi(ConsultationDetail consultationDetail, ConsultationUi consultationUi) {
        int title;
        int subtitle;
        int icon;
        int label;
        // Throws when detail is null, before any field is assigned; model may be null.
        Intrinsics.checkNotNullParameter(consultationDetail, "detail");
        this.detail = consultationDetail;
        this.model = consultationUi;
        // Improvement codes 1, 2 and 3 each get their own id. Null or any other value, such as 0
        // or 4, takes the fallback.
        Integer improvement = consultationDetail.complaintImprovement;
        if (improvement != null && improvement.intValue() == 1) {
            title = 2131886506;
        } else if (improvement != null && improvement.intValue() == 2) {
            title = 2131886343;
        } else {
            title = (improvement != null && improvement.intValue() == 3) ? 2131886449 : 2131886395;
        }
        this.titleResId = title;
        // Pain scale knows codes 1 to 4: a painScale of 3 yields 2131886767, while 5 or null falls
        // through to the fallback.
        Integer painScale = this.detail.painScale;
        if (painScale != null && painScale.intValue() == 1) {
            subtitle = 2131886379;
        } else if (painScale != null && painScale.intValue() == 2) {
            subtitle = 2131886597;
        } else if (painScale != null && painScale.intValue() == 3) {
            subtitle = 2131886767;
        } else {
            if (painScale != null && painScale.intValue() == 4) {
                subtitle = 2131886843;
            } else {
                subtitle = 2131886395;
            }
        }
        this.subtitleResId = subtitle;
        // Pain nature knows codes 1 to 3; anything else, including null, takes the fallback.
        Integer painNature = this.detail.painNature;
        if (painNature != null && painNature.intValue() == 1) {
            icon = 2131886817;
        } else if (painNature != null && painNature.intValue() == 2) {
            icon = 2131886194;
        } else {
            if (painNature != null && painNature.intValue() == 3) {
                icon = 2131886725;
            } else {
                icon = 2131886395;
            }
        }
        this.iconResId = icon;
        // Frequency is matched by negated tests, each level going deeper only when the value is
        // null or different. Codes 1 to 5 are picked by the else branches from outermost to
        // innermost, and everything else reaches the fallback at the centre. For example, 4 passes
        // the first three checks and fails the fourth, giving 2131886701.
        Integer complaintFrequency = this.detail.complaintFrequency;
        if (complaintFrequency == null || complaintFrequency.intValue() != 1) {
            if (complaintFrequency == null || complaintFrequency.intValue() != 2) {
                if (complaintFrequency == null || complaintFrequency.intValue() != 3) {
                    if (complaintFrequency == null || complaintFrequency.intValue() != 4) {
                        if (complaintFrequency == null || complaintFrequency.intValue() != 5) {
                            label = 2131886395;
                        } else {
                            label = 2131886857;
                        }
                    } else {
                        label = 2131886701;
                    }
                } else {
                    label = 2131886423;
                }
            } else {
                label = 2131886422;
            }
        } else {
            label = 2131886327;
        }
        this.labelResId = label;
    }

    /**
     * The derived resource ids are not compared, because they follow entirely from detail.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsultationDetailUi)) {
            return false;
        }
        ConsultationDetailUi consultationDetailUi = (ConsultationDetailUi) obj;
        if (!Intrinsics.areEqual(this.detail, consultationDetailUi.detail)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, consultationDetailUi.model);
    }

    @Override
    public int hashCode() {
        // A null model contributes 0.
        int detailHash = this.detail.hashCode() * 31;
        ConsultationUi consultationUi = this.model;
        return detailHash + (consultationUi == null ? 0 : consultationUi.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsultationDetailUi(detail=");
        sb.append(this.detail);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Keeps the source's detail and passes the given model to the constructor, so all four ids are
     * recomputed rather than carried over.
     */
    public static ConsultationDetailUi withModel(ConsultationDetailUi consultationDetailUi, ConsultationUi consultationUi) {
        ConsultationDetail consultationDetail = consultationDetailUi.detail;
        Intrinsics.checkNotNullParameter(consultationDetail, "detail");
        return new ConsultationDetailUi(consultationDetail, consultationUi);
    }

    /**
     * Chosen from detail.painNature; it is assigned in the constructor like the other ids, even
     * though it is declared last.
     */
    public final int iconResId;
}
