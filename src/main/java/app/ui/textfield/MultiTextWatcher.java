package app.ui.textfield;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import app.ui.binding.DiscussCreateBinding;

import com.solletor.appui.widget.AppButton;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

/* Left out: country-code picker library internals (kinds 2 and 3)
import picker.CountryPicker;
import picker.LanguageDialog;
*/

import text.emoji.AnnotationBinding;

/**
 * One watcher whose kind picks the target: 0 password end icon, 1 TextInputLayout, 2 country
 * picker, 3 language dialog, 4 SearchView, 5 send button, any other annotated text holder.
 */
public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object param;

    public MultiTextWatcher(Object obj, int i) {
        this.kind = i;
        this.param = obj;
    }

    private final void onChangeBatch(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeCount(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeEvent(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeFlush(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeMark(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeRange(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeSequence(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeSpan(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onChangeText(int i, int i2, int i3, CharSequence charSequence) {
    }
    private final void onEditableEvent(Editable editable) {
    }
    private final void onEditableUpdate(Editable editable) {
    }
    private final void onPreChange(int i, int i2, int i3, CharSequence charSequence) {
    }
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                /* Left out: Material internals (TextInputLayout's password end icon delegate), not in the served library's API
                PasswordEndIconDelegate passwordEndIconDelegate = (PasswordEndIconDelegate) param;
                // With suffix text present, onSuffixChanged drives the icon instead; only without
                // a suffix does text length decide.
                if (passwordEndIconDelegate.textInputLayout.getSuffixText() == null) {
                    passwordEndIconDelegate.animateVisibility(editable.length() > 0);
                    break;
                }
                */
                break;
            case 1:
                /* Left out: Material internals (TextInputLayout's own edit-text watcher; its fields and methods are private in the served library)
                TextInputLayout textInputLayout3 = (TextInputLayout) param;
                textInputLayout3.s(!textInputLayout3.M0, false);
                if (textInputLayout3.m) {
                    textInputLayout3.n(editable.length());
                }
                if (textInputLayout3.t) {
                    textInputLayout3.t(editable.length());
                    break;
                }
                */
                break;
            case 2:
                break;
            case 3:
                /* Left out: country-code picker library internals (its dialog's search watcher, with kind 2)
                LanguageDialog languageDialog = (LanguageDialog) param;
                languageDialog.getClass();
                */
                break;
            case 5:
                ((AppButton) ((AnnotationBinding) param).chatInputSendBtn).setEnabled(!(editable == null || StringsKt.isBlank(editable)));
                break;
            case 4:
                break;
            default:
                ((DiscussCreateBinding) param).headerText.setAnnotatedText(editable);
                break;
        }
    }
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        // Kinds 0 and 1 act only in afterTextChanged.
        if (i4 == 0 || i4 == 1) {
            return;
        }
        if (i4 == 2) {
            /* Left out: country-code picker library internals (hbb20 CountryCodePicker's search watcher over its private list and views)
            String str = charSequence.toString();
            CountryPicker countryPicker = (CountryPicker) param;
            String valueOf = String.valueOf(str);
            // 8 is View.GONE and 0 is View.VISIBLE. The empty view is hidden on every change and
            // shown again only when nothing matches.
            countryPicker.emptyView.setVisibility(8);
            // A leading '+' is dropped, so "+44" filters the same as "44"; the filter gets
            // lower-cased text.
            if (valueOf.length() > 0 && valueOf.charAt(0) == '+') {
                valueOf = valueOf.substring(1);
            }
            countryPicker.filteredItems = countryPicker.filter(valueOf.toLowerCase());
            if (countryPicker.filteredItems.size() == 0) {
                countryPicker.emptyView.setVisibility(0);
            }
            countryPicker.refresh();
            // The clear button is hidden for empty or whitespace-only input.
            if (charSequence.toString().trim().equals("")) {
                countryPicker.clearButton.setVisibility(8);
            } else {
                countryPicker.clearButton.setVisibility(0);
            }
            */
            return;
        }
        // Kind 3 does nothing here; only kind 4 goes on.
        if (i4 != 3 && i4 == 4) {
            /* Left out: appcompat internals (SearchView's query watcher; its fields and methods are private in the served library)
            SearchView searchView = (SearchView) param;
            searchView.d0 = searchView.u.getText();
            boolean isEmpty = TextUtils.isEmpty(searchView.d0);
            searchView.x(!isEmpty);
            boolean z = searchView.c0;
            // Starts as GONE; it becomes VISIBLE only in the branch below.
            int i5 = 8;
            if (z && !searchView.S && isEmpty) {
                searchView.z.setVisibility(8);
                i5 = 0;
            }
            searchView.B.setVisibility(i5);
            searchView.t();
            searchView.w();
            charSequence.toString();
            */
        }
    }
}
