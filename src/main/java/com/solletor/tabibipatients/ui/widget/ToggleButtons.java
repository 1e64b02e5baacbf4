/*
 * Builds a pair of MaterialButtons from toggle_buttons_layout inside a FrameLayout and styles them
 * from XML attributes at construction. The constructor inflates the layout, builds the binding
 * from button1 and button2, adds the root, and then reads StyleableIds.themeStyleables. Attribute
 * indexes 0 and 1, when present, set the texts of primaryView and secondaryView. Indexes 2 and 3
 * give the checked and unchecked text colours. Both buttons share one ColorStateList, so each
 * button's text colour follows its own checked state.
 */
package com.solletor.tabibipatients.ui.widget;

import holders.ClinicListBinding;

import app.callbacks2.StyleableIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;

import com.solletor.tabibipatients.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleButtons extends FrameLayout {
    public final ClinicListBinding binding;
    /**
     * Hex colour parsed with Color.parseColor as the default for attribute index 2, the text
     * colour while a button is checked.
     */
    public final String selectedTextColor;
    /**
     * Hex colour parsed with Color.parseColor as the default for attribute index 3, the text
     * colour in every other state.
     */
    public final String unSelectedTextColor;

    public ToggleButtons(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.unSelectedTextColor = "#a7aabd";
        this.selectedTextColor = "#282637";
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        View view = LayoutInflater.from(context2).inflate(R.layout.toggle_buttons_layout, this, false);
        // i2 tracks the id being looked up, so the NullPointerException at the end names whichever
        // button is missing.
        int i2 = R.id.button1;
        MaterialButton materialButton = (MaterialButton) a_2.q(view, R.id.button1);
        if (materialButton != null) {
            i2 = R.id.button2;
            MaterialButton materialButton2 = (MaterialButton) a_2.q(view, R.id.button2);
            if (materialButton2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new ClinicListBinding(24, materialButton, materialButton2);
                addView(view);
                TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.themeStyleables);
                Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
                // A missing attribute returns null and leaves the layout's own text in place
                // rather than clearing it.
                String string = typedArrayObtainStyledAttributes.getString(0);
                if (string != null) {
                    ClinicListBinding clinicListBinding = this.binding;
                    if (clinicListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) clinicListBinding.primaryView).setText(string);
                }
                String string2 = typedArrayObtainStyledAttributes.getString(1);
                if (string2 != null) {
                    ClinicListBinding clinicListBinding2 = this.binding;
                    if (clinicListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) clinicListBinding2.secondaryView).setText(string2);
                }
                // Element order matches the state array below: the first colour pairs with
                // state_checked and the second with the empty state set.
                int[] iArr = {typedArrayObtainStyledAttributes.getColor(2, Color.parseColor(this.selectedTextColor)), typedArrayObtainStyledAttributes.getColor(3, Color.parseColor(this.unSelectedTextColor))};
                int[] iArr2 = new int[0];
                // ColorStateList uses the first spec that a view's state matches, and the empty
                // set matches every state, so it must stay last; if it came first, the unchecked
                // colour would win even on a checked button. Example: a checked button gets
                // attribute 2, or #282637 when that attribute is unset.
                int[][] iArr3 = {new int[]{android.R.attr.state_checked}, iArr2};
                ColorStateList colorStateList = new ColorStateList(iArr3, iArr);
                ClinicListBinding clinicListBinding3 = this.binding;
                if (clinicListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) clinicListBinding3.primaryView).setTextColor(colorStateList);
                ClinicListBinding clinicListBinding4 = this.binding;
                if (clinicListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) clinicListBinding4.secondaryView).setTextColor(colorStateList);
                // Recycled only on the success path, after every index has been read.
                typedArrayObtainStyledAttributes.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    public final String getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public final String getUnSelectedTextColor() {
        return this.unSelectedTextColor;
    }
}
