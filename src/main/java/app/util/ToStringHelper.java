package app.util;

/** The data classes' shared toString and hashCode steps. */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String finishString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendStringAndSuffix(StringBuilder sb, Object value, String suffix) {
        return finishString(sb, value, suffix);
    }

    public static String join(StringBuilder sb, Object value, String suffix) {
        return finishString(sb, value, suffix);
    }

    /** Adds a float field's hash to the running hash, then multiplies by the next factor. */
    public static int combineFloatHash(int hash, float field, int factor) {
        return (hash + Float.hashCode(field)) * factor;
    }
}
