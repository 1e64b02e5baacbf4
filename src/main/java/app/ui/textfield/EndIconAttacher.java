/*
 * Configures a TextInputLayout's edit text for one end-icon delegate when the text field attaches:
 * kind 0 for a password delegate, kind 1 for a dropdown delegate, and any other kind for a
 * checkable delegate. PasswordEndIconDelegate.setUp registers kind 0 and calls it right away when
 * an edit text already exists. Each branch casts param to its delegate type, so a mismatched kind
 * and delegate throws ClassCastException; each also removes its text watcher before adding it, so
 * repeated attaches leave a single registration.
 */
package app.ui.textfield;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import app.util.AppUtils;
import app.view.tree.ViewTreeCompat;

import text.emoji.BoxBackgroundDrawable;

public final class EndIconAttacher {
    public final int kind;
    public final EndIconDelegate param;

    public EndIconAttacher(EndIconDelegate endIconDelegate, int i) {
        this.kind = i;
        this.param = endIconDelegate;
    }

    public final void onEditTextAttached(TextInputLayout textInputLayout) {
        switch (this.kind) {
            case 0:
                EditText editText = textInputLayout.getEditText();
                // The icon starts visible only when the field is focused and already holds text;
                // an unfocused or empty field hides it.
                textInputLayout.setEndIconVisible((!editText.hasFocus() || editText.getText().length() <= 0) ? false : true);
                textInputLayout.setEndIconCheckable(false);
                PasswordEndIconDelegate passwordEndIconDelegate = (PasswordEndIconDelegate) param;
                // Replaces any focus listener on the edit text, since setOnFocusChangeListener
                // keeps only one.
                editText.setOnFocusChangeListener(passwordEndIconDelegate.focusListener);
                MultiTextWatcher multiTextWatcher = passwordEndIconDelegate.textWatcher;
                editText.removeTextChangedListener(multiTextWatcher);
                editText.addTextChangedListener(multiTextWatcher);
                return;
            case 1:
                EditText editText2 = textInputLayout.getEditText();
                DropdownEndIconDelegate dropdownEndIconDelegate = (DropdownEndIconDelegate) param;
                AutoCompleteTextView autoCompleteTextView = DropdownEndIconDelegate.toAutoCompleteTextView(dropdownEndIconDelegate, editText2);
                int boxBackgroundMode = dropdownEndIconDelegate.textInputLayout.getBoxBackgroundMode();
                // Mode 2 is the outlined box and 1 the filled box in TextInputLayout; other modes
                // leave the popup background unchanged.
                if (boxBackgroundMode == 2) {
                    autoCompleteTextView.setDropDownBackgroundDrawable(dropdownEndIconDelegate.outlinedPopupBackground);
                } else if (boxBackgroundMode == 1) {
                    autoCompleteTextView.setDropDownBackgroundDrawable(dropdownEndIconDelegate.filledPopupBackground);
                }
                // A null key listener means the field cannot be typed into, so it gets a ripple
                // background that reacts to presses; editable fields keep theirs.
                if (autoCompleteTextView.getKeyListener() == null) {
                    TextInputLayout textInputLayout2 = dropdownEndIconDelegate.textInputLayout;
                    int boxBackgroundMode2 = textInputLayout2.getBoxBackgroundMode();
                    BoxBackgroundDrawable boxBackground = textInputLayout2.getBoxBackground();
                    int themeColor = AppUtils.getThemeColor(autoCompleteTextView, 2130968813);
                    int[] iArr = {android.R.attr.state_pressed};
                    int[] iArr2 = new int[0];
                    // The pressed state set comes first because a ColorStateList takes the first
                    // matching set and the empty set matches every state.
                    int[][] iArr3 = {iArr, iArr2};
                    if (boxBackgroundMode2 == 2) {
                        int[] iArr4 = new int[2];
                        int[] iArr5 = new int[2];
                        int themeColor2 = AppUtils.getThemeColor(autoCompleteTextView, 2130968829);
                        BoxBackgroundDrawable shapeDrawable = new BoxBackgroundDrawable(boxBackground.state.shapeModel);
                        // Pressed uses a colour from blendColor of the two theme colours at 0.1f;
                        // otherwise the fill is 0, fully transparent.
                        iArr5[0] = AppUtils.blendColor(themeColor, 0.1f, themeColor2);
                        iArr5[1] = 0;
                        iArr4[0] = iArr5[0];
                        iArr4[1] = themeColor2;
                        shapeDrawable.setFillColors(new ColorStateList(iArr3, iArr5));
                        shapeDrawable.setTint(themeColor2);
                        ColorStateList colorStateList = new ColorStateList(iArr3, iArr4);
                        BoxBackgroundDrawable maskDrawable = new BoxBackgroundDrawable(boxBackground.state.shapeModel);
                        // -1 is opaque white; the ripple mask only needs opaque pixels to bound
                        // the ripple to the box shape.
                        maskDrawable.setTint(-1);
                        Drawable[] drawableArr = new Drawable[2];
                        drawableArr[0] = new RippleDrawable(colorStateList, shapeDrawable, maskDrawable);
                        drawableArr[1] = boxBackground;
                        // The ripple layer is drawn first and the original box background on top
                        // of it.
                        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
                        WeakHashMap weakHashMap = ViewTreeCompat.viewMap;
                        autoCompleteTextView.setBackground(layerDrawable);
                    } else if (boxBackgroundMode2 == 1) {
                        int[] iArr6 = new int[2];
                        int boxBackgroundColor = textInputLayout2.getBoxBackgroundColor();
                        // In filled mode the ripple uses the box background as both content and
                        // mask, pressed colour from blendColor of the theme colour and box colour
                        // at 0.1f, unpressed the plain box colour.
                        iArr6[0] = AppUtils.blendColor(themeColor, 0.1f, boxBackgroundColor);
                        iArr6[1] = boxBackgroundColor;
                        ColorStateList colorStateList2 = new ColorStateList(iArr3, iArr6);
                        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList2, boxBackground, boxBackground);
                        WeakHashMap weakHashMap2 = ViewTreeCompat.viewMap;
                        autoCompleteTextView.setBackground(rippleDrawable);
                    }
                }
                autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(dropdownEndIconDelegate, autoCompleteTextView));
                autoCompleteTextView.setOnFocusChangeListener(dropdownEndIconDelegate.focusListener);
                autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(dropdownEndIconDelegate));
                autoCompleteTextView.setThreshold(0);
                DropdownTextWatcher dropdownTextWatcher = dropdownEndIconDelegate.textWatcher;
                autoCompleteTextView.removeTextChangedListener(dropdownTextWatcher);
                autoCompleteTextView.addTextChangedListener(dropdownTextWatcher);
                // Unlike the password kind, the dropdown icon is made checkable and shown
                // unconditionally.
                textInputLayout.setEndIconCheckable(true);
                textInputLayout.setErrorIconDrawable((Drawable) null);
                textInputLayout.setTextInputAccessibilityDelegate(dropdownEndIconDelegate.accessibilityDelegate);
                textInputLayout.setEndIconVisible(true);
                return;
            default:
                TextView editText3 = textInputLayout.getEditText();
                textInputLayout.setEndIconVisible(true);
                textInputLayout.setEndIconCheckable(true);
                CheckableEndIconDelegate checkableEndIconDelegate = (CheckableEndIconDelegate) param;
                checkableEndIconDelegate.endIconView.setChecked(!CheckableEndIconDelegate.hasPasswordTransformation(checkableEndIconDelegate));
                DropdownTextWatcher dropdownTextWatcher2 = checkableEndIconDelegate.textWatcher;
                editText3.removeTextChangedListener(dropdownTextWatcher2);
                editText3.addTextChangedListener(dropdownTextWatcher2);
                return;
        }
    }
}
