/*
 * Handles one kind of tap for a ProfileEditFragment, chosen by the mode given at construction. The
 * country picker is built on first use and cached in the owner's languageDialog field, so later
 * taps reopen the same picker. Any throwable, including checked reflection exceptions, leaves
 * onClick unwrapped through sneakyThrow.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hbb20.CountryCodePicker;
import com.hbb20.CountryCodePicker.Language;
import widgets.PickerDialogCallbacks;
import app.ui.util.UiHelpers;

import java.lang.reflect.Method;

/**
 * Click handler for ProfileEditFragment. Mode 0 acts as back; any other mode opens the country
 * code picker (its dialog in the app's language).
 */
public final class ActionClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		try {
			switch (mode) {
				
				case 0 : { 
					
					FragmentActivity activity =
							owner.getActivity();
					
					if (activity != null) {
						activity.onBackPressed();
					}
					
					break;
				}
				
				default : { 
					
					// Only the first tap builds and configures the picker; if the field is
					// cleared, the next tap builds it again.
					if (owner.languageDialog == null) {
						
						owner.languageDialog = new CountryCodePicker(
								owner.getContext());
						
						owner.languageDialog.setDialogEventsListener(
								new PickerDialogCallbacks(owner, 19));
						
						// requireContext throws IllegalStateException if the fragment is no longer
						// attached.
						Context context = owner.requireContext();
						
						if (UiHelpers.getCurrentLanguage(context)
								.equalsIgnoreCase(
										"ar")) {
							
							// Preselects Arabic through the dialog's private setter.
							Method m = CountryCodePicker.class
									.getDeclaredMethod(
											"setLanguageToApply",
											Language.class);
							
							// Needed because the setter is private; without it invoke throws
							// IllegalAccessException.
							m.setAccessible(true);
							
							m.invoke(owner.languageDialog, Language.ARABIC);
						}
					}
					
					CountryCodePicker dialog = owner.languageDialog;
					if (dialog != null) {
						dialog.launchCountrySelectionDialog(null);
					}
					
					break;
				}
				
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		
	}

	public final int mode;
	public final ProfileEditFragment owner;

	public ActionClickListener(ProfileEditFragment owner, int mode) {
		
		this.mode = mode;
		this.owner = owner;
	}

	// Rethrows checked reflection exceptions unchanged.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
