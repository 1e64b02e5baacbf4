/*
 * Decoration body for a text field. It draws the hint text while the captured value is empty and
 * then calls the inner field lambda it is given. value, hint and hintColor are fixed at
 * construction, so the hint reflects the text as of when this instance was built.
 */
package app.clinic.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import app.injection.TypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderTextContent extends Lambda implements Function3 {
    public final String value;
    public final String hint;
    public final long hintColor;

    public PlaceholderTextContent(String str, String str2, long j) {
        super(3);
        this.value = str;
        this.hint = str2;
        this.hintColor = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 function2 = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(function2, "innerTextField");
        // When the caller leaves the innerTextField bits unset, they are filled from
        // composer.changed: 4 if the lambda changed, 2 if it did not.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(function2) ? 4 : 2;
        }
        // Example: incoming flags 16 with an unchanged lambda become 18, and 18 & 91 is 18, so a
        // skipping composer skips the whole body. A changed lambda gives 20, and 20 & 91 is 16, so
        // the body composes.
        if ((intValue & 91) != 18 || !composer.getSkipping()) {
            // An empty hint draws nothing even while the value is empty. A null value or hint
            // would throw on length().
            composer.startReplaceableGroup(-486561033);
            // The hint is only drawn while the field is empty
            if (this.value.length() == 0 && this.hint.length() > 0) {
                Typography typography = (Typography) composer.consume(L.z1_2.b);
                Typography appTypography = TypographyKt.AppTypography;
                Intrinsics.checkNotNullParameter(typography, "<this>");
                // The hint uses the typography's l style in hintColor, read from the composition
                // through L.z1_2.b.
                TextKt.Text(this.hint, null, this.hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.l, composer, 0, 0, 65530);
            }
            composer.q(false);
            // Only the innerTextField bits (& 14) are forwarded. The inner field is called after
            // the hint, so it is emitted after the hint.
            function2.invoke(composer, Integer.valueOf(intValue & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
