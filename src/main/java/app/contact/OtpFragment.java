/*
 * Shows a six-field verification-code screen that verifies a code, resends it or leaves the flow,
 * all through an AuthVM shared with the host activity. onPreCreate loads the error animation and
 * starts auth-state observation, and onPostCreate subscribes OtpStateObserver instances to the
 * view model's LiveData. onViewCreated builds the binding, and onViewReady wires the click
 * handlers and the OtpFieldWatcher chain. onClick reads the six watched fields in a fixed order,
 * joins them into the code, and starts sign-in or resend work as coroutines in the view model's
 * scope. binding is set only in onViewCreated, and every method that reads it throws while it is
 * unset.
 */
package app.contact;

import kotlin.jvm.internal.Intrinsics;

import lambdas.LazyInitializer;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelLazy;
import app.tasks.PhoneSignInTask;
import app.tasks.SendOtpCoroutineKt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import app.injection.LiveDataHelper;
import app.injection.MessageEvent;
import app.read.options.ViewUtils;
import app.ui.binding.ScreenViewBinding;
import app.ui.util.UiHelpers;

import com.solletor.appui.widget.AppEditText;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.lang.ref.WeakReference;

public final class OtpFragment extends HiltScopedFragmentBase implements View.OnClickListener {
    /**
     * Assigned only in onViewCreated; until then every reader throws through
     * throwUninitializedPropertyAccessException instead of seeing null.
     */
    public ScreenViewBinding binding;
    /**
     * The three providers take the store, extras and factory from the host activity, so this
     * AuthVM is scoped to the activity rather than to this fragment; it is resolved on the first
     * getValue call.
     */
    public final ViewModelLazy viewModelDelegate = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthVM.class), new ActivityOwnerProvider(this, 0), new ActivityOwnerProvider(this, 1), new ActivityOwnerProvider(this, 2));
    /**
     * OtpStateObserver reads this value and compares it with 2 to choose which screen opens next.
     */
    public final Lazy userType = UiHelpers.lazyValue(new LazyInitializer(25, this, "log_r"));
    /**
     * Loaded in onPreCreate; OtpFieldWatcher plays it on each insertion and skips it while it is
     * still null.
     */
    public Animation errorAnimation;

    /**
     * The first access resolves the view model through the activity-backed providers, so it must
     * happen while the fragment is attached.
     */
    public final AuthVM getViewModel() {
        return (AuthVM) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onPostCreate() {
        getViewModel().getMessages().observe(this, new TaggedObserver(0));
        // Both observers are bound to this fragment's lifecycle. Kind 0 handles the TaggedEvent
        // values on phoneValidation, and kind 1 on the next line handles the Integer countdown on
        // navigationEvent.
        getViewModel().phoneValidation.observe(this, new OtpStateObserver(this, 0));
        getViewModel().navigationEvent.observe(this, new OtpStateObserver(this, 1));
    }

    @Override
    public final void onViewReady() {
        ScreenViewBinding screenViewBinding = this.binding;
        if (screenViewBinding != null) {
            // The number line is filled only when a mobile number is present, joined as
            // countryCode-mobile; for example, 12 and 3456789 give 12-3456789.
            if (UiHelpers.isNotEmptyValue(getViewModel().mobile)) {
                screenViewBinding.actionText.setText(getViewModel().countryCode + "-" + getViewModel().mobile);
            }
            ((LinearLayout) screenViewBinding.container).setOnClickListener(this);
            ((AppProgressButton) screenViewBinding.divider).setOnClickListener(this);
            screenViewBinding.avatarImage.setOnClickListener(this);
            AppTextView appTextView = screenViewBinding.subtitleText;
            appTextView.setOnClickListener(this);
            // The first color applies when the view is in the single state listed in the first
            // set. The empty second set matches every other state, so its color is the fallback.
            appTextView.setTextColor(new ColorStateList(new int[][]{new int[]{16842910}, new int[0]}, new int[]{resolveColor(2131099717), resolveColor(2131099741)}));
            AppEditText firstNameInput = (AppEditText) screenViewBinding.firstNameInput;
            AppEditText lastNameInput = (AppEditText) screenViewBinding.lastNameInput;
            AppEditText phoneInput = (AppEditText) screenViewBinding.phoneInput;
            // Six watchers form a chain over firstName, phone, address, zip, state and gender.
            // Each one mirrors its text into its paired input and moves focus to the next watched
            // input, which is the same order onClick reads them in.
            firstNameInput.addTextChangedListener(new OtpFieldWatcher(this, firstNameInput, lastNameInput, phoneInput));
            AppEditText emailInput = (AppEditText) screenViewBinding.emailInput;
            AppEditText addressInput = (AppEditText) screenViewBinding.addressInput;
            phoneInput.addTextChangedListener(new OtpFieldWatcher(this, phoneInput, emailInput, addressInput));
            AppEditText cityInput = (AppEditText) screenViewBinding.cityInput;
            AppEditText zipInput = (AppEditText) screenViewBinding.zipInput;
            addressInput.addTextChangedListener(new OtpFieldWatcher(this, addressInput, cityInput, zipInput));
            AppEditText countryInput = (AppEditText) screenViewBinding.countryInput;
            AppEditText stateInput = (AppEditText) screenViewBinding.stateInput;
            zipInput.addTextChangedListener(new OtpFieldWatcher(this, zipInput, countryInput, stateInput));
            AppEditText ageInput = (AppEditText) screenViewBinding.ageInput;
            AppEditText genderInput = (AppEditText) screenViewBinding.genderInput;
            stateInput.addTextChangedListener(new OtpFieldWatcher(this, stateInput, ageInput, genderInput));
            AppEditText notesInput = (AppEditText) screenViewBinding.notesInput;
            // The last watcher has no field to focus, so focus stays on genderInput after its
            // digit is entered.
            genderInput.addTextChangedListener(new OtpFieldWatcher(this, genderInput, notesInput, null));
            return;
        }
        // Reached only when onViewCreated has not built the binding yet.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        // This branch gives input focus to the container's currently focused child, falling back
        // to the container itself when nothing inside it has focus.
        if (id == 2131362725) {
            ScreenViewBinding screenViewBinding = this.binding;
            if (screenViewBinding != null) {
                View focusedChild = ((LinearLayout) screenViewBinding.container).getFocusedChild();
                if (focusedChild == null) {
                    ScreenViewBinding screenViewBinding2 = this.binding;
                    if (screenViewBinding2 != null) {
                        focusedChild = (LinearLayout) screenViewBinding2.container;
                        Intrinsics.checkNotNullExpressionValue(focusedChild, "otpRoot");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ViewUtils.focusInput(focusedChild);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (id == 2131362722) {
            isBackHandled();
        } else if (id == 2131362728) {
            ScreenViewBinding screenViewBinding3 = this.binding;
            if (screenViewBinding3 != null) {
                String stringOrDefault = UiHelpers.stringOrDefault(String.valueOf(((AppEditText) screenViewBinding3.firstNameInput).getText()), "");
                ScreenViewBinding screenViewBinding4 = this.binding;
                if (screenViewBinding4 != null) {
                    String stringOrDefault2 = UiHelpers.stringOrDefault(String.valueOf(((AppEditText) screenViewBinding4.phoneInput).getText()), "");
                    ScreenViewBinding screenViewBinding5 = this.binding;
                    if (screenViewBinding5 != null) {
                        String stringOrDefault3 = UiHelpers.stringOrDefault(String.valueOf(((AppEditText) screenViewBinding5.addressInput).getText()), "");
                        ScreenViewBinding screenViewBinding6 = this.binding;
                        if (screenViewBinding6 != null) {
                            String stringOrDefault4 = UiHelpers.stringOrDefault(String.valueOf(((AppEditText) screenViewBinding6.zipInput).getText()), "");
                            ScreenViewBinding screenViewBinding7 = this.binding;
                            if (screenViewBinding7 != null) {
                                String stringOrDefault5 = UiHelpers.stringOrDefault(String.valueOf(((AppEditText) screenViewBinding7.stateInput).getText()), "");
                                ScreenViewBinding screenViewBinding8 = this.binding;
                                if (screenViewBinding8 != null) {
                                    // The code is the six watched fields joined in chain order, so
                                    // digits 4, 8, 2, 9, 1 and 3 give "482913". An empty field
                                    // adds "" whichever value stringOrDefault returns, so missing
                                    // digits give a shorter code.
                                    String str2 = stringOrDefault + stringOrDefault2 + stringOrDefault3 + stringOrDefault4 + stringOrDefault5 + UiHelpers.stringOrDefault(String.valueOf(((AppEditText) screenViewBinding8.genderInput).getText()), "");
                                    AuthVM viewModel = getViewModel();
                                    String stringOrDefault6 = UiHelpers.stringOrDefault(viewModel.getAuthHelper().verificationId, "");
                                    Intrinsics.checkNotNullParameter(str2, "otp");
                                    // The code is checked before the verification id, so when both
                                    // are missing only the 900 error is posted to phoneValidation.
                                    if (UiHelpers.isEmptyOrNullString(str2)) {
                                        LiveDataHelper.postErrorMessage(viewModel, viewModel.phoneValidation, null, 900, 1);
                                        return;
                                    } else if (UiHelpers.isEmptyOrNullString(stringOrDefault6)) {
                                        // With no verification id, a resource-string message goes
                                        // to phoneValidation and no sign-in starts.
                                        LiveDataHelper.postErrorMessage(viewModel, viewModel.phoneValidation, viewModel.getResString(2131886785), null, 2);
                                        return;
                                    } else {
                                        // The credential pairs the verification id with the typed
                                        // code. Sign-in runs as a PhoneSignInTask in the view
                                        // model's scope, so it is tied to the view model rather
                                        // than to this view.
                                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(stringOrDefault6, str2);
                                        Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                (scope, cont) -> new PhoneSignInTask(viewModel, credential).run((Continuation) cont));
                                        return;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (id == 2131362724) {
            AuthVM viewModel2 = getViewModel();
            // The coroutine holds the activity only through a weak reference, which does not stop
            // the activity from being collected.
            WeakReference weakReference = new WeakReference<>(getActivity());
            String stringOrDefault7 = UiHelpers.stringOrDefault(viewModel2.mobile, "");
            String stringOrDefault8 = UiHelpers.stringOrDefault(viewModel2.countryCode, "");
            // A missing mobile number or country code posts MessageEvent tag 107 with a fixed
            // message and sends nothing.
            if (UiHelpers.isEmptyOrNullString(stringOrDefault7) || UiHelpers.isEmptyOrNullString(stringOrDefault8)) {
                Integer integer = 107;
                android.support.v4.media.session.a_2.H(viewModel2.phoneValidation, new MessageEvent("some thing went wrong", integer));
            } else if (UiHelpers.isEmptyOrNullString(stringOrDefault7)) {
                android.support.v4.media.session.a_2.H(viewModel2.phoneValidation, new MessageEvent(Integer.valueOf(200)));
            } else if (stringOrDefault7.length() < 8) {
                // Mobile numbers shorter than eight characters post tag 300: "1234567" is rejected
                // and "12345678" goes through.
                android.support.v4.media.session.a_2.H(viewModel2.phoneValidation, new MessageEvent(Integer.valueOf(300)));
            } else {
                // The country code and the mobile number are passed to sendOtpCoroutine in that
                // order, inside the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> SendOtpCoroutineKt.sendOtpCoroutine(viewModel2, stringOrDefault8, stringOrDefault7, weakReference, (Continuation) cont));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i always holds the id of the lookup in progress, so when a lookup returns null the code
        // after the nested checks can name the view that is missing.
        int i = 2131362710;
        AppEditText appEditText = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362710);
        if (appEditText != null) {
            i = 2131362711;
            AppEditText appEditText2 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362711);
            if (appEditText2 != null) {
                i = 2131362712;
                AppEditText appEditText3 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362712);
                if (appEditText3 != null) {
                    i = 2131362713;
                    AppEditText appEditText4 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362713);
                    if (appEditText4 != null) {
                        i = 2131362714;
                        AppEditText appEditText5 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362714);
                        if (appEditText5 != null) {
                            i = 2131362715;
                            AppEditText appEditText6 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362715);
                            if (appEditText6 != null) {
                                i = 2131362716;
                                AppEditText appEditText7 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362716);
                                if (appEditText7 != null) {
                                    i = 2131362717;
                                    AppEditText appEditText8 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362717);
                                    if (appEditText8 != null) {
                                        i = 2131362718;
                                        AppEditText appEditText9 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362718);
                                        if (appEditText9 != null) {
                                            i = 2131362719;
                                            AppEditText appEditText10 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362719);
                                            if (appEditText10 != null) {
                                                i = 2131362720;
                                                AppEditText appEditText11 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362720);
                                                if (appEditText11 != null) {
                                                    i = 2131362721;
                                                    AppEditText appEditText12 = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362721);
                                                    if (appEditText12 != null) {
                                                        i = 2131362722;
                                                        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362722);
                                                        if (imageView != null) {
                                                            i = 2131362723;
                                                            AppTextView appTextView = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362723);
                                                            if (appTextView != null) {
                                                                i = 2131362724;
                                                                AppTextView appTextView2 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362724);
                                                                if (appTextView2 != null) {
                                                                    // The root view itself is used as the LinearLayout,
                                                                    // with no lookup.
                                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                                    i = 2131362726;
                                                                    AppTextView appTextView3 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362726);
                                                                    if (appTextView3 != null) {
                                                                        i = 2131362727;
                                                                        // This view must be present, but it is not stored in
                                                                        // the binding.
                                                                        if ((AppTextView) android.support.v4.media.session.a_2.q(view, 2131362727) != null) {
                                                                            i = 2131362728;
                                                                            AppProgressButton appProgressButton = (AppProgressButton) android.support.v4.media.session.a_2.q(view, 2131362728);
                                                                            if (appProgressButton != null) {
                                                                                i = 2131362729;
                                                                                AppTextView appTextView4 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362729);
                                                                                if (appTextView4 != null) {
                                                                                    // The binding is assigned before super.onViewCreated
                                                                                    // runs, so any code reached from the super call can
                                                                                    // read it.
                                                                                    this.binding = new ScreenViewBinding(appEditText, appEditText2, appEditText3, appEditText4, appEditText5, appEditText6, appEditText7, appEditText8, appEditText9, appEditText10, appEditText11, appEditText12, imageView, appTextView, appTextView2, linearLayout, appTextView3, appProgressButton, appTextView4);
                                                                                    super.onViewCreated(view, bundle);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the exception message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isBackHandled() {
        // Starts ContainerActivity with fixed flags and reports the back press as handled; the
        // result is always true.
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
        return true;
    }

    @Override
    public final void onPreCreate() {
        // errorAnimation is loaded here, so watchers created after this call find it set.
        registerListener();
        this.errorAnimation = AnimationUtils.loadAnimation(getContext(), 2130772008);
        // Auth-state observation starts here, and OtpStateObserver restarts it when an event
        // carries tag 4.
        getViewModel().observeAuthState();
    }

    @Override
    public final int getLayoutId() {
        // Layout resource id reported to the base class.
        return 2131558591;
    }
}
