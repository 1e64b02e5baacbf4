package app.text;

/** Small text helpers the list screens call. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The two parts one after the other; a null first part reads "null", as Kotlin's string templates do. */
    public static String join(Object first, String second) {
        return first + second;
    }
}
