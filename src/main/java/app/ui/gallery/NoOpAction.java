/*
 * No-argument action that does nothing and returns Unit. Its two shared instances serve as the
 * default dismiss actions for ImageZoomDialog and DismissDialog.
 */
package app.ui.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE_A = new NoOpAction(0, 0);
    public static final NoOpAction INSTANCE_B = new NoOpAction(0, 1);
    public final int variant;

    /**
     * i is passed to Lambda as the arity, which is 0 for both shared instances.
     */
    public NoOpAction(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
