/*
 * Serializes Double or Float values depending on kind, checks for null before touching the stream,
 * and passes each non-null value through JsonNumbers.validateFloatingPoint before writing it.
 */
package app.json;

import f6.a_2;
import f6.b_2;

public final class NumberAdapter extends TypeAdapter {

    // 0: Double, 1: Float, otherwise values are skipped on read and written as null
    public final int kind;

    public NumberAdapter(int kind) { this.kind = kind; }

    @Override
    public Object read(a_2 in_) {
        switch (kind) {
            case 0:
                if (in_.N() == 9) { // null token
                    in_.J();
                    return null;
                }
                return in_.E();
            case 1:
                if (in_.N() == 9) { // null token
                    in_.J();
                    return null;
                }
                // The value read by in_.E() for kind 0 is narrowed to float here and boxed as a
                // Float.
                return (float) in_.E();
            default:
                // Calls in_.T() without checking the token first, and returns null whatever was
                // there.
                in_.T();
                return null;
        }
    }

    @Override
    public void write(b_2 out_, Object value) {
        switch (kind) {
            case 0: {
                Number number = (Number) value;
                if (number == null) {
                    out_.t();
                    return;
                }

                double doubleValue = number.doubleValue();
                JsonNumbers.validateFloatingPoint(doubleValue);
                out_.C(doubleValue);
                return;
            }
            case 1: {
                Number number = (Number) value;
                if (number == null) {
                    out_.t();
                    return;
                }

                float floatValue = number.floatValue();
                JsonNumbers.validateFloatingPoint(floatValue);
                // Passes the original object when it is already a Float and boxes floatValue
                // otherwise, so a Double 1.5 reaches out_.F as Float 1.5.
                out_.F(number instanceof Float ? number : Float.valueOf(floatValue));
                return;
            }
            default:
                out_.t();
                return;
        }
    }

    public String toString() {
        switch (kind) {
            // Only kind 2 gets a custom name; kinds 0, 1 and any other value fall back to the
            // default toString.
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }
}
