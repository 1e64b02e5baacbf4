package app.functions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DiscussCreateFragment's "by viewModels" owner lambdas: kind 9 hands back the captured fragment
 * (the owner producer), kind 10 the store owner the wrapped producer gives.
 */
public final class LambdaWrapper extends Lambda implements Function0 {
    public final Object source;
    public final int kind;

    public LambdaWrapper(Object source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 9) {
            return this.source;
        }
        return (ViewModelStoreOwner) ((Function0) this.source).invoke();
    }
}
