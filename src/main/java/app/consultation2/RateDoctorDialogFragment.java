/*
 * Shows a star rating dialog for a doctor and submits the rating through a Hilt-injected view
 * model. The doctor id, consultation id and doctor name come from the fragment arguments. An empty
 * doctor id closes the dialog early, and a name, when present, is added to the title. Submit
 * checks the stars and the comment, then launches a coroutine that sends them with the current
 * user. The view model's rating LiveData is observed to run onRated, and its last value decides
 * the Boolean passed to dismissListener when the dialog closes.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.snackbar.Snackbar;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth.SignInManager;
import app.consultation.model.UserModel;
import app.dialog.BaseDialogFragment;
import app.injection.ErrorEvent;
import app.injection.TaggedEvent;
import app.read.options.ViewUtils;
import app.tasks.RateDoctorSubmitCoroutineKt;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RateDoctorDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Built once by initComponentContext from the base context; getContext returns this wrapper
     * instead of the plain context.
     */
    public android.content.ContextWrapper componentContext;

    public boolean contextInjected;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated and null before the view exists, so onClick and the rating bar pulse
     * depend on the view having been created.
     */
    public RateDialogBinding binding;
    public final Lazy consultationId;
    public final Lazy docId;
    public final Lazy docName;
    /**
     * When set, it is called on dismiss with true if the last rating event was an ErrorEvent, and
     * false otherwise, including when no event arrived.
     */
    public Lambda dismissListener;
    /** Run once the rating is written (the consultation screen's afterRate). */
    public kotlin.jvm.functions.Function0 onRated;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads, so the entry point is fetched only by whichever overload
     * runs first.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    public RateDoctorDialogFragment() {
        super(R.layout.rate_dialog);
        // Kind 3 makes ArgumentReader return this fragment. As a result, the lazy owner read by
        // the store and extras producers (kinds 7 and 8) and by the factory provider is the dialog
        // itself.
        ArgumentReader ownerProducer = new ArgumentReader(this, 3);
        Lazy of = UiHelpers.createLazyState(ownerProducer);
        OwnerStoreLambda storeProducer = new OwnerStoreLambda(of, 7);
        OwnerStoreLambda extrasProducer = new OwnerStoreLambda(of, 8);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this, of, 0);
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RateDoctorDialogVM.class),
                storeProducer, extrasProducer, factoryProducer);
        this.docId = UiHelpers.lazyValue(new ArgumentReader(this, 1));
        this.consultationId = UiHelpers.lazyValue(new ArgumentReader(this, 0));
        this.docName = UiHelpers.lazyValue(new ArgumentReader(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The unlocked check skips the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and no injected-context flag this returns null, like a detached
        // fragment. Otherwise the Hilt wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory
                (this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAfterCreate() {
        ((RateDoctorDialogVM) this.viewModel.getValue()).ratingLiveData.observe(
                this, event -> {
                    new app.callbacks2.DispatchLambda(this, 12).invoke(event);
                    // The consultation screen's afterRate runs once the rating is written.
                    if (event instanceof ErrorEvent && onRated != null) {
                        onRated.invoke();
                    }
                });
    }

    @Override
    public final void onFirstViewCreated() {
        ((ImageView) this.binding.closeButton).setOnClickListener(this);
        ((AppProgressButton) this.binding.submitButton).setOnClickListener(this);
        // With a name present, the title becomes the rate_doc text, then ": ", then the name. With
        // no name, the layout's own title stays.
        if (UiHelpers.isNotEmptyValue((String) this.docName.getValue())) {
            String title = getString(R.string.rate_doc) + ": " + (String) this.docName.getValue();
            ((AppTextView) this.binding.titleView).setText(title);
        }
    }

    @Override
    public final void onBeforeCreate() {
        // Back presses and outside taps cannot close the dialog, so it closes only through dismiss
        // calls such as the close button. An empty doctor id dismisses it at once.
        setCancelable(false);
        if (UiHelpers.isEmptyOrNullString((String) this.docId.getValue())) {
            this.dismiss();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the generated component does not implement
            // RateDialogEntryPoint. getClass only makes the call fail on a null result.
            RateDialogEntryPoint entryPoint = (RateDialogEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int viewId = v.getId();
        if (viewId == R.id.closeButton) {
            this.dismiss();
        } else if (viewId == R.id.submitButton) {
            ((TextInputEditText) binding.commentInput).setError(null);
            // trim removes surrounding spaces, so a comment of only spaces counts as empty in the
            // checks below.
            String commentText = String.valueOf(((TextInputEditText) binding.commentInput).getText()).trim();
            float rating = ((AppCompatRatingBar) binding.ratingBar).getRating();
            if (rating == 0.0f) {
                // No stars chosen: pulse the rating bar instead of submitting.
                AppCompatRatingBar ratingBar = (AppCompatRatingBar) binding.ratingBar;
                // The bar grows to 1.1 over 110 ms. RatingBarAnimator kind 0 then shrinks it to
                // 0.9, and kind 1 returns it to 1.0, making a short pulse.
                ratingBar.animate().scaleX(1.1f).scaleY(1.1f).setDuration(110L).withEndAction(new RatingBarAnimator(this, 0)).start();
                return;
            }
            // Only ratings below five stars need a comment. At 5.0 the comment may be empty. At
            // 4.5, an empty comment shows dialog_require_comment and a 6-character comment shows
            // ten_length_comment. The empty check comes first so that the empty case gets its own
            // message.
            if (rating < 5.0f && UiHelpers.isEmptyValue(commentText)) {
                TextInputEditText textInputEditText = (TextInputEditText) binding.commentInput;
                textInputEditText.setError(getString(R.string.dialog_require_comment));
                return;
            }
            if (rating < 5.0f && commentText.length() < 10) {
                TextInputEditText textInputEditText2 = (TextInputEditText) binding.commentInput;
                textInputEditText2.setError(getString(R.string.ten_length_comment));
                return;
            }
            RateDoctorDialogVM doctorViewModel = (RateDoctorDialogVM) this.viewModel.getValue();
            // Missing ids are sent as empty strings rather than null, so the null checks below
            // never throw for them.
            String docIdValue = ViewUtils.orDefault((String) this.docId.getValue(), "");
            String consultValue = ViewUtils.orDefault((String) this.consultationId.getValue(), "");
            Intrinsics.checkNotNullParameter(commentText, "text");
            Intrinsics.checkNotNullParameter(docIdValue, "docId");
            Intrinsics.checkNotNullParameter(consultValue, "consulID");
            // The user model and uid are read when the tap happens and are captured by the
            // coroutine, along with the trimmed comment and the rating.
            UserModel userModel = ViewUtils.getCurrentUser(doctorViewModel.getApplication());
            doctorViewModel.auth.getClass();
            String userId = SignInManager.currentUserUid();
            // launch returns at once, so onClick does not wait for the submission.
            BuildersKt.launch(doctorViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RateDoctorSubmitCoroutineKt.rateDoctorSubmitCoroutine(
                    doctorViewModel,
                    userId,
                    userModel,
                    commentText, rating, docIdValue, consultValue, (Continuation) cont));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The listener runs after super.onDismiss. The value passed is true only when the latest
        // ratingLiveData value is an ErrorEvent.
        Lambda dismiss = this.dismissListener;
        if (dismiss != null) {
            TaggedEvent event = (TaggedEvent) ((RateDoctorDialogVM) this.viewModel.getValue()).ratingLiveData.getValue();
            ((Function1) dismiss).invoke(event != null && event instanceof ErrorEvent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into the Hilt context wrapper so that views inflated for this
        // dialog use that context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId follows the view being looked up, so the exception names the first required
        // view that was not found.
        int missingId;
        Intrinsics.checkNotNullParameter(view, "view");
        missingId = R.id.closeButton;
        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.q(view, R.id.closeButton);
        if (imageView != null) {
            missingId = R.id.titleView;
            AppTextView appTextView = (AppTextView) android.support.v4.media.session.a_2.q(view, R.id.titleView);
            if (appTextView != null) {
                missingId = R.id.ratingBar;
                AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) android.support.v4.media.session.a_2.q(view, R.id.ratingBar);
                if (appCompatRatingBar != null) {
                    missingId = R.id.submitButton;
                    AppProgressButton appProgressButton = (AppProgressButton) android.support.v4.media.session.a_2.q(view, R.id.submitButton);
                    if (appProgressButton != null) {
                        missingId = R.id.commentContainer;
                        TextInputLayout textInputLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, R.id.commentContainer);
                        if (textInputLayout != null) {
                            missingId = R.id.commentInput;
                            TextInputEditText textInputEditText = (TextInputEditText) android.support.v4.media.session.a_2.q(view, R.id.commentInput);
                            if (textInputEditText != null) {
                                missingId = R.id.validationLabel;
                                AppTextView appTextView3 = (AppTextView) android.support.v4.media.session.a_2.q(view, R.id.validationLabel);
                                // validationLabel and commentContainer must exist in the layout
                                // but are not kept in the binding.
                                if (appTextView3 != null) {
                                    this.binding = new RateDialogBinding(imageView, appTextView, appCompatRatingBar, appProgressButton, textInputEditText);
                                    // The binding is set before super.onViewCreated so that
                                    // anything it triggers sees a non-null binding.
                                    super.onViewCreated(view, savedInstanceState);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingResourceId = view.getResources().getResourceName(missingId);
        // For example, a layout without ratingBar fails with "Missing required view with ID: "
        // followed by that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; later calls keep the one already built.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = false;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // The stored wrapper's activity must be the one now attaching; otherwise checkState
        // receives false along with this message.
        ViewUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            RateDialogEntryPoint entryPoint = (RateDialogEntryPoint) this.generatedComponent();
            entryPoint.getClass();
        }
    }
}
