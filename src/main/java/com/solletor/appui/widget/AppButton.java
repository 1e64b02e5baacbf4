/*
 * Button that, when inflated with XML attributes, applies a typeface attribute from the APP_BUTTON
 * styleable set through UiHelpers; the constructor stores the attribute set and runs setup once.
 */
package com.solletor.appui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import styles.AppStyleables;

import app.ui.util.UiHelpers;

public final class AppButton extends Button {
   public AttributeSet mAttributeSet;

   public AppButton(Context context, AttributeSet attributeSet) {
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
      if (attributeSet != null) {
         // Read with no default style attribute or resource, so only the attribute set and the
         // theme supply values.
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, AppStyleables.APP_BUTTON, 0, 0);

         try {
            UiHelpers.applyTypefaceAttr(this, typedArray);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Recycled after the try block, so the TypedArray is released even when applying the
         // typeface throws.
         typedArray.recycle();
      }

   }
}
