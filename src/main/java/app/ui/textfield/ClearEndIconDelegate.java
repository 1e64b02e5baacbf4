/*
 * Tears down end-icon behaviour on a TextInputLayout when set up: kind 0 drops the click and
 * long-click listeners, any other kind drops the click listener, drawable and content description.
 */
package app.ui.textfield;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearEndIconDelegate extends EndIconDelegate {

    public final int kind;

    public ClearEndIconDelegate(TextInputLayout endIconView, int i) {
        super(endIconView);
        kind = i;
    }

    @Override
    public final void setUp() {
        switch (kind) {
            case 0:
                textInputLayout.setEndIconOnClickListener(null);
                textInputLayout.setEndIconOnLongClickListener(null);
                return;
            default:
                textInputLayout.setEndIconOnClickListener(null);
                textInputLayout.setEndIconDrawable(null);
                textInputLayout.setEndIconContentDescription(null);
                return;
        }
    }
}
