package android.support.v4.media.session;

/**
 * The app's merged helper bag (R8 folded several roles into this name). Here: the base of the
 * read-source modes (app.query.TextFilters), which hold no state of their own.
 */
public class a_2 {
    public a_2() {
    }
}
