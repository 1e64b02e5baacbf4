/*
 * Reuses the sign-up screen to edit an existing patient profile. The constructor sets up a lazily
 * created ProfileEditVM. onPostCreate observes its profileLiveData with a ProfileDataBinder, which
 * fills the form once data arrives, and onViewReady turns the shared form into an edit form.
 * Saving goes through the indicator callback, and navigateToLanding shows remove_msg and then
 * finishes the activity two seconds later.
 */
package app.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.ProfileEditVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import app.ui.holder.SignUpBinding;

import app.contact.SignUpFragment;

import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;

import app.callbacks.ObserverFunctionAdapter;

import app.listeners.ClickDispatcher;

import com.hbb20.CountryCodePicker;

import app.ui.binding.ConsultationBinding;

import app.ui.util.UiHelpers;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileEditFragment extends SignUpFragment {
	
	/**
	 * Country picker cached by ActionClickListener; null until the country code label is first
	 * tapped.
	 */
	public CountryCodePicker languageDialog;
	public final ViewModelLazy editViewModel;

	public ProfileEditFragment() {
		// Mode 2 makes this producer return this fragment; the lazy owner built from it feeds all
		// three providers below.
		ProfileCallback ownerProducer = new ProfileCallback(this, 2);
		Lazy owner = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 18));
		editViewModel = UiHelpers.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(ProfileEditVM.class),
				new OwnerStoreLambda(owner, 21),
				new OwnerStoreLambda(owner, 22),
				new ViewModelFactoryProvider(this, owner, 0));
	}

	@Override
	public final void enablePostponedTransition() {
		int id = R.string.remove_msg;
		
		showSnackbar(id, 1500);
		// The job runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
		// destroyed first.
		BuildersKt.launch(
				LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
				CoroutineStart.DEFAULT, (scope, cont) -> new DelayedFinishJob(this).invoke((Continuation) cont));
	}

	@Override
	public final void onPostCreate() {
		super.onPostCreate();
		
		ProfileEditVM viewModel0 = (ProfileEditVM) editViewModel.getValue();
		
		ProfileDataBinder binder = new ProfileDataBinder(this, 1);
		ObserverFunctionAdapter observer = new ObserverFunctionAdapter(
				9, binder);
		
		// With this fragment as lifecycle owner, delivery stops once it is destroyed.
		viewModel0.profileLiveData.observe(this, observer);
	}

	@Override
	public final void navigateToLanding() {
		int id = R.string.remove_msg;
		
		showSnackbar(id, 2000);
		ProfileCallback callback =
				new ProfileCallback(this, 1);
		// The 2000 ms delay matches the 2000 passed to showSnackbar.
		runDelayed(2000L, callback);
	}

	@Override
	public final void onViewReady() {
		final SignUpBinding binding = getBinding();
		super.onViewReady();
		
		((LinearIndicatorView)
				getBinding().indicatorView).setIndicatorGravity(80);
		SignUpBinding viewModelLazy0 =
				this.getBinding();
		
		// Mode 0 saves the profile when the indicator triggers its callback.
		ProfileCallback save =
				new ProfileCallback(this, 0);
		
		((LinearIndicatorView)
				viewModelLazy0.indicatorView)
				.setCallback(save);
		
		ConsultationBinding consultationBinding =
				(ConsultationBinding) binding.content;
		
		consultationBinding.headerTitle.setText(
				R.string.x_complete_your_data);
		
		ImageView imageView =
				(ImageView) getBinding().backgroundImage;
		
		// The background image is shown and acts as the back button through ActionClickListener
		// mode 0.
		UiHelpers.makeVisible(imageView);
		SignUpBinding viewModelLazy1 =
				this.getBinding();
		((ImageView) viewModelLazy1.backgroundImage)
				.setOnClickListener(
						new ActionClickListener(
								this, 0));
		View nameAr =
				consultationBinding.nameArInput;
		
		// Both name fields are locked against editing and focus and greyed, so names cannot be
		// changed here.
		nameAr.setEnabled(false);
		
		nameAr.setFocusable(false);
		
		consultationBinding.nameArLayout.setBoxBackgroundColorResource(
				R.color.md_theme_onError_lw);
		
		View nameEn =
				consultationBinding.nameEnInput;
		
		nameEn.setEnabled(false);
		
		nameEn.setFocusable(false);
		
		consultationBinding.nameEnLayout.setBoxBackgroundColorResource(
				R.color.md_theme_onError_lw);
		
		consultationBinding.registerButton
				.setOnClickListener(
						new ClickDispatcher(6,
								consultationBinding,
								this));
	}

}
