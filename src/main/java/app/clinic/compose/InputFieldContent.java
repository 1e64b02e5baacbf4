/*
 * Composable body of one text field. It builds a text style and a modifier chain from the captured
 * values, then passes them to G.j_2.a together with the text, the change callback, the enabled
 * state, the colors and the interaction source. A PlaceholderTextContent instance serves as the
 * decoration and draws the label as a hint. Every input is fixed at construction, so changing any
 * of them needs a new instance.
 */
package app.clinic.compose;

import G.X_2;
import G.Y_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.injection.TypographyKt;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputFieldContent extends Lambda implements Function2 {
    /**
     * Only the value 1 sets the boolean passed to G.j_2.a to true; every other value passes false.
     */
    public final int variant;
    public final long textColor;
    public final Modifier modifier;
    public final float cornerRadius;
    public final long backgroundColor;
    public final String text;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Y_2 fieldColors;
    public final X_2 interactionSource;
    public final String label;
    /**
     * Color of the hint drawn by PlaceholderTextContent while the text is empty.
     */
    public final long labelColor;

    public InputFieldContent(int i, long j, Modifier modifier, float f, long j2, String str, Function1 function1, boolean z, Y_2 textFieldColors, X_2 mutableInteractionSource, String str2, long j3) {
        super(2);
        this.variant = i;
        this.textColor = j;
        this.modifier = modifier;
        this.cornerRadius = f;
        this.backgroundColor = j2;
        this.text = str;
        this.onValueChange = function1;
        this.enabled = z;
        this.fieldColors = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.label = str2;
        this.labelColor = j3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Standard skip check. Flags masked with 11 equal 2 only when nothing changed. Example:
        // flags 2 with skipping on jump to the group end, while flags 3 compose the field.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            boolean z = this.variant == 1;
            // The current Typography is read from the composition through L.z1_2.b. Its l style,
            // with textColor applied, becomes the field's text style.
            Typography typography = (Typography) composer.consume(L.z1_2.b);
            Typography appTypography = TypographyKt.AppTypography;
            Intrinsics.checkNotNullParameter(typography, "<this>");
            TextStyle modify = TextStyle.a(typography.l, this.textColor, 0L, null, null, 0L, 0L, null, null, 16777214);
            androidx.compose.foundation.layout.a_2 layoutScope = androidx.compose.foundation.layout.a_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            // The caller's modifier comes first, then fillWidth is added, then withLayerBlock
            // applies the shape built from cornerRadius. Later steps wrap the chain built so far,
            // so reordering them changes the result.
            Modifier clipped = UiHelpers.withLayerBlock(layoutScope.b(this.modifier.then(fillWidth)), F.e_2.a(this.cornerRadius));
            e7.i shape = app.canvas.H_2.a;
            // The background color and shape are added to that chain, and then 12 and 8 are passed
            // to androidx.compose.foundation.layout.b_2.g.
            Modifier background = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(clipped, this.backgroundColor, shape), 12, 8);
            // The decoration receives the current text, so the hint follows the field's content.
            // The trailing 0 and 196608 are change-flag words.
            G.j_2.a(this.text, this.onValueChange, background, this.enabled, false, modify, this.fieldColors, this.interactionSource, z, 0, 0, null, null, null, null, X.f_2.c(1499653166, new PlaceholderTextContent(this.text, this.label, this.labelColor), composer), composer, 0, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
