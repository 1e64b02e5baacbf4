package app.attach;

/**
 * Written from its callers (ChatPredicates 13 and 14, the "$this$prepare" configuration of an
 * attachment preparation): whether the preparation is switched on.
 */
public final class PrepareOptions {
    public boolean enabled;
}
