/*
 * Wraps another adapter and handles null on both sides, so the delegate is never called for a null
 * token on read or a null value on write.
 */
package app.json;

import f6.a_2;
import f6.b_2;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    public final Object read(a_2 reader) {
        if (reader.N() == 9) { // null token
            reader.J();
            return null;
        }
        return delegate.read(reader);
    }

    public final void write(b_2 writer, Object value) {
        // Null goes out through writer.t(), the same call LongAdapter and NumberAdapter make for
        // null.
        if (value == null) writer.t();
        else delegate.write(writer, value);
    }

    public final String toString() { return "NullSafeTypeAdapter[" + delegate + "]"; }
}
