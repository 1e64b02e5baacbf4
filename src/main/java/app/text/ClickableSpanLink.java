package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import app.contact.SignUpFragment;
import app.ui.binding.ConsultationBinding;

/** The sign-up privacy text's link (kind 1): a tap is handled as a tap on the privacy text view. */
public final class ClickableSpanLink extends ClickableSpan {
    public final SignUpFragment fragment;
    public final int kind;

    public ClickableSpanLink(SignUpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        fragment.onClick(((ConsultationBinding) fragment.getBinding().content).privacyPolicyText);
    }
}
