/*
 * Compose theme wrapper. Theme wraps the slot content in MaterialTheme, using the colors built
 * here and TypographyKt's typography, and registers a restart block for recomposition. The colors
 * are built once when the class loads and are shared by every call.
 */
package app.injection;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Colors;
import androidx.compose.material.Typography;
import app.ui.util.ComposeLeaves;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import G.E_2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeKt {



    public static final Colors colors;

    public static final void Theme(boolean b, final Function2 slot, final Composer s, final int changed) {
        s.startRestartGroup(-1595355005);
        int dirty = changed;
        // When the caller has not supplied change bits for slot, the composer is asked: 32 marks
        // it changed and 16 unchanged. With 16 and no other bits, the check below can skip.
        if ((changed & 0x70) == 0x0) {
            int n;
            if (s.changed(slot)) {
                n = 32;
            } else {
                n = 16;
            }
            dirty = n | changed;
        }
        // Skip the content when nothing changed since the last composition.
        if ((dirty & 0x51) == 0x10 && s.getSkipping()) {
            s.skipToGroupEnd();
        } else {
            final Colors colors = ThemeKt.colors;
            final Typography typography = TypographyKt.typography;
            // (dirty << 6) & 0x1C00 moves the slot's change bits from the second parameter's
            // position to the fourth, where slot sits in this call. The final 4 marks the third
            // argument, the null shapes, as defaulted.
            MaterialThemeKt.MaterialTheme(colors, typography, null, slot, s, (dirty << 6 & 0x1C00) | 0x36, 4);
            b = true;
        }
        // Register the restart block used on recomposition.
        final ScopeUpdateScope v = s.endRestartGroup();
        if (v != null) {
            // The restart block captures b, slot and the original changed flags, so recomposition
            // can call Theme again with them.
            v.updateScope(new E_2(b, slot, changed));
        }
    }


    static {
        // ARGB color longs, built once. clear is reused for three color arguments, and k and
        // clear2 hold the same value.
        final long k = ColorKt.Color(4278190080L);
        final long k2 = ColorKt.Color(4283980123L);
        final long clear = ColorKt.Color(4294967295L);
        final long clear2 = ColorKt.Color(4278190080L);
        colors = ComposeLeaves.lightColors(k, k2, clear,
                ColorKt.Color(4292937216L),
                clear, clear,
                clear2,
                3114);
    }

}
