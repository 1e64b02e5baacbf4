package lambdas;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The screens' small producers (app.lambdas.SwitchLambda's kinds): 8 and 9 the view-model factory
 * of the lazy owner, or the fragment's own when the owner has none; 25 the fragment's argument
 * named argument (LazyInitializer 25).
 */
public final class SwitchLambda extends Lambda implements Function0 {
    public final int index;
    public final Fragment target;
    public final Object argument;

    public SwitchLambda(int index, Fragment target, Object argument) {
        super(0);
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        if (this.index == 27) {
            // 27: the article screen after its block message: back, while the fragment is added.
            if (this.target.isAdded()) {
                this.target.requireActivity().onBackPressed();
            }
            return kotlin.Unit.INSTANCE;
        }
        if (this.index == 25) {
            return new LazyInitializer(25, this.target, this.argument).invoke();
        }
        Object owner = ((Lazy) this.argument).getValue();
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : this.target.getDefaultViewModelProviderFactory();
    }
}
