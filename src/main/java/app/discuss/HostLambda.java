package app.discuss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The discussion list's two small callbacks: kind 0 is the load indicator's retry (reloads the
 * list), kind 1 the view model's owner (the fragment itself).
 */
public final class HostLambda extends Lambda implements Function0 {
    public final DiscussListFragment owner;
    public final int kind;

    public HostLambda(DiscussListFragment owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            return this.owner;
        }
        this.owner.getViewModel().retry();
        return Unit.INSTANCE;
    }
}
