package app.suppliers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A supplier over another (missing; written from its callers): kind 5, the edit screen's view
 * model owner, is the value the wrapped supplier gives (FragmentCloseLambda 1, the fragment).
 */
public final class ValueSupplier extends Lambda implements Function0 {
    public final Function0 supplier;
    public final int kind;

    public ValueSupplier(Function0 supplier, int kind) {
        super(0);
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.supplier.invoke();
    }
}
