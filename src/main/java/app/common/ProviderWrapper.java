package app.common;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view model store owner producer of a "by viewModels" delegate: it hands back what the
 * wrapped owner producer gives (kind 12, the only kind its callers build).
 */
public final class ProviderWrapper extends Lambda implements Function0 {
    public final Function0 source;
    public final int kind;

    public ProviderWrapper(Function0 source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.source.invoke();
    }
}
