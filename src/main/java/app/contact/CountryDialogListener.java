package app.contact;

import android.app.Dialog;
import android.content.DialogInterface;

import app.binding.LoginBinding;

import com.hbb20.CountryCodePicker;
import com.solletor.appui.widget.AppTextView;

/**
 * The sign-in screen's country picker events: when the dialog closes, the picked country's name
 * is shown and its phone code becomes the one sent.
 */
public final class CountryDialogListener implements CountryCodePicker.DialogEventsListener {
    public final LoginFragment fragment;

    public CountryDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCcpDialogOpen(Dialog dialog) {
    }

    @Override
    public void onCcpDialogDismiss(DialogInterface dialogInterface) {
        CountryCodePicker picker = fragment.dialog;
        LoginBinding binding = fragment.binding;
        if (picker != null && binding != null) {
            ((AppTextView) binding.countryText).setText(picker.getSelectedCountryName());
            fragment.countryCode = picker.getSelectedCountryCode();
        }
    }

    @Override
    public void onCcpDialogCancel(DialogInterface dialogInterface) {
    }
}
