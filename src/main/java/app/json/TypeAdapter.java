/*
 * Base for the adapters: subclasses implement read and write, and nullSafe adds null handling,
 * returning an existing NullSafeTypeAdapter itself so wrappers never nest.
 */
package app.json;

import f6.a_2;
import f6.b_2;

public abstract class TypeAdapter {

    public abstract Object read(a_2 from);

    public abstract void write(b_2 to, Object value);

    public final NullSafeTypeAdapter nullSafe() {
        return this instanceof NullSafeTypeAdapter ?
                (NullSafeTypeAdapter) this : new NullSafeTypeAdapter(this);
    }
}
