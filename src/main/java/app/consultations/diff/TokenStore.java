/*
 * Holds one String in a static field, so every instance, INSTANCE included, reads and writes the
 * same value, null included.
 */
package app.consultations.diff;

public final class TokenStore implements ValueHolder {
    public static String token;
    public static final TokenStore INSTANCE = new TokenStore();

    @Override
    public final void setValue(String str) {
        token = str;
    }

    @Override
    public final String getValue() {
        return token;
    }
}
