/*
 * Function1 used as an Intent setup block: kind 0 does nothing, and any other kind puts a fixed
 * set of extras on the Intent it receives.
 */
package app.contact;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainerIntentLambda extends Lambda implements Function1 {
    /**
     * Shared instance with arity 1 and kind 0; ContactDialogFragment uses it as its default
     * content.
     */
    public static final ContainerIntentLambda instance;
    public final int kind;

    static {
        instance = new ContainerIntentLambda(1, 0);
    }

    public ContainerIntentLambda(final int n, final int kind) {
        super(n);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be an Intent, or this cast throws ClassCastException.
                final Intent $this$startActivity = (Intent)p0;
                $this$startActivity.putExtra("frag_c", 23);
                $this$startActivity.putExtra("post_p", false);
                // The Serializable cast selects that putExtra overload, so the three anim keys are
                // present with null values rather than absent.
                $this$startActivity.putExtra("anim_k", (Serializable)null);
                $this$startActivity.putExtra("ex_anim", (Serializable)null);
                $this$startActivity.putExtra("en_anim", (Serializable)null);
                return Unit.INSTANCE;
            }
        }
    }
}
