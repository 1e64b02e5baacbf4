/*
 * Routes focus changes by kind: kind 0 shows or hides a password end icon, kind 1 keeps a dropdown
 * end icon in step with focus, and any other kind forwards the change from a SearchView.
 */
package app.ui.textfield;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

public final class FocusChangeDelegate implements View.OnFocusChangeListener {
    public final int kind;
    public final Object param;

    public FocusChangeDelegate(Object obj, int i) {
        this.kind = i;
        this.param = obj;
    }
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                // Example: gaining focus on "abc" shows the icon; losing focus or an empty field
                // hides it.
                boolean hasText = !TextUtils.isEmpty(((EditText) view).getText()) && z;
                ((PasswordEndIconDelegate) param).animateVisibility(hasText);
                return;
            case 1:
                DropdownEndIconDelegate dropdownEndIconDelegate = (DropdownEndIconDelegate) param;
                dropdownEndIconDelegate.textInputLayout.setEndIconActivated(z);
                // On focus loss the icon is unchecked and popupShowing cleared; gaining focus only
                // activates the icon.
                if (!z) {
                    dropdownEndIconDelegate.setEndIconChecked(false);
                    dropdownEndIconDelegate.popupShowing = false;
                    return;
                }
                return;
            default:
                SearchView searchView = (SearchView) param;
                View.OnFocusChangeListener onFocusChangeListener = searchView.P;
                if (onFocusChangeListener != null) {
                    // The SearchView, not the inner view, is passed as the source.
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
        }
    }
}
