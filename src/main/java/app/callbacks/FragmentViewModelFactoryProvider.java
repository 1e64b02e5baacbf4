/*
 * Supplies the ViewModelProvider.Factory for a view model whose store owner is resolved lazily. On
 * invoke it resolves the owner from the Lazy and returns that owner's default factory when the
 * owner offers one. Otherwise it falls back to the fragment's own default factory. Both kind
 * branches run the same steps.
 */
package app.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda
    implements Function0 {

    /**
     * Typed Object but cast to Lazy in both branches. Its value is fetched on each invoke, not at
     * construction, so the owner need not exist when this provider is built.
     */
    public final Object $ownerLazy;
    public final DoctorHomeFragment this$0;
    /**
     * Selects a switch branch; kind 0 and every other value run identical code.
     */
    public final int kind;

    public FragmentViewModelFactoryProvider(
        DoctorHomeFragment fragment,
        Lazy ownerLazy,
        int kind
    ) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.this$0 = fragment;
        $ownerLazy = ownerLazy;
    }

    // Uses the owner's default factory when it has one, else the fragment's.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner)
                        ((Lazy) $ownerLazy).getValue();
                    // An owner without a default factory becomes null here. That breaks out of the
                    // switch and returns the fragment's factory at the end.
                    owner = owner instanceof HasDefaultViewModelProviderFactory ? owner : null;
                    if (owner != null) {
                        ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner
                        ).getDefaultViewModelProviderFactory();
                        // A null factory from the owner also falls back to the fragment's factory.
                        if (factory == null) {
                            factory = this.this$0.getDefaultViewModelProviderFactory();
                        }
                        return factory;
                    }
                    break;
                }
            default:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner)
                        ((Lazy) $ownerLazy).getValue();
                    owner = owner instanceof HasDefaultViewModelProviderFactory ? owner : null;
                    if (owner != null) {
                        ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner
                        ).getDefaultViewModelProviderFactory();
                        if (factory == null) {
                            factory = this.this$0.getDefaultViewModelProviderFactory();
                        }
                        return factory;
                    }
                    break;
                }
        }

        return this.this$0.getDefaultViewModelProviderFactory();
    }
}
