/*
 * Keeps one String in a static field, so every instance, INSTANCE included, reads and writes the
 * same value, which is null until set.
 */
package app.consultations.diff;

public final class SharedValueHolder implements ValueHolder {
    public static final SharedValueHolder INSTANCE = new SharedValueHolder();
    public static String value;

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final void setValue(String str) {
        value = str;
    }
}
