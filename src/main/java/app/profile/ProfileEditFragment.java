package app.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.ProfileEditVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import app.common.BindingLazy;

import app.contact.FactoryProducerLambda;
import app.contact.SignUpFragment;

import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;

import app.callbacks.LiveDataObserverAdapter;

import app.listeners.ClickDispatcher;

import app.language.LanguageDialog;

import app.ui.binding.ConsultationBinding;

import app.ui.util.UiHelpers;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ProfileEditFragment extends SignUpFragment {
	
	public LanguageDialog languageDialog;
	public final BindingLazy editViewModel;

	/**
	 * ProfileCallback mode 2 returns this fragment, so the view model is scoped to it. It is
	 * created lazily on the first getValue().
	 */
	public ProfileEditFragment() {
		ProfileCallback ownerProducer = new ProfileCallback(this, 2);
		Lazy owner = UiHelpers.lazy(new LazyProviderFunction(ownerProducer, 18));
		editViewModel = UiHelpers.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(ProfileEditVM.class),
				new OwnerStoreLambda(owner, 21),
				new OwnerStoreLambda(owner, 22),
				new FactoryProducerLambda(19, this, owner));
	}

	@Override
	public final void enablePostponedTransition() {
		int id = R.string.remove_msg;
		
		// The coroutine runs in this fragment's lifecycle scope and is cancelled when the fragment
		// is destroyed.
		showMessage(id, 1500);
		L7.A_2.v(
				LifecycleOwnerKt.getLifecycleScope(this), null,
				null, new ChatController(this, null), 3);
	}

	@Override
	public final void onPostCreate() {
		super.onPostCreate();
		
		ProfileEditVM viewModel0 = (ProfileEditVM) editViewModel.getValue();
		
		ProfileDataBinder binder = new ProfileDataBinder(this, 1);
		LiveDataObserverAdapter observer = new LiveDataObserverAdapter(
				binder, 9);
		
		// Each Result updates the indicator through ProfileDataBinder mode 1, and on success
		// refills the form with mode 0.
		viewModel0.profileLiveData.observe(this, observer);
	}

	@Override
	public final void navigateToLanding() {
		int id = R.string.remove_msg;
		
		showMessage(id, 2000);
		ProfileCallback callback =
				new ProfileCallback(this, 1);
		// Finishing waits 2000 ms, the same length as the message, so the message can be read
		// before the activity closes.
		runDelayed(2000L, callback);
	}

	@Override
	public final void onViewReady() {
		final BindingLazy binding = getBinding();
		super.onViewReady();
		
		((LinearIndicatorView)
				getBinding().indicator).setIndicatorGravity(80);
		BindingLazy viewModelLazy0 =
				this.getBinding();
		
		ProfileCallback save =
				new ProfileCallback(this, 0);
		
		((LinearIndicatorView)
				viewModelLazy0.indicator)
				.setCallback(save);
		
		ConsultationBinding consultationBinding =
				(ConsultationBinding) binding.form;
		
		consultationBinding.titleTv.setText(
				R.string.x_complete_your_data);
		
		ImageView imageView =
				(ImageView) getBinding().backIcon;
		
		UiHelpers.makeVisible(imageView);
		BindingLazy viewModelLazy1 =
				this.getBinding();
		((ImageView) viewModelLazy1.backIcon)
				.setOnClickListener(
						new ActionClickListener(
								this, 0));
		View nameAr =
				consultationBinding.nameArEt;
		
		// Both name fields are read-only: disabled, unfocusable and given the locked background
		// colour.
		nameAr.setEnabled(false);
		
		nameAr.setFocusable(false);
		
		consultationBinding.nameArTil.setBoxBackgroundColorResource(
				R.color.md_theme_onError_lw);
		
		View nameEn =
				consultationBinding.nameEnEt;
		
		nameEn.setEnabled(false);
		
		nameEn.setFocusable(false);
		
		consultationBinding.nameEnTil.setBoxBackgroundColorResource(
				R.color.md_theme_onError_lw);
		
		consultationBinding.dateView
				.setOnClickListener(
						new ClickDispatcher(6,
								consultationBinding,
								this));
	}

}
