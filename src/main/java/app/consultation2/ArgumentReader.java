/*
 * Supplies values to the rating dialog on demand. Kinds 0, 1 and 2 read the "cons_id", "doc_id"
 * and "doc_name" argument strings. Any other kind returns the fragment itself, which the dialog
 * uses as the owner when it builds its view model.
 */
package app.consultation2;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentReader extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final RateDoctorDialogFragment fragment;

    public ArgumentReader(RateDoctorDialogFragment rateDoctorDialogFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = rateDoctorDialogFragment;
    }

    @Override
    public final Object invoke() {
        // A null arguments bundle gives null for the three argument kinds rather than throwing, so
        // callers must handle a missing value.
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.fragment.getArguments();
                return bundle != null ? bundle.getString("cons_id") : null;
            case 1:
                BaseBundle bundle2 = this.fragment.getArguments();
                return bundle2 != null ? bundle2.getString("doc_id") : null;
            case 2:
                BaseBundle bundle3 = this.fragment.getArguments();
                return bundle3 != null ? bundle3.getString("doc_name") : null;
            default:
                return this.fragment;
        }
    }
}
