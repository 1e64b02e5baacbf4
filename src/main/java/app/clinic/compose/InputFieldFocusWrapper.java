/*
 * Calls android.support.v4.media.session.a_2.d again with a fixed set of captured arguments, in
 * the form of a Compose restart lambda. It takes a composer and an int, ignores the int, and
 * passes its fields in constructor order. minHeight and keyboardType are never forwarded as
 * values; each is turned only into one of the two change-flag words at the end of the call.
 */
package app.clinic.compose;

import G.X_2;
import G.Y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Instances are built with all nineteen values up front; nothing is read from the composition
 * before the call.
 */
public final class InputFieldFocusWrapper extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final String placeholder;
    public final long textColor;
    public final long containerColor;
    public final long labelColor;
    public final long placeholderColor;
    public final float iconSize;
    public final int maxLines;
    public final Y_2 fieldColors;
    public final X_2 interactionSource;
    public final boolean enabled;
    public final p0.f_2 visualTransformation;
    public final Function0 leadingContent;
    public final Function0 trailingContent;
    /**
     * Used only as the source of the first change-flag word. invoke sets its lowest bit before
     * passing it on.
     */
    public final int minHeight;
    /**
     * Used only as the second change-flag word, after passing through updateChangedFlags.
     */
    public final int keyboardType;

    public InputFieldFocusWrapper(Modifier modifier, String str, String str2, Function1 function1, String str3, long j, long j2, long j3, long j4, float f, int i, Y_2 textFieldColors, X_2 mutableInteractionSource, boolean z, p0.f_2 visualTransformation, Function0 function0, Function0 function02, int i2, int i3) {
        super(2);
        this.modifier = modifier;
        this.value = str;
        this.label = str2;
        this.onValueChange = function1;
        this.placeholder = str3;
        this.textColor = j;
        this.containerColor = j2;
        this.labelColor = j3;
        this.placeholderColor = j4;
        this.iconSize = f;
        this.maxLines = i;
        this.fieldColors = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.enabled = z;
        this.visualTransformation = visualTransformation;
        this.leadingContent = function0;
        this.trailingContent = function02;
        this.minHeight = i2;
        this.keyboardType = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest bit, which the Compose runtime treats as a forced
        // recomposition. updateChangedFlags then adjusts both words for the repeated call.
        // Example: a minHeight of 6 becomes 7 before the adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.minHeight | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.keyboardType);
        String str = this.label;
        boolean z = this.enabled;
        p0.f_2 visualTransformation = this.visualTransformation;
        // The composer goes after trailingContent, and the two flag words follow it. The call's
        // result is not used, and Unit is returned.
        android.support.v4.media.session.a_2.d(this.modifier, this.value, str, this.onValueChange, this.placeholder, this.textColor, this.containerColor, this.labelColor, this.placeholderColor, this.iconSize, this.maxLines, this.fieldColors, this.interactionSource, z, visualTransformation, this.leadingContent, this.trailingContent, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
