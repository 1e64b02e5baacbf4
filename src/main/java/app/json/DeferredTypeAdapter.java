/*
 * Stands in for an adapter that cannot be built yet because of a cyclic type dependency; the real
 * adapter is stored in delegate later, and read, write and d() all forward to it.
 */
package app.json;

import b6.z_2;
import f6.a_2;
import f6.b_2;

public final class DeferredTypeAdapter extends z_2 {

    /**
     * Stays null until assigned; any read, write or d() call before then throws
     * IllegalStateException.
     */
    public TypeAdapter delegate = null;

    @Override
    public Object read(a_2 in_) {
        // Reads the field once into a local, so the null check and the forwarded call use the same
        // value.
        TypeAdapter delegate = this.delegate;

        if (delegate == null)
            throw new IllegalStateException(
                "Adapter for type with cyclic dependency has been used before dependency has been resolved"
            );

        return delegate.read(in_);
    }

    @Override
    public void write(b_2 out_, Object value) {
        TypeAdapter delegate = this.delegate;

        if (delegate == null)
            throw new IllegalStateException(
                "Adapter for type with cyclic dependency has been used before dependency has been resolved"
            );

        delegate.write(out_, value);
    }

    @Override
    public TypeAdapter d() {
        TypeAdapter delegate = this.delegate;

        if (delegate == null)
            throw new IllegalStateException(
                "Adapter for type with cyclic dependency has been used before dependency has been resolved"
            );

        return delegate;
    }
}
