/*
 * Reads a value through in_.G() unless the next token is null, and writes any Number as its
 * toString text.
 */
package app.json;

import f6.a_2;
import f6.b_2;

public final class LongAdapter extends TypeAdapter {

    public LongAdapter() {}

    @Override
    public Object read(a_2 in_) {
        if (in_.N() == 9) { // null token
            in_.J();
            return null;
        }
        return in_.G();
    }

    @Override
    public void write(b_2 out_, Object value) {
        Number n = (Number) value;
        if (n == null) {
            out_.t();
            return;
        }
        // For example, an Integer 42 is passed to out_.G as "42".
        out_.G(n.toString());
    }
}
