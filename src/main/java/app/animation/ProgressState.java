/*
 * Three shared zero-argument callbacks that differ only in their kind value. They serve wherever a
 * Function0 placeholder is needed.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressState extends Lambda implements Function0 {
    /**
     * All three constants pass arity 0, which matches Function0's no-argument invoke.
     */
    public static final ProgressState NONE = new ProgressState(0, 0);
    public static final ProgressState SPINNING = new ProgressState(0, 1);
    public static final ProgressState DONE = new ProgressState(0, 2);
    public final int kind;

    /**
     * Any kind other than 0 or 1 takes the default branch in invoke.
     */
    public ProgressState(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // Every kind is a no-op callback.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
