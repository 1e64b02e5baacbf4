/*
 * Provides four distinct shared ViewUtils instances, created once at class load, which can serve
 * as a Request's pathType; the upper-case names below are further references to the same four
 * objects.
 */
package app.query;

import app.read.options.ViewUtils;

public final class ConstantKind extends ViewUtils {
    public static final ConstantKind first;
    public static final ConstantKind second;
    public static final ConstantKind third;
    public static final ConstantKind fourth;

    static {
        first = new ConstantKind();
        second = new ConstantKind();
        third = new ConstantKind();
        fourth = new ConstantKind();
    }

    // The names the callers use.
    public static final ConstantKind COLLECTION = first, DOCUMENT = second, COLLECTION_GROUP = third, STORAGE = fourth;
}
