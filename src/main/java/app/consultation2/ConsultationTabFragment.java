/*
 * Shows a tabbed list of consultations: three buttons tagged 1 to 3 select a tab, and a
 * RecyclerView lists ConsultationUi items through an adapter that also receives this fragment as
 * its itemConfig. The invoke method opens ContainerActivity for a given item. Two view models are
 * resolved lazily, ConsultationTabVM for items, selected tab and state, and LandingVM for a doctor
 * message count, and their LiveData are observed in onPostCreate. onPreCreate picks tab 1 when
 * none is set, and tab changes are launched as a coroutine in the view model's scope.
 * onViewCreated must assign the binding before onViewReady uses it, since onViewReady throws
 * otherwise.
 */
package app.consultation2;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.callbacks.ContainerIntentSetup;
import app.callbacks.LayoutListener;
import app.callbacks.ObserverFunctionAdapter;
import app.callbacks2.DispatchLambda;
import app.consultation.ConsultationUi;
import com.google.android.material.badge.BadgeDrawable;
import app.read.options.ViewUtils;
import app.refresh.RefreshListener;
import app.tasks.ConsultationTabDelayCoroutineKt;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.UiHelpers;
import androidx.lifecycle.ViewModelLazy;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM;
import com.solletor.tabibipatients.ui.vm.LandingVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ConsultationTabFragment extends ComponentFragmentBase implements Function4, View.OnClickListener {
    /**
     * Both view models are lazy: the constructor only builds the providers, and each instance is
     * created on its first getValue call.
     */
    public final ViewModelLazy consultationVm;
    public final ViewModelLazy landingVm;
    /**
     * Starts at -1, outside the 1 to 3 range used by the tab button tags.
     */
    public int selectedTab;
    public boolean pendingUpdate;
    public ListScreenViewBinding binding;
    /**
     * Null until onViewReady creates it.
     */
    public BadgeDrawable progressDrawable;

    public ConsultationTabFragment() {
        FragmentAccessor consultationOwner = new FragmentAccessor(this, 1);
        Lazy lazyInitializer = UiHelpers.createLazyState(new LazyProviderFunction(consultationOwner, 3));
        this.consultationVm = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsultationTabVM.class), new OwnerStoreLambda(lazyInitializer, 3), new OwnerStoreLambda(lazyInitializer, 4), new ViewModelFactoryProvider(this, lazyInitializer, 0));
        FragmentAccessor landingOwner = new FragmentAccessor(this, 2);
        lazyInitializer = UiHelpers.createLazyState(new LazyProviderFunction(landingOwner, 4));
        this.landingVm = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LandingVM.class), new OwnerStoreLambda(lazyInitializer, 5), new OwnerStoreLambda(lazyInitializer, 6), new ViewModelFactoryProvider(this, lazyInitializer, 1));
        this.selectedTab = -1;
    }

    public final ConsultationTabVM getConsultationVm() {
        return (ConsultationTabVM) this.consultationVm.getValue();
    }

    @Override
    public final Object invoke(Object view, Object position, Object model, Object viewType) {
        // Called with view, position, model and view type; view and model must be non-null, and a
        // position that is not a Number fails the cast.
        View itemView = (View) view;
        ((Number) position).intValue();
        ConsultationUi item = (ConsultationUi) model;
        String tag = (String) viewType;
        Intrinsics.checkNotNullParameter(itemView, "view");
        Intrinsics.checkNotNullParameter(item, "model");
        itemView.getId();
        // Opens ContainerActivity with a ContainerIntentSetup built from the item and the value 8.
        startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(item, 8));
        return Unit.INSTANCE;
    }

    @Override
    public final void onPostCreate() {
        // Each observer uses the fragment itself as lifecycle owner, so delivery follows the
        // fragment's lifecycle rather than its view's; the SymptomFormObserver kinds 2, 1 and 0
        // pick the handler for items, selected tab and state.
        this.getConsultationVm().items.observe(
                this,
                new SymptomFormObserver(this, 2)
        );
        this.getConsultationVm().selectedTab.observe(
                this,
                new SymptomFormObserver(this, 1)
        );
        this.getConsultationVm().state.observe(
                this,
                new SymptomFormObserver(this, 0)
        );
        // The LandingVM message count is observed through an ObserverFunctionAdapter wrapping
        // DispatchLambda kind 11.
        LiveData events = ((LandingVM) this.landingVm.getValue()).doctorMessageCount;
        DispatchLambda dispatch = new DispatchLambda(this, 11);
        events.observe(this, new ObserverFunctionAdapter(5, dispatch));
    }

    @Override
    public final void onViewReady() {
        ListScreenViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // One typeface loaded from a resource is applied to all three tab buttons.
            Typeface typeface = UiHelpers.loadTypefaceFromResource(this.getContext(), 2131886450);
            MaterialButton ratingBar = (MaterialButton) binding.ratingBar;
            ratingBar.setTypeface(typeface);
            MaterialButton searchView = (MaterialButton) binding.searchView;
            searchView.setTypeface(typeface);
            MaterialButton headerImage = (MaterialButton) binding.headerImage;
            headerImage.setTypeface(typeface);
            View subtitleText = binding.subtitleText;
            // Alpha is set back to 0 before animating to 1, so the subtitle fades in every time
            // this runs.
            subtitleText.setAlpha(0.0F);
            subtitleText.animate().alpha(1.0F).start();
            String firstTitle = this.getString(2131886752);
            Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(...)");
            String secondTitle = this.getString(2131886772);
            Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(...)");
            String thirdTitle = this.getString(2131886781);
            Intrinsics.checkNotNullExpressionValue(thirdTitle, "getString(...)");
            RecyclerView recyclerView = binding.recyclerView;
            ViewUtils.updateMargins(recyclerView, 0, 0, 0, 0, (int) UiHelpers.dpToPx(8.0F), 31);
            // The titles reach ItemBinder in the order second, third, first, together with the
            // fragment and its binding.
            ItemAdapter adapter = new ItemAdapter(2131558456, new ItemBinder(this, binding, secondTitle, thirdTitle, firstTitle, 0));
            adapter.itemConfig = this;
            recyclerView.setAdapter(adapter);
            LinearIndicatorView bannerView = (LinearIndicatorView) binding.bannerView;
            bannerView.setIndicatorGravity(80);
            bannerView.setCallback(new FragmentAccessor(this, 0));
            RefreshListener refreshListener = new RefreshListener(this, 27);
            binding.refreshLayout.setOnRefreshListener(refreshListener);
            ratingBar.setOnClickListener(this);
            searchView.setOnClickListener(this);
            headerImage.setOnClickListener(this);
            // onClick turns these tags into the tab index through toString and toIntOrNull, so
            // they must stay values whose text is a whole number.
            ratingBar.setTag(1);
            searchView.setTag(2);
            headerImage.setTag(3);
            BadgeDrawable spinner = BadgeDrawable.create(this.requireContext());
            this.progressDrawable = spinner;
            // The badge sits 70 px in from the tab button's end and 30 px down from its top.
            spinner.setHorizontalOffset(70);
            BadgeDrawable strokeDrawable = this.progressDrawable;
            if (strokeDrawable != null) {
                strokeDrawable.setVerticalOffset(30);
            }

            Drawable visibleDrawable = this.progressDrawable;
            if (visibleDrawable != null) {
                visibleDrawable.setVisible(true, false);
            }

            ViewGroup cardView = binding.cardView;
            cardView.setClipChildren(false);
            cardView.setClipToPadding(false);
            // IntRef starts at 0 and is held by the layout listener, so its value persists between
            // global layout passes.
            Ref.IntRef layoutRef = new Ref.IntRef();
            searchView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(layoutRef, binding, this, 2));
        }
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Only clicks from views with one of these three ids are handled; any other view does
        // nothing.
        if (id == 2131362746 || id == 2131362810 || id == 2131362096) {
            // All three buttons are deselected before the clicked view is selected, so only it
            // stays selected among them.
            ListScreenViewBinding bind = this.binding;
            if (bind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) bind.ratingBar).setSelected(false);
            ListScreenViewBinding bind1 = this.binding;
            if (bind1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) bind1.searchView).setSelected(false);
            ListScreenViewBinding bind2 = this.binding;
            if (bind2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) bind2.headerImage).setSelected(false);
            v.setSelected(true);
            ConsultationTabVM vm = getConsultationVm();
            Object tag = v.getTag();
            String obj;
            Integer tabIndex;
            // A tag that is null or not numeric gives a null tabIndex; tag 2, for example, becomes
            // "2" and then 2.
            if (tag != null && (obj = tag.toString()) != null) {
                tabIndex = StringsKt.toIntOrNull(obj);
            } else {
                tabIndex = null;
            }
            // Nothing is launched when the parsed index equals the current selectedTab value, so
            // clicking the active tab again does no work.
            if (!Intrinsics.areEqual(tabIndex, vm.selectedTab.getValue())) {
                // switch the tab inside the view model's coroutine scope
                BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationTabDelayCoroutineKt.consultationTabDelayCoroutine(vm, tabIndex, (Continuation) cont));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Assigned before the superclass call, so any hook reached from it finds the binding set;
        // onViewReady, for one, throws when it is null.
        this.binding = ListScreenViewBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onPreCreate() {
        // Defaults to tab 1 only when no tab is selected yet; an existing selection is left as it
        // is.
        if ((Integer) getConsultationVm().selectedTab.getValue() == null) {
            ConsultationTabVM vm = getConsultationVm();
            Integer tabIndex = 1;
            if (!Intrinsics.areEqual(tabIndex, vm.selectedTab.getValue())) {
                BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationTabDelayCoroutineKt.consultationTabDelayCoroutine(vm, tabIndex, (Continuation) cont));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558459;
    }
}
