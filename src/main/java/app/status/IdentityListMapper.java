package app.status;

import functions.Function1;
import internal.Base;
import internal.Intrinsics;

import java.util.List;

/**
 * Function that passes a list through unchanged.
 */
public final class IdentityListMapper extends Base implements Function1 {
    public static final IdentityListMapper INSTANCE = new IdentityListMapper(1);

    /**
     * The list is only checked for null; the same instance is returned.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        List list2 = (List) obj;
        Intrinsics.checkNotNullParameter(list2, "it");
        return list2;
    }

    public IdentityListMapper(int i) {
        super(i);
    }
}
