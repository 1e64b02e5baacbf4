/*
 * Kotlin no-argument callback for a ProfileEditFragment whose action depends on mode. Mode 0 saves
 * the profile through the edit view model under the signed-in user's ID, and mode 1 closes the
 * hosting activity. Any other value returns the fragment itself, which the fragment's constructor
 * uses to produce its view model owner.
 */
package app.profile;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.auth.SignInManager;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ui.vm.ProfileEditVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileCallback extends Lambda implements Function0 {

	@Override
	public final Object invoke() {
		
		switch (mode) {
			
			case 0 : { 
				
				ProfileEditVM viewModel1 =
						(ProfileEditVM) owner.editViewModel.getValue();
				
				String userId =
						SignInManager.currentUserUid();
				// A null ID becomes an empty string, so saveProfile is never passed null.
				String stable = UiHelpers.stringOrDefault(userId,
						"");
				
				viewModel1.saveProfile(stable);
				
				return Unit.INSTANCE;
			}
			
			case 1 : { 
				
				Fragment fragment = owner;
				
				Activity activity =
						fragment.getActivity();
				
				// Skips finish when the activity is gone or already finishing.
				if (activity != null &&
						!activity.isFinishing()) {
					
					Activity activity0 =
							fragment.getActivity();
					
					if (activity0 != null) {
						activity0.finish();
					}
				}
				
				return Unit.INSTANCE;
			}
			
			default : { 
				
				return owner;
			}
		}
	}

	public final int mode;
	public final ProfileEditFragment owner;

	public ProfileCallback(ProfileEditFragment owner, int mode) {
		// 0 is the Kotlin lambda arity, matching Function0.
		super(0);
		this.mode = mode;
		this.owner = owner;
	}


}
