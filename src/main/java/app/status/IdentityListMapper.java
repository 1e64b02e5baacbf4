/*
 * Identity mapping for lists: invoke returns its argument unchanged after a non-null check. The
 * shared INSTANCE is declared with arity 1.
 */
package app.status;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IdentityListMapper extends Lambda implements Function1 {
    public static final IdentityListMapper INSTANCE = new IdentityListMapper(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list2 = (List) obj;
        // An argument that is not a List fails at the cast above, and null fails here.
        Intrinsics.checkNotNullParameter(list2, "it");
        return list2;
    }

    public IdentityListMapper(int i) {
        super(i);
    }
}
