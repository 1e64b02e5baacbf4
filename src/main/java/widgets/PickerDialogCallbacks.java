package widgets;

import android.app.Dialog;
import android.content.DialogInterface;

import app.clinic.form.ClinicFormFragment;
import app.ui.binding.ClinicFormBinding;

import com.hbb20.CountryCodePicker;

/**
 * Country picker events for the screens that own a picker, told apart by kind. Kind 15 is the
 * doctor form's WhatsApp code: when the dialog closes, the picked country's phone code is shown in
 * the code view, which the form reads on submit. Kind 19 is the patient profile edit's country code.
 * Kind 6 is the doctor's profile edit's phone country code.
 */
public final class PickerDialogCallbacks implements CountryCodePicker.DialogEventsListener {
    public final Object owner;
    public final int kind;

    public PickerDialogCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCcpDialogOpen(Dialog dialog) {
    }

    @Override
    public void onCcpDialogDismiss(DialogInterface dialogInterface) {
        if (kind == 15) {
            ClinicFormFragment fragment = (ClinicFormFragment) owner;
            CountryCodePicker picker = fragment.countryDialog;
            if (picker != null && fragment.getBinding() != null) {
                ((ClinicFormBinding) fragment.getBinding().formBinding).countryCodeText.setText(picker.getSelectedCountryCode());
            }
        }
        if (kind == 6) {
            // The doctor's profile edit (app/listeners ProfileEditFragment, MoreClickListener 0):
            // the picked country's code, with its plus, into AuthVM's countryCode, which the save
            // sends (ClickDispatcher 0), and into the code label beside the phone.
            app.listeners.ProfileEditFragment fragment = (app.listeners.ProfileEditFragment) owner;
            CountryCodePicker picker = fragment.languageDialog;
            if (picker != null) {
                fragment.getAuthVM().countryCode = picker.getSelectedCountryCodeWithPlus();
                ((ClinicFormBinding) fragment.getBinding().formBinding).labelText.setText(picker.getSelectedCountryCodeWithPlus());
            }
        }
        if (kind == 19) {
            // The profile edit's country code (ProfileDataBinder shows it and puts it in AuthVM's
            // countryCode, which the save sends): the picked country's code, with its plus.
            app.profile.ProfileEditFragment fragment = (app.profile.ProfileEditFragment) owner;
            CountryCodePicker picker = fragment.languageDialog;
            if (picker != null) {
                fragment.getViewModel().countryCode = picker.getSelectedCountryCodeWithPlus();
                ((app.ui.binding.ConsultationBinding) fragment.getBinding().content).countryCodeTv.setText(picker.getSelectedCountryCodeWithPlus());
            }
        }
    }

    @Override
    public void onCcpDialogCancel(DialogInterface dialogInterface) {
    }
}
