/*
 * Calls android.support.v4.media.session.a_2.c again with its captured arguments and the composer,
 * in the form of a Compose restart lambda. The incoming int is ignored. Unlike the input wrappers,
 * this one passes an onClick callback rather than a change callback, and it passes no colors,
 * interaction source or transformation.
 */
package app.clinic.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondaryInputWrapper extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    /**
     * Passed where the input variants pass onValueChange. The callee receives a Function0, so it
     * gets no text back from this wrapper.
     */
    public final Function0 onClick;
    public final String hint;
    public final long textColor;
    public final long containerColor;
    public final long labelColor;
    public final long placeholderColor;
    public final float iconSize;
    /**
     * Not forwarded as a value. Only maxLines with its lowest bit set, after passing through
     * updateChangedFlags, reaches the call as its change-flag word.
     */
    public final int maxLines;

    public SecondaryInputWrapper(Modifier modifier, String str, String str2, Function0 function0, String str3, long j, long j2, long j3, long j4, float f, int i) {
        super(2);
        this.modifier = modifier;
        this.value = str;
        this.label = str2;
        this.onClick = function0;
        this.hint = str3;
        this.textColor = j;
        this.containerColor = j2;
        this.labelColor = j3;
        this.placeholderColor = j4;
        this.iconSize = f;
        this.maxLines = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest bit, which the Compose runtime treats as a forced
        // recomposition. Example: a maxLines of 4 becomes 5 before the adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        android.support.v4.media.session.a_2.c(this.modifier, this.value, this.label, this.onClick, this.hint, this.textColor, this.containerColor, this.labelColor, this.placeholderColor, this.iconSize, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
