package app.discuss;

/**
 * Declares no members; all its behaviour comes from the superclass.
 */
public final class DiscussAppBarBehavior extends com.google.android.material.appbar.g_2 {
}
