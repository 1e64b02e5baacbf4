/*
 * A MaterialButton that reads the APP_BUTTON styleable from its XML attributes once, at
 * construction, and passes the resulting array to UiHelpers.applyTypefaceAttr. The attribute set
 * is also kept in mAttributeSet.
 */
package com.solletor.tabibipatients.ui.widget;

import styles.AppStyleables;

import app.ui.util.UiHelpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class AppButton extends MaterialButton {
    public AttributeSet mAttributeSet;

    public AppButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.mAttributeSet = attributeSet;
        setup(attributeSet);
    }

    public final AttributeSet getMAttributeSet() {
        return this.mAttributeSet;
    }

    /**
     * Changing the stored set later does not re-run setup, so the styling stays as it was read at
     * construction.
     */
    public final void setMAttributeSet(AttributeSet attributeSet) {
        this.mAttributeSet = attributeSet;
    }

    private final void setup(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, AppStyleables.APP_BUTTON, 0, 0);

            Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
            // A failure while applying is printed and swallowed, so construction still finishes
            // and the array is still recycled below.
            try {
                UiHelpers.applyTypefaceAttr(this, array);
            } catch (Exception e) {
                e.printStackTrace();
            }
            array.recycle();
        }
    }
}
