package lambdas;

import androidx.arch.core.util.Function;

/**
 * A LiveData mapper (Transformations.map), by kind. 16: DiscussListVM's paged discussions; the
 * page list goes on as it comes (DiscussListVM.retry casts the mapped value back to PagedList),
 * the application is what the view model handed it.
 */
public final class ValueMapper implements Function {
    public final Object owner;
    public final int kind;

    public ValueMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
