/*
 * Default value factory for the lifecycle-owner local. Invoking it always throws, so reading the
 * local where no owner was provided fails at once.
 */
package app.lifecycle.locals;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerDefault extends Lambda implements Function0 {
    /**
     * Shared instance with arity 0, used as the fallback in LifecycleOwnerLocal.
     */
    public static final LifecycleOwnerDefault DEFAULT = new LifecycleOwnerDefault(0);

    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }

    public LifecycleOwnerDefault(int arity) {
        super(arity);
    }
}
