package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import app.consultation2.CreateConsultationFragment;
import app.contact.SignUpFragment;
import app.ui.binding.ConsultationBinding;

/**
 * The sign-up privacy text's link (kind 1): a tap is handled as a tap on the privacy text view.
 * The create form's "ask a pro" link (kind 2): the form turns to a pro consultation (cons_type 7,
 * which the submit reads).
 */
public final class ClickableSpanLink extends ClickableSpan {
    public final SignUpFragment fragment;
    public final CreateConsultationFragment form;
    public final int kind;

    public ClickableSpanLink(SignUpFragment fragment, int kind) {
        this.fragment = fragment;
        this.form = null;
        this.kind = kind;
    }

    public ClickableSpanLink(CreateConsultationFragment form, int kind) {
        this.fragment = null;
        this.form = form;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind == 2) {
            form.requireArguments().putInt("cons_type", 7);
            form.updateViewVisibility(true);
            return;
        }
        fragment.onClick(((ConsultationBinding) fragment.getBinding().content).privacyPolicyText);
    }
}
