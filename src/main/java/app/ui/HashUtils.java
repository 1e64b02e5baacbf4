package app.ui;

import java.util.Objects;

/** The data classes' shared hashCode and toString steps. */
public final class HashUtils {

    private HashUtils() {
    }

    /** Adds a field's hash to the running hash, then multiplies by the next factor. */
    public static int combineHash(int hash, int factor, Object field) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int hashStep(int hash, int factor, Object field) {
        return combineHash(hash, factor, field);
    }

    /** Appends an int field, then three more texts (label, value, next label). */
    public static void appendIntAndStrings(StringBuilder sb, int value, String first, String second, String third) {
        sb.append(value).append(first).append(second).append(third);
    }

    public static String appendIntAndSuffix(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finishInt(StringBuilder sb, int value, String suffix) {
        return appendIntAndSuffix(sb, value, suffix);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
