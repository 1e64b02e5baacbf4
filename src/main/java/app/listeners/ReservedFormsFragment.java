/*
 * Shows the list of reserved forms: a fragment that binds its views by hand, observes five
 * LiveData streams of ReservedFormsVM and routes clicks to dialogs whose handlers call back into
 * the same view model. onViewCreated must succeed first, because it sets binding, which
 * onViewReady reads to wire the indicator, the back and add buttons and the RecyclerView. Adding a
 * form opens a sheet handled by ReservedFormsDialogClickHandler kind 2. Reloading goes through
 * ReservedFormsLoadAction kind 0, which cancels the previous load job.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.injection.BaseFragment;

import K3.ItemAdapter;
import app.callbacks.ObserverFunctionAdapter;
import app.consultation2.OwnerStoreLambda;
import app.callbacks.ViewClickHandler;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.consultation2.ViewModelFactoryProvider;
import lambdas.LazyInitializer;
import app.ui.util.UiHelpers;

import android.support.v4.media.session.a_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ReservedFormsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on the first getValue; later reads return that same instance, so every caller shares
     * one view model.
     */
    public final ViewModelLazy viewModel;
    public final kotlin.Lazy bunPic;
    /**
     * Holds the latest add sheet built by onClick; each add click replaces it with a new instance.
     */
    public BaseDialogFragment actionSheet;
    public BaseDialogFragment dialog;
    /**
     * Set only in onViewCreated; onViewReady throws UninitializedPropertyAccessException if it is
     * still unset.
     */
    public ReservedFormsBinding binding;

    public ReservedFormsFragment() {
        // The view model is scoped to this fragment
        kotlin.Lazy ownerState = UiHelpers.createLazyState(new ReservedFormsLoadAction(this, 1));
        this.viewModel = UiHelpers.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReservedFormsVM.class),
                new OwnerStoreLambda(ownerState, 17),
                new OwnerStoreLambda(ownerState, 18),
                new ViewModelFactoryProvider(this, ownerState, 0));
        this.bunPic = UiHelpers.lazyValue(new LazyInitializer(25, this, "bun_pic"));
    }

    /** The screen's Hilt view-model factory (its Hilt base is missing): the activity's. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // factory can only be asked for after attachment.
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    public final ReservedFormsVM getViewModel() {
        // The first call creates the view model through the lazy; later calls return the same
        // object.
        return (ReservedFormsVM) this.viewModel.getValue();
    }

    @Override
    public final void onPostCreate() {
        // Each stream is observed with this fragment as lifecycle owner, so its observer is
        // removed when that lifecycle is destroyed. The four ProfileStateCallback kinds, 0 to 3,
        // are paired with the forms, loading, result and error streams in that order.
        LiveData formsLiveData = getViewModel().formsState;
        ProfileStateCallback formsCallback = new ProfileStateCallback(this, 0);
        formsLiveData.observe(this, new ObserverFunctionAdapter(3, formsCallback));

        LiveData loadingLiveData = getViewModel().loadingState;
        ProfileStateCallback loadingCallback = new ProfileStateCallback(this, 1);
        loadingLiveData.observe(this, new ObserverFunctionAdapter(3, loadingCallback));

        LiveData resultLiveData = getViewModel().resultState;
        ProfileStateCallback resultCallback = new ProfileStateCallback(this, 2);
        resultLiveData.observe(this, new ObserverFunctionAdapter(3, resultCallback));

        LiveData errorLiveData = getViewModel().errorState;
        ProfileStateCallback errorCallback = new ProfileStateCallback(this, 3);
        errorLiveData.observe(this, new ObserverFunctionAdapter(3, errorCallback));

        LiveData intentLiveData = getViewModel().intentState;
        // Intent events share one static ActivityIntentCallback instance rather than a callback
        // built per fragment.
        ActivityIntentCallback intentCallback = ActivityIntentCallback.instance;
        intentLiveData.observe(this, new ObserverFunctionAdapter(3, intentCallback));
    }

    @Override
    public final void onViewReady() {
        // Copied to a local and checked: reaching here before onViewCreated has set binding
        // throws.
        ReservedFormsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearIndicatorView indicator = (LinearIndicatorView) binding.i_2;
        indicator.setIndicatorGravity(80);
        // Kind 0 cancels any running load job and starts a fresh one each time the indicator
        // fires.
        indicator.setCallback(new ReservedFormsLoadAction(this, 0));

        ImageView backButton = (ImageView) binding.g;
        // Both buttons share onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);

        FloatingActionButton fab = (FloatingActionButton) binding.h;
        fab.setOnClickListener(this);

        ItemAdapter adapter = new ItemAdapter(R.layout.rv_reserved_forms, ChatController.RESERVED_FORM_ITEMS);
        // Item clicks are routed by name to onItemClick, which takes a View, an int, a
        // ReservedForms and a String, as the descriptor spells out.
        adapter.itemConfig = new ViewClickHandler(4, this, ReservedFormsFragment.class,
                "onItemClick",
                "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/uidoctor/model/ReservedForms;Ljava/lang/String;)V",
                0, 6);

        RecyclerView list = (RecyclerView) binding.k;
        list.setAdapter(adapter);
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.add_form_btn) {
            // A new sheet is built on every add click and kept in actionSheet; its handler is kind
            // 2 with a null form, since that branch never reads the form.
            PopupOptions options = new PopupOptions(false, 26);
            BaseDialogFragment sheet = new BaseDialogFragment(R.layout.modal_add_reserved_form);
            sheet.setConfig(options);
            sheet.configure(MessageClickListener.ADD_FORM_DIALOG);
            sheet.setClickListener(new ReservedFormsDialogClickHandler(this, null, 2));
            this.actionSheet = sheet;
            // Shown on the child fragment manager under the tag fc, so the sheet belongs to this
            // fragment rather than to the activity.
            sheet.show(getChildFragmentManager(), "fc");
        } else if (id == R.id.back_btn) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            // getActivity returns null once the fragment is detached; the back click is then
            // ignored.
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // viewId holds the id of the lookup in progress, so when a result is null the chain exits
        // with that id for the error message. For example, a missing forms_tv leaves viewId at
        // R.id.forms_tv.
        int viewId = R.id.back_btn;
        ImageView backButton = (ImageView) a_2.q(view, R.id.back_btn);
        if (backButton != null) {
            viewId = R.id.add_form_btn;
            FloatingActionButton fab = (FloatingActionButton) a_2.q(view, R.id.add_form_btn);
            if (fab != null) {
                viewId = R.id.forms_indicator;
                LinearIndicatorView indicator = (LinearIndicatorView) a_2.q(view, R.id.forms_indicator);
                if (indicator != null) {
                    viewId = R.id.forms_logo;
                    // forms_logo must be present, but it is not kept in the binding.
                    if ((AppTextView) a_2.q(view, R.id.forms_logo) != null) {
                        viewId = R.id.forms_tv;
                        AppTextView title = (AppTextView) a_2.q(view, R.id.forms_tv);
                        if (title != null) {
                            viewId = R.id.forms_rv;
                            RecyclerView list = (RecyclerView) a_2.q(view, R.id.forms_rv);
                            if (list != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // Binding is assigned before delegating to BaseFragment, so
                                // anything reached from that call already sees it set.
                                this.binding = new ReservedFormsBinding(backButton, fab, indicator,
                                        title, list);
                                super.onViewCreated(view, bundle);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // missing view.
        String resName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragments_reserved_forms;
    }
}
