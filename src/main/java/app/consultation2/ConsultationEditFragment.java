/*
 * Fragment built on CreateConsultationFragment that drives a second view model,
 * ConsultationEditVM, next to the base one. onPreCreate seeds that view model from one of two
 * lazily read JSON strings: a parsed ConsultationDetailUi is pushed in directly, and otherwise a
 * parsed ConsultationUi is handed to a ConsultationLoadTask. onViewCreated builds the
 * ClinicListBinding that onViewReady relies on, and onPostCreate subscribes five observers to the
 * edit view model. Audio action 4 and video playback fetch a remote attachment into a file in the
 * "consul" cache folder through ConsultationUploadTask when no usable local copy exists.
 */
package app.consultation2;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import java.io.File;
import java.util.List;

import app.binding.ClinicListBinding;
import app.callbacks.OwnerStoreProvider;
import app.consultation.Attachment;
import app.consultation.ConsultationUi;
import app.consultation.model.ConsultationDetailUi;
import lambdas.SwitchLambda;
import app.listeners.ClickDispatcher;
import app.read.options.ViewUtils;
import app.tasks.ConsultationUploadTask;
import app.tasks.ConsultationLoadTask;
import app.ui.binding.RecordingFormBinding;
import app.ui.util.UiHelpers;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConsultationEditFragment extends CreateConsultationFragment {
    /**
     * Set only in onViewCreated; onViewReady throws UninitializedPropertyAccessException if it
     * reads this while it is still null.
     */
    public ClinicListBinding binding;
    /**
     * Resolved on the first getViewModel2 call and scoped through the owner produced by the lazy
     * built in the constructor.
     */
    public final Lazy viewModel2;
    /**
     * Computed on the first getValue in onPreCreate and cast to a String there; a null or empty
     * string counts as absent.
     */
    public final Lazy detailsJson;
    public final Lazy modifiersJson;

    public ConsultationEditFragment() {
        ConsultationEditLambda ownerProducer = new ConsultationEditLambda(this, 2);
        Lazy ownerLazy = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 1));
        // OwnerStoreLambda index 0 is even, so it supplies the owner's default creation extras,
        // falling back to CreationExtras.Empty.
        this.viewModel2 = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsultationEditVM.class), new OwnerStoreProvider(ownerLazy, 29), new OwnerStoreLambda(ownerLazy, 0), new FragmentLambda(this, 3));
        SwitchLambda switchLambda = new SwitchLambda(25, this, "det_str");
        this.detailsJson = UiHelpers.lazyValue(switchLambda);
        // The same local is reused for the second key; each lazy keeps the SwitchLambda instance
        // it was given.
        switchLambda = new SwitchLambda(25, this, "mod_str");
        this.modifiersJson = UiHelpers.lazyValue(switchLambda);
    }

    @Override
    public final void handleAudioViewActions(int audioAction) {
        // Only actions 3 and 4 are handled here; every other action goes to the base class, and
        // these two never reach it.
        if (audioAction == 4) {
            Attachment attachment = getViewModel().callbackListener;
            // Nothing happens when no attachment is set.
            if (attachment == null) {
                return;
            }
            ConsultationEditVM viewModel22 = getViewModel2();
            // A null or empty url ends the action silently, and so does a url that yields no file
            // name.
            if (!UiHelpers.isEmptyOrNullString(attachment.url)) {
                // The remote file name decides the local path inside the "consul" folder.
                String fileName = ViewUtils.fileNameFromUrl(UiHelpers.stringOrDefault(attachment.url, ""));
                if (fileName != null) {
                    String localPath = ViewUtils.getCacheFile(viewModel22.getAppContext(), UiHelpers.stringOrDefault(fileName, ""), "consul").getPath();
                    // This task gets the loading LiveData, while openVideoPlayer passes audioState
                    // to the same task type.
                    BuildersKt.launch(viewModel22.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultationUploadTask(viewModel22, attachment, localPath, viewModel22.loading).run((Continuation) cont));
                }
            }
        } else if (audioAction == 3) {
            if (getViewModel().callbackListener == null) {
                return;
            }
            getViewModel2();
            System.out.println((Object) "------------------------------------------------------------requestRemoveSound---------------------------------------------------------");
        } else {
            super.handleAudioViewActions(audioAction);
        }
    }

    @Override
    public final void showLastTimeNotice() {
        showSnackbar(2131886320, 4000);
        // The delayed ConsultationEditLambda case 1 is scheduled with the same 4000 value that is
        // passed to showSnackbar.
        runDelayed(4000L, new ConsultationEditLambda(this, 1));
    }

    @Override
    public final void openVideoPlayer() {
        Attachment attachment = (Attachment) getViewModel().resultLiveData.getValue();
        if (attachment == null) {
            return;
        }
        String str = attachment.path;
        // The base player is used only when the attachment has a non-empty path and that file
        // exists on disk. Otherwise the remote copy is fetched into the cache, and
        // super.openVideoPlayer is not called in that branch.
        if (UiHelpers.isNotEmptyValue(str) && new File(UiHelpers.stringOrDefault(str, "")).exists()) {
            super.openVideoPlayer();
        } else {
            ConsultationEditVM consultationEditVM = getViewModel2();
            if (!UiHelpers.isEmptyOrNullString(attachment.url)) {
                String fileName = ViewUtils.fileNameFromUrl(UiHelpers.stringOrDefault(attachment.url, ""));
                if (fileName != null) {
                    String localPath = ViewUtils.getCacheFile(consultationEditVM.getAppContext(), UiHelpers.stringOrDefault(fileName, ""), "consul").getPath();
                    BuildersKt.launch(consultationEditVM.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultationUploadTask(consultationEditVM, attachment, localPath, consultationEditVM.audioState).run((Continuation) cont));
                }
            }
        }
    }

    public final ConsultationEditVM getViewModel2() {
        return (ConsultationEditVM) this.viewModel2.getValue();
    }

    @Override
    public final void onPostCreate() {
        super.onPostCreate();
        // Registered after super.onPostCreate, with the fragment as lifecycle owner;
        // ConsultationObserver indexes 0 to 4 pair with these five streams in the order listed.
        getViewModel2().consultationDetail.observe(this, new ConsultationObserver(this, 0));
        getViewModel2().message.observe(this, new ConsultationObserver(this, 1));
        getViewModel2().loading.observe(this, new ConsultationObserver(this, 2));
        getViewModel2().audioState.observe(this, new ConsultationObserver(this, 3));
        getViewModel2().messageEvent.observe(this, new ConsultationObserver(this, 4));
    }

    @Override
    public final void onViewReady() {
        // Read before super.onViewReady, so a missing binding throws before any base setup runs;
        // onViewCreated must already have set it.
        ClinicListBinding clinicListBinding = this.binding;
        if (clinicListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        super.onViewReady();
        ClinicListBinding indicatorBinding = this.binding;
        if (indicatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearIndicatorView) indicatorBinding.first).setIndicatorGravity(80);
        ClinicListBinding callbackBinding = this.binding;
        if (callbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConsultationEditLambda callback = new ConsultationEditLambda(this, 0);
        ((LinearIndicatorView) callbackBinding.first).setCallback(callback);
        // second holds the RecordingFormBinding stored by onViewCreated, which is why this cast
        // matches.
        RecordingFormBinding recordingFormBinding = (RecordingFormBinding) clinicListBinding.second;
        recordingFormBinding.submitButton.setOnClickListener(new ClickDispatcher(4, recordingFormBinding, this));
        recordingFormBinding.audioPlayer.disablePauseButton();
        recordingFormBinding.closeButton.disableInteraction();
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // missingId always names the lookup that failed. It starts at the indicator's id and moves
        // to the recording view's id only once the indicator is found, so the exception reports
        // the right resource.
        int missingId = 2131362115;
        LinearIndicatorView indicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(root, 2131362115);
        if (indicatorView != null) {
            missingId = 2131362262;
            View recordingView = android.support.v4.media.session.a_2.q(root, 2131362262);
            if (recordingView != null) {
                RecordingFormBinding recordingFormBindingBind = RecordingFormBinding.bind(recordingView);
                // The binding is assigned before super.onViewCreated, so any base-class code
                // started from there can already read it.
                this.binding = new ClinicListBinding(17, indicatorView, recordingFormBindingBind);
                super.onViewCreated(root, savedInstanceState);
                return;
            }
        }
        // Reached only when one of the lookups returns null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPreCreate() {
        super.onPreCreate();
        String value = (String) this.detailsJson.getValue();
        ConsultationDetailUi consultationDetailUi;
        // An empty string gives null without parsing. The TypeToken branch runs only if the target
        // class is a supertype of List; otherwise Gson parses straight into the class. Malformed
        // JSON makes Gson throw, and nothing here catches it.
        if (value != null) {
            consultationDetailUi = (ConsultationDetailUi) (UiHelpers.isEmptyOrNullString(value) ? null
                    : ConsultationDetailUi.class.isAssignableFrom(List.class)
                    ? new Gson().fromJson(value, TypeToken.get(ConsultationDetailUi.class).getType())
                    : new Gson().fromJson(value, ConsultationDetailUi.class));
        } else {
            consultationDetailUi = null;
        }
        // Details take priority: the modifiers string is read only when no details object was
        // parsed, and if neither parses, nothing is loaded.
        if (consultationDetailUi != null) {
            android.support.v4.media.session.a_2.H(getViewModel2().consultationDetail, consultationDetailUi);
        } else {
            String modifiersValue = (String) this.modifiersJson.getValue();
            ConsultationUi consultationUi;
            if (modifiersValue != null) {
                consultationUi = (ConsultationUi) (UiHelpers.isEmptyOrNullString(modifiersValue) ? null
                        : ConsultationUi.class.isAssignableFrom(List.class)
                        ? new Gson().fromJson(modifiersValue, TypeToken.get(ConsultationUi.class).getType())
                        : new Gson().fromJson(modifiersValue, ConsultationUi.class));
            } else {
                consultationUi = null;
            }
            if (consultationUi != null) {
                ConsultationEditVM consultationEditVM = getViewModel2();
                // consultationUi is assigned in two branches, so the lambda cannot capture it;
                // this final copy can.
                ConsultationUi loadKey = consultationUi;
                BuildersKt.launch(consultationEditVM.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultationLoadTask(consultationEditVM, loadKey).run((Continuation) cont));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558455;
    }
}
