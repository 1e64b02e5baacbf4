/*
 * Provides six distinct shared instances, built once at class load, and two rows of alias names
 * that resolve to them.
 */
package app.query;

public final class TextFilters extends android.support.v4.media.session.a_2 {
    public static final TextFilters filterK;
    public static final TextFilters filterL;
    public static final TextFilters filterM;
    public static final TextFilters filterN;
    public static final TextFilters filterO;
    public static final TextFilters filterP;

    static {
        filterK = new TextFilters();
        filterL = new TextFilters();
        filterM = new TextFilters();
        filterN = new TextFilters();
        filterO = new TextFilters();
        filterP = new TextFilters();
    }

    // The names the callers use: the read source of each mode (CloudDataSource.toFirestoreSource).
    public static final TextFilters cache = filterK, automatic = filterL, standard = filterM, server = filterN,
            refresh = filterO, localOnly = filterP;
    /**
     * Each of these names is a second alias for one of the six; for example cacheElseServer is
     * localOnly, which is filterP, and cacheThenServer is cache, which is filterK.
     */
    public static final TextFilters cacheThenServer = cache, defaultFilter = automatic, DEFAULT = automatic,
            lazyInstance = standard, online = server, cacheFallback = refresh, cacheElseServer = localOnly;
}
