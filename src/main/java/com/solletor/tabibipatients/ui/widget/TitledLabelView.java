/*
 * Shows a pair of AppTextViews from the titled_label_view layout inside a FrameLayout, filled from
 * XML attributes at construction. The constructor inflates the layout, builds the binding from the
 * label and labelValue views and adds the root. It then reads two string attributes from
 * StyleableIds.flowStyleables into the binding's secondaryView and primaryView, and finally passes
 * primaryView to UiHelpers.enableScrolling. After construction, getText, both setText overloads
 * and setLabelInputType read or change primaryView only.
 */
package com.solletor.tabibipatients.ui.widget;

import holders.ClinicListBinding;

import app.callbacks2.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.view.LayoutInflater;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.R;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class TitledLabelView extends FrameLayout {
    public final ClinicListBinding binding;

    public TitledLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        View view = LayoutInflater.from(context2).inflate(R.layout.titled_label_view, this, false);
        // i2 tracks the id being looked up, so the NullPointerException at the end names the
        // missing view; for example, R.id.labelValue when only that view is absent.
        int i2 = R.id.label;
        AppTextView appTextView = (AppTextView) a_2.q(view, R.id.label);
        if (appTextView != null) {
            i2 = R.id.labelValue;
            AppTextView appTextView2 = (AppTextView) a_2.q(view, R.id.labelValue);
            if (appTextView2 != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                this.binding = new ClinicListBinding(23, appTextView, appTextView2);
                addView(view);
                // defStyleAttr and defStyleRes are both 0, so the values come only from the XML
                // attributes and the theme.
                TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.flowStyleables, 0, 0);
                Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
                // Attribute index 0 becomes the text of secondaryView and index 1 the text of
                // primaryView. A missing attribute makes getString return null, which goes through
                // UiHelpers.stringOrDefault with an empty fallback. Any Exception raised here is
                // printed and construction continues, so the view is still built.
                try {
                    String strStringOrDefault = UiHelpers.stringOrDefault(typedArrayObtainStyledAttributes.getString(0), "");
                    String strStringOrDefault2 = UiHelpers.stringOrDefault(typedArrayObtainStyledAttributes.getString(1), "");
                    ClinicListBinding clinicListBinding = this.binding;
                    if (clinicListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) clinicListBinding.secondaryView).setText(strStringOrDefault);
                    ClinicListBinding clinicListBinding2 = this.binding;
                    if (clinicListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) clinicListBinding2.primaryView).setText(strStringOrDefault2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Placed after the try/catch so the TypedArray is recycled whether or not reading
                // failed; it must not be used after this call.
                typedArrayObtainStyledAttributes.recycle();
                ClinicListBinding clinicListBinding3 = this.binding;
                if (clinicListBinding3 != null) {
                    // Runs after both texts are set, and only on primaryView.
                    UiHelpers.enableScrolling((AppTextView) clinicListBinding3.primaryView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Reads primaryView's current text; a null CharSequence becomes null before stringOrDefault,
     * with "" as the fallback.
     */
    public final String getText() {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = ((AppTextView) clinicListBinding.primaryView).getText();
        return UiHelpers.stringOrDefault(text != null ? text.toString() : null, "");
    }

    /**
     * Forwards the value unchanged to primaryView's setInputType, for example a combination of
     * InputType flags.
     */
    public final void setLabelInputType(int i2) {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ((AppTextView) clinicListBinding.primaryView).setInputType(i2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Treats the int as a string resource id, as TextView.setText(int) does, not as a number to
     * display.
     */
    public final void setText(int i2) {
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ((AppTextView) clinicListBinding.primaryView).setText(i2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The Kotlin check throws on a null value before primaryView is touched.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding != null) {
            ((AppTextView) clinicListBinding.primaryView).setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
