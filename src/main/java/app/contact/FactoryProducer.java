/*
 * Supplies the factory that a view-model lazy uses. Each call reads the owner lazy, prefers the
 * owner's default factory, and otherwise falls back to the fragment's own default factory.
 */
package app.contact;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A viewModels() lazy's factory producer (SignUpFragment's AuthVM, kind 0): the lazy owner's
 * default factory, else the fragment's.
 */
public final class FactoryProducer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryProducer(int kind, Fragment fragment, Lazy owner) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // getValue forces the owner lazy, creating the owner on the first call if it does not
        // exist yet.
        Object value = this.owner.getValue();
        // An owner without a default factory, such as a bare store owner, takes the fragment's
        // factory instead.
        if (value instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
