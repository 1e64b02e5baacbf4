/*
 * A no-argument callback for the discussion list screen whose behaviour is picked by kind. Kind 0
 * asks the list's view model to retry and returns Unit; any other kind just returns the owning
 * fragment.
 */
package app.discuss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiscussDetailLoadAction extends Lambda implements Function0 {
    public final int kind;
    public final DiscussListFragment owner;

    public DiscussDetailLoadAction(DiscussListFragment discussListFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = discussListFragment;
    }

    @Override
    public final Object invoke() {
        int ordinal = this.kind;
        if (ordinal == 0) {
            this.owner.getViewModel().retry();
            return Unit.INSTANCE;
        }
        return this.owner;
    }
}
