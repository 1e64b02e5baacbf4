/*
 * TextView that applies typeface and drawable attributes from XML through UiHelpers, reading the
 * same APP_BUTTON styleable set that the button widget reads; setup runs once from the
 * constructor.
 */
package com.solletor.appui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import styles.AppStyleables;

import app.ui.util.UiHelpers;

public final class AppTextView extends TextView {
   public AttributeSet mAttributeSet;

   public AppTextView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.mAttributeSet = attributeSet;
      this.setup(this.mAttributeSet);
   }

   public final AttributeSet getMAttributeSet() {
      return this.mAttributeSet;
   }

   public final void setMAttributeSet(AttributeSet attributeSet) {
      this.mAttributeSet = attributeSet;
   }

   private final void setup(AttributeSet attributeSet) {
      // Without attributes, nothing is read and neither helper runs.
      if (attributeSet != null) {
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, AppStyleables.APP_BUTTON, 0, 0);

         try {
            UiHelpers.applyTypefaceAttr(this, typedArray);
            UiHelpers.applyDrawableAttrs(this, typedArray);
         } catch (Exception e) {
            e.printStackTrace();
         }

         typedArray.recycle();
      }

   }
}
