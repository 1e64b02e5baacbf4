package config;

/** Switches that Remote Config sets at the start. */
public final class FeatureFlags {

    /** Remote Config's "is_tabiby_pro_enabled". */
    public static boolean proEnabled;

    private FeatureFlags() {
    }
}
