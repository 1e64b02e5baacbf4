/*
 * Watches one code field. After each edit it mirrors the field's text into a paired field and,
 * when that text is not blank, moves focus to a third field. Before each insertion it plays the
 * fragment's errorAnimation on the field. OtpFragment attaches one watcher to each code field and
 * chains them, so focus walks through the fields in order.
 */
package app.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;


import com.solletor.appui.widget.AppEditText;

public final class OtpFieldWatcher implements TextWatcher {
    public final OtpFragment fragment;
    public final AppEditText source;
    public final AppEditText next;

    /**
     * Null for the last field in the chain, which keeps focus where it is.
     */
    public final AppEditText afterNext;

    public OtpFieldWatcher(OtpFragment otpFragment, AppEditText appEditText, AppEditText appEditText2, AppEditText appEditText3) {
        this.fragment = otpFragment;
        this.source = appEditText;
        this.next = appEditText2;
        this.afterNext = appEditText3;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AppEditText appEditText = this.source;
        // Copy the typed digit into the companion field
        this.next.setText(appEditText.getText());
        if (appEditText.getText() != null && !kotlin.text.StringsKt.isBlank(appEditText.getText())) {
            // post runs the focus change only after the current edit callback has returned.
            appEditText.post(() -> {
                // Focus moves on to the following code field, if there is one.
                if (afterNext != null) {
                    afterNext.requestFocus();
                }
            });
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // i3 is the length of the incoming text: typing '7' gives 1 and plays the animation, while
        // a pure deletion gives 0 and skips it.
        if (i3 >= 1) {
            OtpFragment otpFragment = this.fragment;
            Animation animation = otpFragment.errorAnimation;
            if (animation != null) {
                this.source.startAnimation(animation);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
