/*
 * Zero-argument function that builds a storage path for one consultation from the holder's
 * remotePath, choosing the suffix by pathKind each time it is invoked.
 */
package app.discussion;

import app.query.Request;
import app.ui.HashUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsultationDetailPathProvider extends Lambda implements Function0 {

    public final Request consultationHolder;
    /**
     * A value of 1 selects the other-patient suffix; 0 and any other value select the detail
     * suffix.
     */
    public final int pathKind;

    public ConsultationDetailPathProvider(Request consultationHolder, int pathKind) {
        super(0);
        this.pathKind = pathKind;
        this.consultationHolder = consultationHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.pathKind) {
            case 0:
                // The prefix, remotePath and suffix are passed to HashUtils.concat in this order,
                // and remotePath is read at call time, not at construction.
                return HashUtils.concat("consultations/", this.consultationHolder.remotePath, "/consultations_detail/con_detail");
            case 1:
                return HashUtils.concat("consultations/", this.consultationHolder.remotePath, "/consultations_other_patient/patient");
            default:
                return HashUtils.concat("consultations/", this.consultationHolder.remotePath, "/consultations_detail/con_detail");
        }
    }
}
