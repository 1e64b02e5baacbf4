/*
 * Runs a clinic sign-up form screen: it builds its view binding when the view is created, fills
 * fields from lazily read keyed values, watches the view model's LiveData streams, and turns
 * clicks into attachment, list-selection, country-picker or submit actions. onViewCreated must
 * have set `binding` before onViewReady, clearErrors or onClick run, since they all read the form
 * through getBinding() without a null check. On submit, onClick reads every input plus the view
 * model's current userState, pathEvent and accountState values, validates them, and launches the
 * booking job in the view model's coroutine scope. Fields shared across calls are
 * `attachmentPending` and `loadPending`, flags set from click handlers, and `countryDialog`, a
 * picker created on first use and reused afterwards.
 */
package app.clinic.form;

import lambdas.LazyInitializer;

import app.callbacks.ObserverFunctionAdapter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.binding.ClinicFormBinding;

import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;
import app.attach.GalleryMediaOption;

import app.ui.MultiLambda;

import app.ui.adapter2.ClinicSelectDialogFragment;

import app.ui.util.UiHelpers;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import app.injection.MessageEvent;

import app.consultation.Attachment;

import app.tasks.ConsultationBookJobKt;

import app.consultation2.OwnerStoreLambda;

import app.consultation2.ViewModelFactoryProvider;

import widgets.PickerDialogCallbacks;
import androidx.core.widget.NestedScrollView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;


import holders.ViewBindingHolder;

import handlers.OnItemSelectedLambda;


public class ClinicFormFragment extends HiltBaseFragment implements View.OnClickListener {

    /**
     * Holds the header image, the scroll view and the form binding; it is assigned only in
     * onViewCreated, after every required view has been found.
     */
    public ViewBindingHolder binding;
    /**
     * Resolves the AuthVM lazily; every read goes through getAuthVM(), so all handlers share one
     * view-model instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Lazy value built from a LazyInitializer keyed "mob_n"; unlike the four lazies below, it is
     * created in the constructor body, after the field initializers have run.
     */
    public final Lazy mobileArg;
    public final Lazy countryCodeArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "con_cod"));
    public final Lazy emailArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "em_n"));
    public final Lazy nameArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "nam_n"));
    public final Lazy avatarArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "ava_n"));
    /**
     * Created on the first click of the country code text and reused on later clicks, so listener
     * and language setup happen only once.
     */
    public CountryCodePicker countryDialog;
    /**
     * Set to false when an attach icon opens the attachment dialog, and to true when the preview
     * opens it because there is no image to show.
     */
    public final AtomicBoolean attachmentPending = new AtomicBoolean(false);
    /**
     * Set to true when the selection field is tapped while the option list is still empty, just
     * before the view model is asked to load its initial state.
     */
    public boolean loadPending;
    /**
     * Holds the job started in onPreCreate; it stays null when that launch is skipped.
     */
    public Job loadJob;

    /**
     * Walks up the parent chain recursively and returns the first ScrollView or NestedScrollView,
     * which may be the view itself. For example, an EditText inside a LinearLayout inside a
     * ScrollView returns the ScrollView after two steps. It returns null once a parent is not a
     * View, such as the view root, or when the view passed in is null.
     */
    public static View findScrollAncestor(View view) {
        if (view == null) return null;
        if (view instanceof ScrollView || view instanceof NestedScrollView) return view;
        ViewParent parent = view.getParent();
        return findScrollAncestor(parent instanceof View ? (View) parent : null);
    }

    /**
     * Builds the view-model lazy from one shared owner lazy, so both OwnerStoreLambda instances
     * and the factory provider read the same owner.
     */
    public ClinicFormFragment() {
        ReloadLambda reloadLambda = new ReloadLambda(this, 1);
        Lazy ownerLazy = UiHelpers.createLazyState(reloadLambda);
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthVM.class), new OwnerStoreLambda(ownerLazy, 17), new OwnerStoreLambda(ownerLazy, 18), new ViewModelFactoryProvider(this, ownerLazy, 0));
        this.mobileArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "mob_n"));
    }

    /**
     * Returns a fixed resource id; the value must stay in step with the layout whose child ids
     * onViewCreated looks up.
     */
    @Override
    public final int getLayoutId() {
        return 2131558501;
    }

    /**
     * Prepares the form once the binding exists: it clears old errors, attaches a reload callback
     * to the loading indicator, fills both name inputs from the same nameArg value, and wires
     * every clickable view to onClick.
     */
    @Override
    public void onViewReady() {
        ViewBindingHolder binding = getBinding();
        clearErrors();
        ClinicFormBinding clinicFormBinding = (ClinicFormBinding) binding.formBinding;
        clinicFormBinding.loadingIndicator.setCallback(new ReloadLambda(this, 0));
        clinicFormBinding.nameArInput.setText((String) nameArg.getValue());
        clinicFormBinding.nameEnInput.setText((String) nameArg.getValue());
        // When a mobile value is present, the phone field is locked and filled with it, and the
        // view model's countryCode is taken from countryCodeArg, or "" when that is null.
        if (UiHelpers.isNotEmptyValue((String) mobileArg.getValue())) {
            clinicFormBinding.phoneLayout.setEnabled(false);
            clinicFormBinding.phoneInput.setText((String) mobileArg.getValue());
            AuthVM authVM = getAuthVM();
            String stringOrDefault = UiHelpers.stringOrDefault((String) countryCodeArg.getValue(), "");
            authVM.countryCode = stringOrDefault;
        }
        // getContext() can be null if the fragment is detached; then no TelephonyManager is found
        // and the network country defaults to "".
        Context context = getContext();
        Object systemService = context != null ? context.getSystemService("phone") : null;
        TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        String stringOrDefault2 = UiHelpers.stringOrDefault(telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null, "");
        // Preselects the country whose code matches the network country
        Iterator it2 = CCPCountry.getLibraryMasterCountryList(getContext(), CountryCodePicker.Language.ARABIC).iterator();
        // The search stops at the first country whose name code matches the network ISO code,
        // ignoring case. For example, a network ISO of "eg" matches the name code "EG", and that
        // country's phone code is shown. If nothing matches, country stays null and the text is
        // set to null.
        CCPCountry country;
        while (true) {
            if (!it2.hasNext()) {
                country = null;
                break;
            }
            country = (CCPCountry) it2.next();
            if (StringsKt.equals(country.getNameCode(), stringOrDefault2, true)) {
                break;
            }
        }
        clinicFormBinding.countryCodeText.setText(country != null ? country.getPhoneCode() : null);
        // All nine views below share this fragment as their listener; onClick tells them apart by
        // view id.
        clinicFormBinding.secondAttachIcon.setOnClickListener(this);
        clinicFormBinding.firstAttachIcon.setOnClickListener(this);
        clinicFormBinding.submitButton.setOnClickListener(this);
        clinicFormBinding.selectionLayout.setOnClickListener(this);
        clinicFormBinding.selectionInput.setOnClickListener(this);
        clinicFormBinding.attachmentPreview.setOnClickListener(this);
        clinicFormBinding.attachmentNameText.setOnClickListener(this);
        clinicFormBinding.removeAttachmentIcon.setOnClickListener(this);
        clinicFormBinding.countryCodeText.setOnClickListener(this);
    }

    /**
     * Clears the error text on the six validated text layouts and hides the attachment border. It
     * reads getBinding() each time, so it must not run before onViewCreated.
     */
    public final void clearErrors() {
        ((ClinicFormBinding) getBinding().formBinding).nameArLayout.setError("");
        ((ClinicFormBinding) getBinding().formBinding).nameEnLayout.setError("");
        ((ClinicFormBinding) getBinding().formBinding).clinicPhoneLayout.setError("");
        ((ClinicFormBinding) getBinding().formBinding).experienceLayout.setError("");
        ((ClinicFormBinding) getBinding().formBinding).qualificationLayout.setError("");
        ((ClinicFormBinding) getBinding().formBinding).selectionLayout.setError("");
        // The stroke is reset only when the background is a GradientDrawable; any other or missing
        // background is left alone.
        Drawable background = ((ClinicFormBinding) getBinding().formBinding).attachmentContainer.getBackground();
        if (!(background instanceof GradientDrawable)) {
            background = null;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) background;
        if (gradientDrawable != null) {
            // A width of 0 removes the visible border that can mark the attachment box as invalid.
            gradientDrawable.setStroke(0, 0);
        }
    }

    /**
     * Returns the holder without a null check; it is null until onViewCreated has finished.
     */
    public final ViewBindingHolder getBinding() {
        return this.binding;
    }

    /**
     * Each call reads the same lazily created AuthVM, so repeated calls do not create new view
     * models.
     */
    public final AuthVM getAuthVM() {
        return (AuthVM) viewModel.getValue();
    }

    /**
     * Subscribes five handlers with the fragment as lifecycle owner, so they receive updates only
     * while the fragment is at least started and are removed when it is destroyed.
     */
    @Override
    public final void onPostCreate() {
        getAuthVM().loginState.observe(this, new ObserverFunctionAdapter(16, new ClinicListLambda(this, 0)));
        getAuthVM().userState.observe(this, new ObserverFunctionAdapter(16, new ClinicListLambda(this, 1)));
        getAuthVM().pathEvent.observe(this, new ClinicSearchObserver(this, 0));
        getAuthVM().inputError.observe(this, new ClinicSearchObserver(this, 1));
        getAuthVM().accountState.observe(this, new ClinicSearchObserver(this, 2));
    }

    /**
     * Calls registerListener first, then may start a one-time load when an avatar value was
     * supplied.
     */
    @Override
    public final void onPreCreate() {
        registerListener();
        if (UiHelpers.isNotEmptyValue((String) avatarArg.getValue())) {
            CharSequence charSequence = (CharSequence) getAuthVM().pathEvent.getValue();
            // The load starts only while pathEvent holds no text (null or length 0), so a value
            // the view model already has is not loaded again.
            if (charSequence == null || charSequence.length() == 0) {
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
                kotlin.jvm.functions.Function2 lambda = (s, cont) -> PendingLoadLambdaKt.pendingLoad(this, (kotlin.coroutines.Continuation) cont);
                // launchWhenCreated runs the block once the lifecycle reaches CREATED and suspends
                // it while below that state; the job is kept in loadJob.
                this.loadJob = scope.launchWhenCreated(lambda);
            }
        }
    }

    /**
     * Builds the binding by looking up each required view in a fixed order. Before each lookup,
     * missingId or missingChildId is set to the id about to be checked, so the thrown exception
     * names the first view that came back null.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Top-level ids are looked up on the root view; the form's own children are looked up
        // inside `content` and tracked by missingChildId instead.
        int missingId = 2131362916;
        ImageView headerImage = (ImageView) a_2.q(view, 2131362916);
        if (headerImage != null) {
            missingId = 2131362921;
            ScrollView scrollView = (ScrollView) a_2.q(view, 2131362921);
            if (scrollView != null) {
                missingId = 2131363096;
                View content = a_2.q(view, 2131363096);
                if (content != null) {
                    // If header, scroll view and content are all found but a child is not, the
                    // exception at the end of the content branch is thrown, using the content's
                    // resources.
                    int missingChildId = 2131362787;
                    MaterialCheckBox checkBox = (MaterialCheckBox) a_2.q(content, 2131362787);
                    if (checkBox != null) {
                        missingChildId = 2131362914;
                        ImageView firstAttachIcon = (ImageView) a_2.q(content, 2131362914);
                        if (firstAttachIcon != null) {
                            missingChildId = 2131362915;
                            ImageView secondAttachIcon = (ImageView) a_2.q(content, 2131362915);
                            if (secondAttachIcon != null) {
                                missingChildId = 2131362920;
                                TextInputEditText clinicPhoneInput = (TextInputEditText) a_2.q(content, 2131362920);
                                if (clinicPhoneInput != null) {
                                    missingChildId = 2131362926;
                                    TextInputEditText experienceInput = (TextInputEditText) a_2.q(content, 2131362926);
                                    if (experienceInput != null) {
                                        missingChildId = 2131362927;
                                        TextInputEditText otherInfoInput = (TextInputEditText) a_2.q(content, 2131362927);
                                        if (otherInfoInput != null) {
                                            missingChildId = 2131362930;
                                            TextInputEditText nameEnInput = (TextInputEditText) a_2.q(content, 2131362930);
                                            if (nameEnInput != null) {
                                                missingChildId = 2131362931;
                                                TextInputEditText nameArInput = (TextInputEditText) a_2.q(content, 2131362931);
                                                if (nameArInput != null) {
                                                    missingChildId = 2131362932;
                                                    RadioButtonsGroup genderGroup = (RadioButtonsGroup) a_2.q(content, 2131362932);
                                                    if (genderGroup != null) {
                                                        missingChildId = 2131362938;
                                                        ImageView attachmentPreview = (ImageView) a_2.q(content, 2131362938);
                                                        if (attachmentPreview != null) {
                                                            missingChildId = 2131362939;
                                                            AppTextView attachmentNameText = (AppTextView) a_2.q(content, 2131362939);
                                                            if (attachmentNameText != null) {
                                                                missingChildId = 2131362940;
                                                                LinearLayout attachmentContainer = (LinearLayout) a_2.q(content, 2131362940);
                                                                if (attachmentContainer != null) {
                                                                    missingChildId = 2131362941;
                                                                    ImageView removeAttachmentIcon = (ImageView) a_2.q(content, 2131362941);
                                                                    if (removeAttachmentIcon != null) {
                                                                        missingChildId = 2131362946;
                                                                        TextInputEditText phoneInput = (TextInputEditText) a_2.q(content, 2131362946);
                                                                        if (phoneInput != null) {
                                                                            missingChildId = 2131362950;
                                                                            TextInputEditText selectionInput = (TextInputEditText) a_2.q(content, 2131362950);
                                                                            if (selectionInput != null) {
                                                                                missingChildId = 2131362951;
                                                                                TextInputEditText qualificationInput = (TextInputEditText) a_2.q(content, 2131362951);
                                                                                if (qualificationInput != null) {
                                                                                    missingChildId = 2131362952;
                                                                                    AppProgressButton submitButton = (AppProgressButton) a_2.q(content, 2131362952);
                                                                                    if (submitButton != null) {
                                                                                        missingChildId = 2131362959;
                                                                                        TextInputEditText whatsAppPhoneInput = (TextInputEditText) a_2.q(content, 2131362959);
                                                                                        if (whatsAppPhoneInput != null) {
                                                                                            missingChildId = 2131362974;
                                                                                            // This view is only checked for presence; it is not
                                                                                            // passed to the form binding.
                                                                                            if ((LottieAnimationView) a_2.q(content, 2131362974) != null) {
                                                                                                missingChildId = 2131363097;
                                                                                                TextInputEditText addressInput = (TextInputEditText) a_2.q(content, 2131363097);
                                                                                                if (addressInput != null) {
                                                                                                    missingChildId = 2131363098;
                                                                                                    TextInputLayout addressLayout = (TextInputLayout) a_2.q(content, 2131363098); if (addressLayout != null) {
                                                                                                        missingChildId = 2131363102;
                                                                                                        TextInputLayout clinicPhoneLayout = (TextInputLayout) a_2.q(content, 2131363102);
                                                                                                        if (clinicPhoneLayout != null) {
                                                                                                            missingChildId = 2131363104;
                                                                                                            AppTextView labelText = (AppTextView) a_2.q(content, 2131363104);
                                                                                                            if (labelText != null) {
                                                                                                                missingChildId = 2131363105;
                                                                                                                TextInputLayout experienceLayout = (TextInputLayout) a_2.q(content, 2131363105);
                                                                                                                if (experienceLayout != null) {
                                                                                                                    missingChildId = 2131363106;
                                                                                                                    // Checked for presence only, like the one at the end
                                                                                                                    // of the chain.
                                                                                                                    if ((TextInputLayout) a_2.q(content, 2131363106) != null) {
                                                                                                                        missingChildId = 2131363107;
                                                                                                                        TextInputLayout nameEnLayout = (TextInputLayout) a_2.q(content, 2131363107);
                                                                                                                        if (nameEnLayout != null) {
                                                                                                                            missingChildId = 2131363108;
                                                                                                                            TextInputLayout nameArLayout = (TextInputLayout) a_2.q(content, 2131363108);
                                                                                                                            if (nameArLayout != null) {
                                                                                                                                missingChildId = 2131363114;
                                                                                                                                TextInputLayout phoneLayout = (TextInputLayout) a_2.q(content, 2131363114);
                                                                                                                                if (phoneLayout != null) {
                                                                                                                                    missingChildId = 2131363116;
                                                                                                                                    CircleIndicatorView loadingIndicator = (CircleIndicatorView) a_2.q(content, 2131363116);
                                                                                                                                    if (loadingIndicator != null) {
                                                                                                                                        missingChildId = 2131363117;
                                                                                                                                        TextInputLayout selectionLayout = (TextInputLayout) a_2.q(content, 2131363117);
                                                                                                                                        if (selectionLayout != null) {
                                                                                                                                            missingChildId = 2131363118;
                                                                                                                                            TextInputLayout qualificationLayout = (TextInputLayout) a_2.q(content, 2131363118);
                                                                                                                                            if (qualificationLayout != null) {
                                                                                                                                                missingChildId = 2131363121;
                                                                                                                                                AppTextView countryCodeText = (AppTextView) a_2.q(content, 2131363121);
                                                                                                                                                if (countryCodeText != null) {
                                                                                                                                                    missingChildId = 2131363122;
                                                                                                                                                    // After this last check passes, the binding is built
                                                                                                                                                    // and the method returns early, so neither throw
                                                                                                                                                    // below is reached.
                                                                                                                                                    if ((TextInputLayout) a_2.q(content, 2131363122) != null) {
                                                                                                                                                        LinearLayout linearLayout = (LinearLayout) content;
                                                                                                                                                        // The fee layout and fee input are looked up by
                                                                                                                                                        // resource name and passed as returned, without the
                                                                                                                                                        // null checks used for the other views.
                                                                                                                                                        ClinicFormBinding clinicFormBinding = new ClinicFormBinding(checkBox, firstAttachIcon, secondAttachIcon, clinicPhoneInput, experienceInput, otherInfoInput, nameEnInput, nameArInput, genderGroup, attachmentPreview, attachmentNameText, attachmentContainer, removeAttachmentIcon, phoneInput, selectionInput, qualificationInput, submitButton, whatsAppPhoneInput, addressInput, clinicPhoneLayout, labelText, experienceLayout, nameEnLayout, nameArLayout, phoneLayout, loadingIndicator, selectionLayout, qualificationLayout, countryCodeText, (TextInputLayout) a_2.q(content, com.solletor.tabibipatients.R.id.clinicFormFeeLayout), (TextInputEditText) a_2.q(content, com.solletor.tabibipatients.R.id.clinicFormFee), addressLayout);
                                                                                                                                                        // The root must be a CoordinatorLayout; any other
                                                                                                                                                        // root type makes this cast throw
                                                                                                                                                        // ClassCastException.
                                                                                                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                                                                                                        // The holder is assigned before super.onViewCreated
                                                                                                                                                        // runs, so anything that call triggers can already
                                                                                                                                                        // use getBinding().
                                                                                                                                                        this.binding = new ViewBindingHolder(headerImage, scrollView, clinicFormBinding, 27);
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
                    // getResourceName returns the full "package:type/entry" name, which makes the
                    // message point to the exact view in the layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId)));
                }
            }
        }
        // Reached when the header, scroll view or content lookup fails; missingId holds whichever
        // of the three was checked last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Forwards the result, together with a MultiLambda callback, after the base class has handled
     * it. getContext() is cast to ContextWrapper, so a null context is passed on as null.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Context context = getContext();
        MultiLambda multiLambda = new MultiLambda(this, 16);
        a_2.z(i, i2, intent, (ContextWrapper) context, multiLambda);
    }

    /**
     * Forwards the permission result and this fragment after the base handling; getActivity() may
     * be null if the fragment is detached.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        a_2.A(i, strArr, iArr, getActivity(), this);
    }

    /**
     * Opens a selection dialog for the given options: the list is stored as a JSON string under
     * "list", and the dialog's selection callback receives both this fragment and the dialog.
     */
    public final void showSelectionSheet(List<String> list) {
        ClinicSelectDialogFragment dialogFragment = new ClinicSelectDialogFragment();
        // A fresh Bundle is set first, so the getArguments() call below returns it and the null
        // check holds.
        dialogFragment.setArguments(new Bundle());
        Bundle arguments = dialogFragment.getArguments();
        if (arguments != null) {
            arguments.putString("list", UiHelpers.toJsonString(list));
        }
        OnItemSelectedLambda lambda = new OnItemSelectedLambda(5, this, dialogFragment);
        dialogFragment.onItemSelected = lambda;
        // Shown in the child fragment manager under the tag "se", so it is tied to this fragment's
        // lifecycle.
        dialogFragment.show(getChildFragmentManager(), "se");
    }

    /**
     * Starts the container activity, then finishAffinity closes this activity and the ones below
     * it in the task that share its affinity, so back does not return to the form.
     */
    public void openContainerAndFinish() {
        startActivityWith(ContainerActivity.class, null, new ContainerStartLambda(1, 1));
        Activity activity = getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Dispatches on the clicked view's id. Any throwable from the branches, including the checked
     * reflection exceptions from getDeclaredMethod and invoke, is caught and rethrown unchanged
     * through sneakyThrow.
     */
    @Override
    public final void onClick(View v) {
        try {
            int id = v.getId();
            GalleryMediaOption attachmentConfig = AttachmentConfig.IMAGE;
            GalleryMediaOption attachmentConfig2 = AttachmentConfig.FILE;
            // Both attach icons clear attachmentPending and open the attachment dialog with the
            // file option and the image option, under the tag "att".
            if (id == 2131362915 || id == 2131362914) {
                attachmentPending.set(false);
                final AttachmentDialog attachmentDialog = new AttachmentDialog(this, attachmentConfig2, attachmentConfig);
                FragmentManager fragmentManager = getChildFragmentManager();
                attachmentDialog.show(fragmentManager, "att");
            } else if (id == 2131362952) {
                clearErrors();
                // Works out a sign-in mode from the two keyed values: 1 when mobile is set and
                // email is empty, 2 when email is set and mobile is empty, otherwise -1. For
                // example, mobile "123" with email null gives 1; email "a@b" with mobile null
                // gives 2; both set gives -1.
                int i2 = (!UiHelpers.isNotEmptyValue((String) mobileArg.getValue()) || !UiHelpers.isEmptyOrNullString((String) emailArg.getValue())) ? (UiHelpers.isNotEmptyValue((String) emailArg.getValue()) && UiHelpers.isEmptyOrNullString((String) mobileArg.getValue())) ? 2 : -1 : 1;
                // userState may hold no Clinic yet; each clinic field then becomes "".
                Clinic clinic = (Clinic) getAuthVM().userState.getValue();
                AuthVM authVM = getAuthVM();
                String str = UiHelpers.stringOrDefault((String) getAuthVM().pathEvent.getValue(), "");
                String clinicId = UiHelpers.stringOrDefault(clinic != null ? clinic.getId() : null, "");
                String clinicNameAr = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
                String clinicNameEn = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
                String nameAr = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).nameArInput);
                String nameEn = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).nameEnInput);
                String phone = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).phoneInput);
                String countryCode = UiHelpers.stringOrDefault(getAuthVM().countryCode, "");
                String whatsAppPhone = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).whatsAppPhoneInput);
                // The shown country code is taken as displayed, without the trimming used for the
                // text inputs.
                String whatsAppCountryCode = ((ClinicFormBinding) getBinding().formBinding).countryCodeText.getText().toString();
                String clinicPhone = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).clinicPhoneInput);
                String email = UiHelpers.stringOrDefault((String) emailArg.getValue(), "");
                // True only when the group's selected id is exactly 1; any other id, including no
                // selection, gives false.
                boolean firstGenderSelected = ((ClinicFormBinding) getBinding().formBinding).genderGroup.getSelectedId() == 1;
                String address = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).addressInput);
                String qualification = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).qualificationInput);
                String experience = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).experienceInput);
                Attachment attachment = (Attachment) getAuthVM().accountState.getValue();
                String otherInfo = ViewUtils.getTrimmedText(((ClinicFormBinding) getBinding().formBinding).otherInfoInput);
                // Read once here and captured by the coroutine lambda below.
                String token = SignInManager.currentUserId();
                // Strips a leading "00" or "0" from the WhatsApp country code, otherwise adds a missing "+"
                if (StringsKt.startsWith(whatsAppCountryCode, "00", false)) {
                    // Because the branches are exclusive, a stripped code gets no "+": "0020"
                    // becomes "20", "020" becomes "20", "20" becomes "+20", and "+20" stays as it
                    // is.
                    whatsAppCountryCode = StringsKt.removePrefix(whatsAppCountryCode, "00");
                } else if (StringsKt.startsWith(whatsAppCountryCode, "0", false)) {
                    whatsAppCountryCode = StringsKt.removePrefix(whatsAppCountryCode, "0");
                } else if (UiHelpers.isNotEmptyValue(whatsAppCountryCode) && !StringsKt.startsWith(whatsAppCountryCode, "+", false)) {
                    whatsAppCountryCode = "+".concat(whatsAppCountryCode);
                }
                // The view model checks both names, the clinic id and the attachment; on failure
                // this handler does nothing more.
                if (authVM.isClinicFormValid(nameAr, nameEn, clinicId, attachment)) {
                    boolean whatsAppPhoneEmpty = UiHelpers.isEmptyOrNullString(whatsAppPhone);
                    MutableLiveData inputError = authVM.inputError;
                    // The WhatsApp number and its country code must both be non-empty; otherwise
                    // an input error with code 19 and empty text is posted.
                    if (!whatsAppPhoneEmpty && !UiHelpers.isEmptyOrNullString(whatsAppCountryCode)) {
                        // At least one of phone or email must be present; when both are empty, an
                        // error event with code 107 is posted instead of submitting.
                        if (UiHelpers.isEmptyOrNullString(phone) && UiHelpers.isEmptyOrNullString(email)) {
                            a_2.H(inputError, new MessageEvent("some thing went wrong", 107));
                        } else {
                            // Only a newly picked file that differs from the already uploaded one is sent
                            String attachmentPath;
                            // For example, path "b" with url "a" sends "b"; path equal to url, or
                            // an empty path, sends ""; no attachment at all sends null.
                            if (attachment != null) {
                                String url = attachment.path;
                                attachmentPath = UiHelpers.isNotEmptyValue(url) && !Objects.equals(url, attachment.url) ? url : "";
                            } else {
                                attachmentPath = null;
                            }
                            // Copies into finals for the lambda below; whatsAppCountryCode is
                            // reassigned above, so it cannot be captured directly.
                            final String licencePath = attachmentPath;
                            final String whatsAppCode = whatsAppCountryCode;
                            final int loginMethod = i2;
                            // Runs in the view model's scope, so the booking job is tied to the
                            // view model's lifetime rather than to this fragment's view. Its
                            // arguments are passed in the order consultationBookJob declares them.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(authVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, cont) -> ConsultationBookJobKt.consultationBookJob(authVM, token, str, clinicId, clinicNameAr, clinicNameEn, nameAr, nameEn, loginMethod, firstGenderSelected, phone, countryCode, whatsAppPhone, whatsAppCode, email, address, clinicPhone,
                                    qualification, experience, licencePath, otherInfo, (Continuation) cont));
                        }
                    } else {
                        a_2.H(inputError, new MessageEvent("", 19));
                    }
                }
            } else if (id == 2131363117 || id == 2131362950) {
                List<String> list = (List) getAuthVM().otpState.getValue();
                if (list != null && !list.isEmpty()) {
                    showSelectionSheet(list);
                } else {
                    loadPending = true;
                    getAuthVM().loadInitialState();
                }
            } else if (id == 2131362938 || id == 2131362939) {
                // The preview prefers path and falls back to url. If either has text, it
                // shows the image and returns. Only when both are empty does it open the picker,
                // with attachmentPending set to true.
                Attachment attachment = (Attachment) getAuthVM().accountState.getValue();
                // The same accountState value is read twice, once for path and once for url;
                // either may be null.
                String str2 = attachment != null ? attachment.path : null;
                Attachment attachment2 = (Attachment) getAuthVM().accountState.getValue();
                String str3 = attachment2 != null ? attachment2.url : null;
                // For example, a null path with url "u" gives "u", and when both are null the
                // result is "".
                String stringOrDefault = UiHelpers.stringOrDefault(str2, UiHelpers.stringOrDefault(str3, ""));
                // isNotBlank treats text that is only whitespace as empty, so such a value falls
                // through to the picker.
                if (ViewUtils.isNotBlank(stringOrDefault)) {
                    Activity activity = getActivity();
                    ImageView imageView = ((ClinicFormBinding) getBinding().formBinding).attachmentPreview;
                    ViewUtils.showImages(activity, kotlin.collections.CollectionsKt.listOf(UiHelpers.stringOrDefault(stringOrDefault, "")), imageView, 8);
                    return;
                }
                attachmentPending.set(true);
                final AttachmentDialog attachmentDialog2 = new AttachmentDialog(this, attachmentConfig2, attachmentConfig);
                // The dialog's settings are adjusted through the shared ContainerStartLambda
                // instance before the dialog is shown.
                ContainerStartLambda.instance.invoke(attachmentDialog2.settings);
                FragmentManager fragmentManager2 = getChildFragmentManager();
                AttachmentDialog.showIn(attachmentDialog2, fragmentManager2);
            } else if (id == 2131362941) {
                // Clearing replaces accountState with a new Attachment that has an empty first
                // value and image/jpeg type instead of setting it to null.
                a_2.H(getAuthVM().accountState, new Attachment(UiHelpers.stringOrDefault("", ""), "image/jpeg", "jpg", null, false, 40));
            } else if (id == 2131363121) {
                // The picker is built once and reused on later clicks.
                if (countryDialog == null) {
                    CountryCodePicker countryPicker = new CountryCodePicker(getContext());
                    countryDialog = countryPicker;
                    // Dialog events from the picker are reported to PickerDialogCallbacks,
                    // together with this fragment.
                    countryPicker.setDialogEventsListener(new PickerDialogCallbacks(this, 15));
                    Context requireContext2 = requireContext();
                    // The Arabic language is applied only when the current app language is "ar",
                    // ignoring case; otherwise the picker keeps its default.
                    if (UiHelpers.getCurrentLanguage(requireContext2).equalsIgnoreCase("ar")) {
                        // The picker's language setter is not public
                        Method declaredMethod = CountryCodePicker.class.getDeclaredMethod("setLanguageToApply", CountryCodePicker.Language.class);
                        // setAccessible lets the non-public method be called; if it is missing,
                        // the NoSuchMethodException is rethrown by the catch at the end of
                        // onClick.
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(countryDialog, CountryCodePicker.Language.ARABIC);
                    }
                }
                CountryCodePicker countryPicker2 = countryDialog;
                if (countryPicker2 != null) {
                    // Passing null opens the dialog without a target country code view.
                    countryPicker2.launchCountrySelectionDialog(null);
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is, and checked exceptions pass without being declared or wrapped.
        throw (T) thrown;
    }
}
