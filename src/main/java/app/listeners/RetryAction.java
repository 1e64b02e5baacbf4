package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The screens' small actions on a fragment, chosen by kind (most run 3200 ms after a snackbar,
 * through runDelayed). Only the kinds of the screens in the build are written; another kind
 * throws.
 */
public final class RetryAction extends Lambda implements Function0 {

    public final Object fragment;

    public final int kind;

    public RetryAction(Object fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                // BaseFragment's lazy, made in its constructor and never read: nothing to compute.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("RetryAction kind " + kind + " is not written yet");
        }
    }
}
