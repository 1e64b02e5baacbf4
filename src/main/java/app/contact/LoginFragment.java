/*
 * Runs a login screen that offers Google sign-in or a phone number with a country picker, each
 * allowed only while the privacy checkbox is ticked. onViewCreated resolves the views into
 * binding, which nearly every other method reads and which throws
 * UninitializedPropertyAccessException if read before it is set. onViewReady wires the four
 * tappable views to onClick, styles the terms text and preselects the country from the mobile
 * network, storing its phone code in countryCode for the OTP request. A Google tap starts sign-in
 * with requestCode, and onActivityResult hands a matching result to loginJob on the view model's
 * scope, while onPostCreate subscribes two AuthVM fields. goToContainer and navigateToLanding
 * choose their destination from role, and navigateToLanding and both restart methods close the
 * task with finishAffinity after launching.
 */
package app.contact;

import lambdas.LazyInitializer;
import app.callbacks2.DispatchLambda;
import spans.CustomTypefaceSpan;
import app.injection.LoadingState;
import app.repository.AppRepository;
import app.ui.util.UiHelpers;
import app.ui.base.CoreFragment;
import app.callbacks.TaskRunnable;
import app.read.options.ViewUtils;
import app.auth.SignInManager;
import app.auth.GoogleSignResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelLazy;
import app.binding.LoginBinding;
import app.tasks.LoginJobKt;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.google.android.material.snackbar.Snackbar;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppEditText;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * A single onClick serves every view that onViewReady registers and tells them apart by view id,
 * using the same ids that onViewCreated looks up.
 */
public final class LoginFragment extends HiltComponentFragmentBase implements View.OnClickListener {
    /**
     * Null until onViewCreated assigns it. Each read is guarded and throws
     * UninitializedPropertyAccessException naming "binding" when it is unset, so no method that
     * touches views may run before the view exists.
     */
    public LoginBinding binding;
    /**
     * Built on the first tap of the flag or the country text and kept for later taps, so the
     * dialog listener and the language setting are applied only once.
     */
    public CountryCodePicker dialog;
    /**
     * Resolved on the first getValue call, which only getAuthViewModel makes; that method casts
     * the value to AuthVM.
     */
    public final ViewModelLazy viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthVM.class),
            new ViewModelAccessor(this, 2), new ViewModelAccessor(this, 3), new ViewModelAccessor(this, 4));
    /**
     * Fixed at 22 by the constructor. The same value starts Google sign-in in onClick and filters
     * results in onActivityResult, so both sides must change together.
     */
    public final int requestCode;
    /** The phone code of the chosen country ("962"), preset from the network's country. */
    public String countryCode = "";
    /**
     * Read as an Integer: the value 2 picks the alternate destinations in goToContainer and
     * navigateToLanding, while null or any other value picks the default ones.
     */
    public final Lazy role;

    public LoginFragment() {
        this.requestCode = 22;
        // The LazyInitializer here is given tag 25, this fragment and the key "log_r". The role is
        // not computed until role.getValue is first called.
        this.role = UiHelpers.lazyValue(new LazyInitializer(25, this, "log_r"));
    }

    public final AuthVM getAuthViewModel() {
        return (AuthVM) this.viewModel.getValue();
    }

    /**
     * Starts ContainerActivity with the view model's sign-in data, then blanks the form. The two
     * branches differ only in frag_c: role 2 sends 16, and any other role sends 2. Email, name and
     * avatar come from pendingJob when it is set and are null extras otherwise. add_b is always
     * false, and binding must already be set.
     */
    public final void goToContainer() {
        Integer value = (Integer) this.role.getValue();
        Intent intent;
        if (value != null && value.intValue() == 2) {
            intent = new Intent(getContext(), ContainerActivity.class);
            int mode = ContainerActivity.DEFAULT_FRAGMENT;
            intent.putExtra("frag_c", 16);
            intent.putExtra("mob_n", getAuthViewModel().mobile);
            intent.putExtra("con_cod", getAuthViewModel().countryCode);
            GoogleSignResult googleSignResult = getAuthViewModel().pendingJob;
            intent.putExtra("em_n", googleSignResult != null ? googleSignResult.email : null);
            GoogleSignResult googleSignResult2 = getAuthViewModel().pendingJob;
            intent.putExtra("nam_n", googleSignResult2 != null ? googleSignResult2.name : null);
            GoogleSignResult googleSignResult3 = getAuthViewModel().pendingJob;
            intent.putExtra("ava_n", googleSignResult3 != null ? googleSignResult3.avatarUrl : null);
            intent.putExtra("add_b", false);
        } else {
            intent = new Intent(getContext(), ContainerActivity.class);
            int mode2 = ContainerActivity.DEFAULT_FRAGMENT;
            intent.putExtra("frag_c", 2);
            intent.putExtra("mob_n", getAuthViewModel().mobile);
            intent.putExtra("con_cod", getAuthViewModel().countryCode);
            GoogleSignResult googleSignResult4 = getAuthViewModel().pendingJob;
            intent.putExtra("em_n", googleSignResult4 != null ? googleSignResult4.email : null);
            GoogleSignResult googleSignResult5 = getAuthViewModel().pendingJob;
            intent.putExtra("nam_n", googleSignResult5 != null ? googleSignResult5.name : null);
            GoogleSignResult googleSignResult6 = getAuthViewModel().pendingJob;
            intent.putExtra("ava_n", googleSignResult6 != null ? googleSignResult6.avatarUrl : null);
            intent.putExtra("add_b", false);
        }
        // The string extras already hold their values, so blanking the field and the error text
        // afterwards does not change what the launched activity receives.
        startActivity(intent);
        LoginBinding locBinding = this.binding;
        if (locBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppEditText) locBinding.mobileEdit).setText("");
        LoginBinding locBinding2 = this.binding;
        if (locBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppTextView) locBinding2.errorText).setText("");
        LoginBinding locBinding3 = this.binding;
        if (locBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) locBinding3.mobileLayout).getBackground().clearColorFilter();
    }

    /**
     * Opens the landing activity that fits the role, with 2 giving the one in the uidoctor
     * package. It then closes the task so that Back cannot return to this screen.
     */
    public final void navigateToLanding() {
        Integer value = (Integer) this.role.getValue();
        if (value == null || value.intValue() != 2) {
            CoreFragment.launchActivity(this, LandingActivity.class);
        } else {
            CoreFragment.launchActivity(this, com.solletor.tabibipatients.uidoctor.LandingActivity.class);
        }
        Object result;
        // finishAffinity may fail; fall back to finish()
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finishAffinity();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // createFailure wraps the Throwable in kotlin.Result.Failure, which the instanceof
            // test below detects; a success is marked by Unit instead.
            result = ResultKt.createFailure(e);
        }
        if (result instanceof kotlin.Result.Failure) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Launches ContainerActivity through startActivityWith with a DispatchLambda tagged 8. It then
     * closes the task using the same finishAffinity-then-finish fallback as navigateToLanding.
     */
    public final void restartApp() {
        int mode = ContainerActivity.DEFAULT_FRAGMENT;
        Class<ContainerActivity> containerClass = ContainerActivity.class;
        DispatchLambda callback = new DispatchLambda(this, 8);
        // Starts as null, so a fragment with no activity skips both finishAffinity and finish.
        Object result = null;
        startActivityWith(containerClass, null, callback);
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finishAffinity();
                result = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof kotlin.Result.Failure) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Same sequence as restartApp; only the extras of the launch differ: frag_c 23, the contact screen.
     */
    public final void restartContainer() {
        int mode = ContainerActivity.DEFAULT_FRAGMENT;
        Class<ContainerActivity> containerClass = ContainerActivity.class;
        ContainerIntentLambda extras = new ContainerIntentLambda(1, 1);
        Object result = null;
        startActivityWith(containerClass, null, extras);
        // This has the same three outcomes as restartApp: success, no activity (nothing is
        // finished), or a thrown failure (plain finish() is tried instead).
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finishAffinity();
                result = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof kotlin.Result.Failure) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Animates the loading animation back to zero offset and scale 1 on both axes, undoing any
     * translation or scaling applied to it. This runs as a property animation rather than an
     * instant reset, and binding must be set.
     */
    public final void resetAnimation() {
        LoginBinding locBinding = this.binding;
        if (locBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) locBinding.loadAnimation).animate().translationX(0.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).start();
    }

    /**
     * Subscribes LoginStateObserver tags 0 and 1 to signupState and phoneValidation, with this
     * fragment as the lifecycle owner, so delivery follows the fragment's lifecycle.
     */
    @Override
    public final void onPostCreate() {
        getAuthViewModel().signupState.observe(this, new LoginStateObserver(this, 0));
        getAuthViewModel().phoneValidation.observe(this, new LoginStateObserver(this, 1));
    }

    @Override
    public final void onViewReady() {
        LoginBinding locBinding = this.binding;
        if (locBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppProgressButton) locBinding.nextButton).setOnClickListener(this);
        MaterialButton materialButton = (MaterialButton) locBinding.gmailButton;
        materialButton.setOnClickListener(this);
        AppTextView countryView = (AppTextView) locBinding.countryText;
        countryView.setOnClickListener(this);
        ((ImageView) locBinding.countryFlag).setOnClickListener(this);
        Context context = getContext();
        // The font named by this string resource is loaded from assets and applied to the Google
        // button only.
        String fontName = getString(2131886453);
        Intrinsics.checkNotNullExpressionValue(fontName, "getString(...)");
        materialButton.setTypeface(UiHelpers.loadTypefaceFromAsset(context, fontName));
        LottieAnimationView animationView = (LottieAnimationView) locBinding.loadAnimation;
        // Playback is limited to frames 248 to 351 of the animation, so only that segment plays
        // when it runs.
        animationView.setMinFrame(248);
        animationView.setMaxFrame(351);
        String termsText = getString(2131886813);
        Intrinsics.checkNotNullExpressionValue(termsText, "getString(...)");
        // The whole terms string receives three spans, each running from 0 to its length: the
        // asset typeface, a TermsClickableSpan built with this fragment and binding, and a
        // foreground colour.
        SpannableStringBuilder spannable = new SpannableStringBuilder(termsText);
        Context requireContext = requireContext();
        String str = getString(2131886450);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        Typeface typeface = UiHelpers.loadTypefaceFromAsset(requireContext, str);
        // If that typeface cannot be loaded, checkNotNull throws NullPointerException and setup of
        // the rest of the screen stops here.
        Intrinsics.checkNotNull(typeface);
        spannable.setSpan(new CustomTypefaceSpan(typeface, 0), 0, termsText.length(), 17);
        spannable.setSpan(new TermsClickableSpan(this, locBinding), 0, termsText.length(), 17);
        int color = resolveColor(2131099724);
        spannable.setSpan(new ForegroundColorSpan(color), 0, termsText.length(), 17);
        // LinkMovementMethod is what routes taps on the text to the clickable span; without it the
        // terms text would not react to taps.
        MovementMethod movementMethod = LinkMovementMethod.getInstance();
        TextView privacyView = (AppTextView) locBinding.privacyText;
        privacyView.setMovementMethod(movementMethod);
        // The styled terms are appended after a space, so they follow whatever text the privacy
        // view already shows.
        privacyView.append(" ");
        privacyView.append(spannable);
        // Preselect the country of the current network
        Context context2 = getContext();
        // cc is the network's ISO country code, or the fallback given to orDefault when there is
        // no context or no TelephonyManager.
        Object systemService = context2 != null ? context2.getSystemService("phone") : null;
        TelephonyManager manager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        String cc = ViewUtils.orDefault(manager != null ? manager.getNetworkCountryIso() : null, "");
        // Performs a linear search of the Arabic-named master list for the first country whose
        // name code equals cc ignoring case, so "jo" matches "JO". simCountry is null when the
        // loop runs out without a match.
        Iterable countries = CCPCountry.getLibraryMasterCountryList(getContext(), CountryCodePicker.Language.ARABIC);
        Intrinsics.checkNotNullExpressionValue(countries, "getLibraryMasterCountryList(...)");
        Iterator it = countries.iterator();
        Object simCountry;
        while (true) {
            if (!it.hasNext()) {
                simCountry = null;
                break;
            }
            simCountry = it.next();
            if (StringsKt.equals(((CCPCountry) simCountry).getNameCode(), cc, true)) {
                break;
            }
        }
        CCPCountry country = (CCPCountry) simCountry;
        // With no match, the country text is set to null and countryCode to an empty string, and
        // requestOtp in onClick sends whatever countryCode holds.
        countryView.setText(country != null ? country.getName() : null);
        // The picker starts on that country, so its code is the one sent.
        this.countryCode = country != null ? country.getPhoneCode() : "";
        // containsMobile is true when either "log_m" or "log_em" is a non-empty argument.
        // Auto-submission also needs a non-empty "log_otp" and "log_m_auto" set to true; otherwise
        // the field is left alone.
        boolean containsMobile = UiHelpers.isNotEmptyValue(ensureArguments().getString("log_m")) || UiHelpers.isNotEmptyValue(ensureArguments().getString("log_em"));
        if (containsMobile && UiHelpers.isNotEmptyValue(ensureArguments().getString("log_otp")) && ensureArguments().getBoolean("log_m_auto")) {
            LoginBinding locBinding2 = this.binding;
            if (locBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The link's number stands in the field, for the code by SMS should the link's code be refused.
            ((AppEditText) locBinding2.mobileEdit).setText(ensureArguments().getString("log_m"));
            ((AppProgressButton) locBinding2.nextButton).post(new TaskRunnable(this, 17));
        }
    }

    /**
     * Handles only results carrying requestCode, that is, the Google sign-in started in onClick;
     * other results go only to super. resultCode is not checked here, so a cancelled result is
     * also handed to loginJob along with its intent.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(reqCode, resultCode, resultIntent);
        if (reqCode == this.requestCode) {
            AuthVM vm = getAuthViewModel();
            // signupState and a new LoadingState(null, 3) are passed to a_2.H before the job
            // starts.
            android.support.v4.media.session.a_2.H(vm.signupState, new LoadingState(null, 3));
            // The coroutine runs in the view model's scope rather than the fragment's, and
            // CoroutineStart.DEFAULT schedules it at once.
            BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> LoginJobKt.loginJob(vm, resultCode, resultIntent, (Continuation) cont));
        }
    }

    /**
     * Any Throwable, including the checked exceptions of the reflection call below, is rethrown
     * unchanged through rethrowChecked, since onClick cannot declare them.
     */
    @Override
    public final void onClick(View tappedButton) {
        try {
            Intrinsics.checkNotNullParameter(tappedButton, "v");
            switch (tappedButton.getId()) {
                // These are the ids of the country flag and the country text as looked up in
                // onViewCreated, and both open the same picker.
                case 2131362558:
                case 2131362559: {
                    if (this.dialog == null) {
                        (this.dialog = new CountryCodePicker(getContext())).setDialogEventsListener(new CountryDialogListener(this));
                        Context context2 = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                        // Apply Arabic to the picker through its private setter
                        if (UiHelpers.getCurrentLanguage(context2).equalsIgnoreCase("ar")) {
                            // getDeclaredMethod sees only methods declared on CountryCodePicker
                            // itself, not inherited ones. If the setter is renamed or its
                            // parameter type changes, this throws NoSuchMethodException out of
                            // onClick. setAccessible is required because the setter is private.
                            Method declaredMethod = CountryCodePicker.class.getDeclaredMethod("setLanguageToApply", CountryCodePicker.Language.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(this.dialog, CountryCodePicker.Language.ARABIC);
                        }
                    }
                    // This is non-null at this point, because the first tap assigns it in the
                    // block above before reaching here.
                    CountryCodePicker languageDialog = this.dialog;
                    if (languageDialog != null) {
                        languageDialog.launchCountrySelectionDialog();
                    }
                    break;
                }
                // The id of the Google button. Sign-in proceeds only when the privacy box is
                // checked.
                case 2131362563: {
                    LoginBinding locBinding2 = this.binding;
                    if (locBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When unchecked, the box is tinted, the keyboard hidden and the message shown
                    // for 3200 ms, and ViewModelAccessor tag 1 runs after the same 3200 ms. The
                    // method then returns without touching the view model.
                    if (!((MaterialCheckBox) locBinding2.privacyCheckbox).isChecked()) {
                        LoginBinding locBinding3 = this.binding;
                        if (locBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ColorStateList list = ColorStateList.valueOf(resolveColor(2131099760));
                        ((MaterialCheckBox) locBinding3.privacyCheckbox).setButtonTintList(list);
                        ViewUtils.hideKeyboard(tappedButton);
                        String message = getString(2131886146);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // An empty message skips both the snackbar and the delayed task, but the
                        // tap still ends with the return below.
                        if (!UiHelpers.isEmptyOrNullString(message)) {
                            Snackbar.make(requireView(), message, 3200).show();
                            runDelayed(3200, new ViewModelAccessor(this, 1));
                        }
                        return;
                    }
                    LoginBinding locBinding5 = this.binding;
                    if (locBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A checked box gets its normal tint back, which clears the warning tint left
                    // by an earlier unchecked tap.
                    ColorStateList list = ColorStateList.valueOf(resolveColor(2131099717));
                    ((MaterialCheckBox) locBinding5.privacyCheckbox).setButtonTintList(list);
                    AuthVM vm = getAuthViewModel();
                    // Clearing mobile, countryCode and pendingJob keeps data from an earlier
                    // attempt out of the extras that goToContainer builds later.
                    vm.mobile = null;
                    vm.countryCode = null;
                    vm.pendingJob = null;
                    Context context = vm.getBaseApplication();
                    SignInManager signInManager = vm.getAuthHelper();
                    GoogleSignInClient signInClient = signInManager.signInClient;
                    Intent intent;
                    // intent ends up null when there is no sign-in client, the client gives no
                    // intent, or no installed activity can resolve it. In that case the error text
                    // is shown instead of launching.
                    if (signInClient == null || (intent = signInClient.getSignInIntent()) == null
                            || intent.resolveActivity(context.getPackageManager()) == null) {
                        intent = null;
                    }
                    if (intent != null) {
                        // The result comes back through onActivityResult with this same
                        // requestCode.
                        startActivityForResult(intent, this.requestCode);
                    } else {
                        intent = null;
                    }
                    if (intent == null) {
                        LoginBinding locBinding6 = this.binding;
                        if (locBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppTextView) locBinding6.errorText).setText(2131886475);
                    }
                    break;
                }
                // The id of the next button. It uses the same checkbox gating as the Google case,
                // but runs ViewModelAccessor tag 0 after the delay, and a checked box leads to an
                // OTP request.
                case 2131362570: {
                    LoginBinding locBinding7 = this.binding;
                    if (locBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!((MaterialCheckBox) locBinding7.privacyCheckbox).isChecked()) {
                        LoginBinding locBinding8 = this.binding;
                        if (locBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ColorStateList list = ColorStateList.valueOf(resolveColor(2131099760));
                        ((MaterialCheckBox) locBinding8.privacyCheckbox).setButtonTintList(list);
                        ViewUtils.hideKeyboard(tappedButton);
                        String message2 = getString(2131886146);
                        Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                        if (!UiHelpers.isEmptyOrNullString(message2)) {
                            Snackbar.make(requireView(), message2, 3200).show();
                            runDelayed(3200, new ViewModelAccessor(this, 0));
                        }
                        return;
                    }
                    LoginBinding locBinding10 = this.binding;
                    if (locBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ColorStateList list = ColorStateList.valueOf(resolveColor(2131099717));
                    ((MaterialCheckBox) locBinding10.privacyCheckbox).setButtonTintList(list);
                    AuthVM vm2 = getAuthViewModel();
                    LoginBinding locBinding11 = this.binding;
                    if (locBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The country is sent as the chosen country's phone code, not its shown name.
                    String country = this.countryCode;
                    LoginBinding locBinding12 = this.binding;
                    if (locBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The number is sent as the field's current text, and this method performs no
                    // check on it.
                    vm2.requestOtp(country, String.valueOf(((AppEditText) locBinding12.mobileEdit).getText()), null,
                            null, null, new WeakReference<>(getActivity()));
                    break;
                }
                case 2131362572:
                    ViewUtils.openUrl(getContext(), "https://privacy-policy.example/");
                    break;
            }
        } catch (Throwable th) {
            throw rethrowChecked(th);
        }
    }

    /**
     * Checks each required view id in turn through a_2.q and stops at the first null. id always
     * holds the id being tried, so the exception below names it: if the error text is missing, id
     * is 2131362561 and that resource's name goes into the message.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = 2131362558;
        ImageView countryFlag = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362558);
        if (countryFlag != null) {
            id = 2131362559;
            AppTextView countryText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362559);
            if (countryText != null) {
                id = 2131362561;
                AppTextView errorText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362561);
                if (errorText != null) {
                    id = 2131362562;
                    LottieAnimationView loadAnimation = (LottieAnimationView) android.support.v4.media.session.a_2.q(view, 2131362562);
                    if (loadAnimation != null) {
                        id = 2131362563;
                        MaterialButton gmailButton = (MaterialButton) android.support.v4.media.session.a_2.q(view, 2131362563);
                        if (gmailButton != null) {
                            id = 2131362564;
                            LinearLayout mobileLayout = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362564);
                            if (mobileLayout != null) {
                                id = 2131362565;
                                // The two ids 2131362565 and 2131362566 must resolve to a view,
                                // but those views are not kept in binding.
                                if ((View) android.support.v4.media.session.a_2.q(view, 2131362565) != null) {
                                    id = 2131362566;
                                    if ((ImageView) android.support.v4.media.session.a_2.q(view, 2131362566) != null) {
                                        id = 2131362568;
                                        AppEditText mobileEdit = (AppEditText) android.support.v4.media.session.a_2.q(view, 2131362568);
                                        if (mobileEdit != null) {
                                            id = 2131362570;
                                            AppProgressButton nextButton = (AppProgressButton) android.support.v4.media.session.a_2.q(view, 2131362570);
                                            if (nextButton != null) {
                                                id = 2131362571;
                                                MaterialCheckBox privacyCheckbox = (MaterialCheckBox) android.support.v4.media.session.a_2.q(view, 2131362571);
                                                if (privacyCheckbox != null) {
                                                    id = 2131362572;
                                                    AppTextView privacyText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362572);
                                                    if (privacyText != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // binding is assigned before super.onViewCreated, so
                                                        // anything reached from the super call finds it
                                                        // already set.
                                                        this.binding = new LoginBinding(countryFlag, countryText, errorText, loadAnimation,
                                                                gmailButton, mobileLayout, mobileEdit, nextButton, privacyCheckbox, privacyText);
                                                        super.onViewCreated(view, savedInstanceState);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutId() {
        // This is the layout whose views onViewCreated expects to find by id.
        return 2131558522;
    }

    /**
     * Generic erasure makes the cast to T unchecked, so the original Throwable is thrown as it is,
     * without wrapping. The declared RuntimeException return type lets callers write throw
     * rethrowChecked(th), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable th) throws T {
        throw (T) th;
    }
}
