/*
 * A text field that, when inflated with attributes, reads them against the app's button styleable
 * and applies the typeface attribute found there.
 */
package com.solletor.appui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import styles.AppStyleables;

import app.ui.util.UiHelpers;

/** The app's text field: styled from the app's attributes like AppTextView. */
public final class AppEditText extends EditText {

   public AppEditText(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      if (attributeSet != null) {
         // Skipped when the view is built without attributes; an exception while applying the
         // typeface is only printed, and the array is still recycled afterwards.
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, AppStyleables.APP_BUTTON, 0, 0);
         try {
            UiHelpers.applyTypefaceAttr(this, typedArray);
         } catch (Exception e) {
            e.printStackTrace();
         }
         typedArray.recycle();
      }
   }
}
