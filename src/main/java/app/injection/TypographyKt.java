/*
 * Builds one Typography when the class loads, from a single family of three app fonts and eleven
 * text styles passed in order to ComposeLeaves.typography. ThemeKt passes this object to
 * MaterialTheme, so every themed screen gets these styles. Each style names a weight; the family
 * matches that weight against its entries when it chooses a font file. The styles use only normal,
 * medium and bold weights, all from FontWeight's companion.
 */
package app.injection;

import androidx.compose.material.Typography;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.util.ComposeLeaves;

import com.solletor.tabibipatients.R;

/**
 * Holds only static members; callers read the typography field directly.
 */
public abstract class TypographyKt {

    /**
     * Set once in the static block and shared by every Theme call.
     */
    public static final Typography typography;

    static {
        // Normal weight is used by two styles, 12/14 and 14/16. The regular font entry passes
        // null, not normalWeight, as its weight.
        final FontWeight normalWeight = FontWeight.Companion.getNormal();
        // Medium weight goes to six styles, 20/23, 18/21, 14/16, 12/14, 11/13 and a second 14/16,
        // and to the medium font entry.
        final FontWeight mediumWeight = FontWeight.Companion.getMedium();
        // Bold weight goes to three styles, 18/21, 16/19 and 9/11, and to the bold font entry.
        final FontWeight boldWeight = FontWeight.Companion.getBold();
        // One family with three entries, each created with its own weight argument. The resources
        // are the app's fonts (res/font).
        final FontFamily fontFamily = FontFamilyKt.FontFamily(new Font[]{
                ComposeLeaves.font(R.font.font_regular, null, 14),
                ComposeLeaves.font(R.font.font_medium, mediumWeight, 12),
                ComposeLeaves.font(R.font.font_bold, boldWeight, 12)});

        // The styles are positional arguments of typography, so reordering them changes which slot gets
        // which style. Each line height exceeds its size by 2 or 3: 20/23, 18/21, 16/19, 14/16,
        // 12/14, 11/13 and 9/11. All styles share fontFamily and the same trailing constant.
        // Changing a size without its line height alters that gap.
        typography = ComposeLeaves.typography(
                ComposeLeaves.textStyle(0L,
                        20,
                        mediumWeight, fontFamily,
                        0L, 0,
                        23,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        18,
                        boldWeight, fontFamily,
                        0L, 0,
                        21,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        16,
                        boldWeight, fontFamily,
                        0L, 0,
                        19,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        18,
                        mediumWeight, fontFamily,
                        0L, 0,
                        21,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        14,
                        mediumWeight, fontFamily,
                        0L, 0,
                        16,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        12,
                        normalWeight, fontFamily,
                        0L, 0,
                        14,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        12,
                        mediumWeight, fontFamily,
                        0L, 0,
                        14,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        14,
                        normalWeight, fontFamily,
                        0L, 0,
                        16,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        11,
                        mediumWeight, fontFamily,
                        0L, 0,
                        13,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        14,
                        mediumWeight, fontFamily,
                        0L, 0,
                        16,
                        16646105),

                ComposeLeaves.textStyle(0L,
                        9,
                        boldWeight, fontFamily,
                        0L, 0,
                        11,
                        16646105),
                2305);
    }


}
