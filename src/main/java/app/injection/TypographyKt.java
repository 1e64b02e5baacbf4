package app.injection;

import L.y1_2;

import K0.I_2;
import P0.B_2;
import P0.r_2;
import P0.y_2;

import app.read.options.ViewUtils;

public abstract class TypographyKt {

    public static final y1_2 typography;

    static {
        final y_2 normalWeight = y_2.k;
        final y_2 mediumWeight = y_2.l;
        final y_2 boldWeight = y_2.m;
        // One family with three entries, each created with its own weight argument. The resource
        // numbers are passed unchanged.
        final r_2 fontFamily = new r_2(n7.j_2.X(new B_2[]{
                ViewUtils.font(2131296257, null, 14),
                ViewUtils.font(2131296258, mediumWeight, 12),
                ViewUtils.font(2131296256, boldWeight, 12)}));

        // The styles are positional arguments of y1_2, so reordering them changes which slot gets
        // which style. Each line height exceeds its size by 2 or 3: 20/23, 18/21, 16/19, 14/16,
        // 12/14, 11/13 and 9/11. All styles share fontFamily and the same trailing constant.
        // Changing a size without its line height alters that gap.
        typography = new y1_2(
                new I_2(0L,
                        t0.c_2.K(20),
                        mediumWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(23),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(18),
                        boldWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(21),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(16),
                        boldWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(19),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(18),
                        mediumWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(21),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(14),
                        mediumWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(16),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(12),
                        normalWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(14),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(12),
                        mediumWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(14),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(14),
                        normalWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(16),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(11),
                        mediumWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(13),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(14),
                        mediumWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(16),
                        16646105),

                new I_2(0L,
                        t0.c_2.K(9),
                        boldWeight, fontFamily,
                        0L, 0,
                        t0.c_2.K(11),
                        16646105),
                2305);
    }


}
