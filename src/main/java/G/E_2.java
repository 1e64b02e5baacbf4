/*
 * Holds the arguments of one Theme call so that Compose can run that call again when its scope
 * recomposes; invoke passes them back unchanged, with the composer it is given.
 */
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.injection.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Theme's restart block: draws Theme again with the same arguments, bit 0 of the change word set.
 */
public final class E_2 extends Lambda implements Function2 {
    public final boolean darkTheme;
    public final Function2 content;
    public final int changed;

    public E_2(boolean darkTheme, Function2 content, int changed) {
        super(2);
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The second argument is never read, so the flags come only from the stored change word.
        ThemeKt.Theme(darkTheme, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
