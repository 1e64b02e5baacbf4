package providers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ProfileDoctorFragment's view-model owner producers: kind 19 gives the target (the fragment
 * itself), kind 20 runs the target producer and gives what it gives.
 */
public final class SelectorLambda extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public SelectorLambda(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.kind == 20 ? ((Function0) this.target).invoke() : this.target;
    }
}
