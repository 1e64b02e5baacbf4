package producers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of a fragment's view model: kind 11 gives the fragment itself, kinds 12 and
 * 13 the owner that the wrapped producer gives.
 */
public final class OwnerLambda extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public OwnerLambda(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 11) {
            return this.target;
        }
        return ((Function0) this.target).invoke();
    }
}
