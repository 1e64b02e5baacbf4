package app.owner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view-model owner of a fragment's viewModels() (SignUpFragment's AuthVM): kind 26 is the owner
 * producer, the fragment itself; kind 27 asks the producer in source for the owner, the
 * initializer of the lazy owner.
 */
public final class FragmentResult extends Lambda implements Function0 {
    public final Object source;
    public final int kind;

    public FragmentResult(Object source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 26) {
            return (Fragment) this.source;
        }
        return (ViewModelStoreOwner) ((Function0) this.source).invoke();
    }
}
