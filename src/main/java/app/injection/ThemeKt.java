package app.injection;

import L.L_2;
import L.w_2;
import L.y1_2;
import L.y_2;

import P.k0_2;

import G.E_2;

import app.canvas.H_2;
import app.canvas.s_2;

public abstract class ThemeKt {



    /**
     * Built once in the static initializer and shared by every Theme call.
     */
    public static final w_2 colors;

    public static final void Theme(boolean b, final X.a_2 slot, final P.o_2 s, final int changed) {
        s.T(-1595355005);
        int dirty = changed;
        // Bits 0x70 are filled only when the caller left them zero: 32 if s.h(slot) is true,
        // otherwise 16.
        if ((changed & 0x70) == 0x0) {
            int n;
            if (s.h(slot)) {
                n = 32;
            } else {
                n = 16;
            }
            dirty = n | changed;
        }
        // Skip the content when nothing changed since the last composition.
        if ((dirty & 0x51) == 0x10 && s.z()) {
            s.M();
        } else {
            final w_2 colors = ThemeKt.colors;
            final y1_2 typography = TypographyKt.typography;
            // Shifting by 6 and masking with 0x1C00 moves the 0x70 bits up. For example, 0x20 << 6
            // = 0x800. The constant 0x36 is ORed in as well.
            L_2.e(colors, typography, null, slot, s, (dirty << 6 & 0x1C00) | 0x36);
            b = true;
        }
        // Register the restart block used on recomposition.
        final k0_2 v = s.s();
        if (v != null) {
            // The restart block captures b, which is true once content ran, and the original
            // changed rather than dirty.
            v.d = new E_2(b, slot, changed);
        }
    }


    static {
        final long k = H_2.d(4278190080L);
        final long k2 = H_2.d(4283980123L);
        final long clear = s_2.c;
        final long clear2 = s_2.b;
        colors = y_2.c(k, k2, clear,
                H_2.d(4292937216L),
                clear, clear,
                clear2,
                3114);
    }

}
