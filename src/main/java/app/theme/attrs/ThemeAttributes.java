/*
 * Reads three theme attributes and the display density from a context once, at construction. An
 * attribute that does not resolve falls back to false or 0.
 */
package app.theme.attrs;

import android.content.Context;
import android.util.TypedValue;

import app.theme.util.AttrResolver;

public final class ThemeAttributes {
    public final int accentColor;
    public final int backgroundColor;
    public final float density;
    public final boolean isEnabled;

    public ThemeAttributes(Context context) {
        TypedValue typedValue = AttrResolver.resolveAttribute(context, 2130968927);
        boolean z = true;
        // isEnabled is true only for a boolean-typed value (TypedValue type 18) whose data is
        // nonzero. An unresolved or non-boolean attribute gives false.
        if (typedValue == null || typedValue.type != 18 || typedValue.data == 0) {
            z = false;
        }
        this.isEnabled = z;
        TypedValue resolveAttribute = AttrResolver.resolveAttribute(context, 2130968926);
        // Colors are taken from the raw data of the resolved value, so an unresolved attribute
        // yields 0.
        this.accentColor = resolveAttribute != null ? resolveAttribute.data : 0;
        TypedValue resolveAttribute2 = AttrResolver.resolveAttribute(context, 2130968829);
        this.backgroundColor = resolveAttribute2 != null ? resolveAttribute2.data : 0;
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
