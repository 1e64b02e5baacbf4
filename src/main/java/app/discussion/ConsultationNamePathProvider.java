/*
 * Zero-argument function that, on each invoke, produces a consultation detail path from a given
 * name via ToStringHelper.finishString.
 */
package app.discussion;

import app.util.ToStringHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsultationNamePathProvider extends Lambda implements Function0 {

    public final int pathKind;
    public final String name;

    public ConsultationNamePathProvider(String str, int pathKind) {
        super(0);
        this.pathKind = pathKind;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so every pathKind passes the same "consultations/"
        // prefix, name and detail suffix.
        switch (this.pathKind) {
            case 0:
                return ToStringHelper.finishString(new StringBuilder("consultations/"), this.name, "/consultations_detail/con_detail");
            default:
                return ToStringHelper.finishString(new StringBuilder("consultations/"), this.name, "/consultations_detail/con_detail");
        }
    }
}
