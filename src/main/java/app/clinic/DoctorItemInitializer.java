/*
 * Per-holder initializer for the doctor PagedItemAdapter; it checks that its BaseViewHolder is not
 * null and returns Unit without changing anything, and ClinicDetailFragment passes the shared
 * INSTANCE.
 */
package app.clinic;

import K3.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorItemInitializer extends Lambda implements Function1 {
    /**
     * The 1 passed to Lambda is its arity, which matches Function1.
     */
    public static final DoctorItemInitializer INSTANCE = new DoctorItemInitializer(1);

    public DoctorItemInitializer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((BaseViewHolder) obj, "$this$$receiver");
        return Unit.INSTANCE;
    }
}
