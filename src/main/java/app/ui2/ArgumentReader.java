/*
 * Supplies one argument of a ConsultInfoDialog on demand, chosen by kind: 0 reads the consult_id
 * string, 1 reads the end_time value and any other kind reads the status string. Each branch
 * returns null when the fragment has no arguments Bundle.
 */
package app.ui2;

import android.os.Bundle;

import java.util.Date;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ArgumentReader extends Lambda implements Function0 {
    public final ConsultInfoDialog fragment;
    public final int kind;

    public ArgumentReader(ConsultInfoDialog fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("consult_id");
                }
                return null;
            case 1:
                Bundle arguments2 = this.fragment.getArguments();
                Object obj = arguments2 != null ? arguments2.get("end_time") : null;
                // A value stored under end_time that is not a Date is treated as absent and gives
                // null.
                if (obj instanceof Date) {
                    return (Date) obj;
                }
                return null;
            default:
                Bundle arguments3 = this.fragment.getArguments();
                if (arguments3 != null) {
                    return arguments3.getString("status");
                }
                return null;
        }
    }
}
