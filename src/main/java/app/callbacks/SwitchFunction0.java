/*
 * A zero-argument Kotlin function whose result depends on functionId: id 0 reloads the owner's
 * view model and returns Unit, and every other id returns the owner fragment itself.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchFunction0 extends Lambda implements Function0 {
    public final int functionId;
    public final ConsultationListFragment owner;

    public SwitchFunction0(ConsultationListFragment articleDetailFragment, int id) {
        // The arity passed to Lambda is 0, matching the no-argument invoke of Function0.
        super(0);
        this.functionId = id;
        this.owner = articleDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (functionId) {
            case 0:
                this.owner.getViewModel().reload();
                return Unit.INSTANCE;
            default:
                return this.owner;
        }
    }
}
