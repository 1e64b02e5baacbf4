package app.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A producer wrapped for a lazy, by kind. 5: ConsultationListFragment's view-model owner, the
 * value its wrapped producer gives.
 */
public final class ProducerLambda extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public ProducerLambda(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((Function0) this.target).invoke();
    }
}
