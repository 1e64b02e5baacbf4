package strings;

/** The app's shared string helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String orDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }
}
