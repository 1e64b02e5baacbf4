package app.contact;

import android.text.style.ClickableSpan;
import android.view.View;

import com.solletor.appui.widget.AppTextView;

import app.binding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickableSpan extends ClickableSpan {
    public final LoginFragment fragment;
    public final LoginBinding binding;

    public TermsClickableSpan(LoginFragment fragment, LoginBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * The click is forwarded with privacyText rather than the widget argument, so
     * LoginFragment.onClick treats it as a tap on the terms text view.
     */
    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        AppTextView loginTermsTV = (AppTextView) binding.privacyText;
        Intrinsics.checkNotNullExpressionValue(loginTermsTV, "loginTermsTV");
        fragment.onClick(loginTermsTV);
    }
}
