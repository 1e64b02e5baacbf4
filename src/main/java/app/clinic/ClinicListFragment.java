/*
 * Lists clinics in a RecyclerView. The constructor sets up a lazy ClinicListVM, and onViewCreated
 * binds the indicator and the recycler into ClinicListBinding. onViewReady adds margins and an
 * ItemAdapter whose item clicks go to onItemClick. onPreCreate launches ClinicListLoadTask in the
 * view model's scope, and onPostCreate subscribes ClinicListObserver kind 0 to the load state,
 * shown on the indicator, and kind 1 to the clinic list, which goes to the adapter.
 */
package app.clinic;

import K3.ItemAdapter;
import app.callbacks.ViewClickHandler;
import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.read.options.ViewUtils;
import app.tasks.ClinicListLoadTask;
import app.ui.util.UiHelpers;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.ClinicListVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClinicListFragment extends InjectableFragmentBaseList {
    /**
     * Set only in onViewCreated; the observers and onViewReady throw while it is null.
     */
    public ClinicListBinding binding;
    public final ViewModelLazy clinicListViewModel;

    public ClinicListFragment() {
        // Same owner, store and factory wiring as ClinicDetailFragment. The one createLazyState
        // instance is shared by the three lambdas below.
        LazyProviderFunction ownerProducer = new LazyProviderFunction(this, 13);
        Lazy createLazyState = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 14));
        this.clinicListViewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClinicListVM.class), new OwnerStoreLambda(createLazyState, 17), new OwnerStoreLambda(createLazyState, 18), new ViewModelFactoryProvider(this, createLazyState, 0));
    }

    @Override
    public final void onPostCreate() {
        // Both observers follow this fragment's lifecycle, so they get values only while it is
        // started.
        ViewModelLazy clinicListViewModel = this.clinicListViewModel;
        ((ClinicListVM) clinicListViewModel.getValue()).state.observe(this, new ClinicListObserver(this, 0));
        ((ClinicListVM) clinicListViewModel.getValue()).clinics.observe(this, new ClinicListObserver(this, 1));
    }

    @Override
    public final void onViewReady() {
        ClinicListBinding clinicListBinding = this.binding;
        // Before onViewCreated, binding is null and this throws.
        if (clinicListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The 15 dp and 5 dp margins are converted to pixels and truncated to int before they are
        // passed to updateMargins.
        int dpToPx = (int) UiHelpers.dpToPx(15.0f);
        int dpToPx2 = (int) UiHelpers.dpToPx(5.0f);
        RecyclerView recyclerView = (RecyclerView) clinicListBinding.recyclerView;
        ViewUtils.updateMargins(recyclerView, 0, 0, dpToPx2, dpToPx, 0, 51);
        // Each clinic row uses this item layout and is bound by ClinicItemBinder.
        ItemAdapter itemAdapter = new ItemAdapter(2131558508, ClinicItemBinder.clinicItemBinder);
        // A tap opens the clinic's detail (frag_c 8) with its extras.
        itemAdapter.itemConfig = new ViewClickHandler(4, this, ClinicListFragment.class, "onItemClick", "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Clinic;Ljava/lang/String;)V", 0, 21);
        // Until this runs, ClinicListObserver finds no adapter and drops any clinic list.
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each id is stored in i before its lookup, so the exception names the first missing view.
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        Intrinsics.checkNotNullParameter(view, "view");
        int i = 2131362090;
        LinearIndicatorView linearIndicatorView = (LinearIndicatorView) view.findViewById(2131362090);
        if (linearIndicatorView != null) {
            i = 2131362092;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362092);
            if (recyclerView != null) {
                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                this.binding = new ClinicListBinding(15, linearIndicatorView, recyclerView);
                super.onViewCreated(view, bundle);
                return;
            }
        }
        // Reached when either lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onPreCreate() {
        // With CoroutineStart.DEFAULT the task is scheduled at once in the view model's scope, and
        // each call to onPreCreate launches one more load.
        ClinicListVM clinicListVM = (ClinicListVM) this.clinicListViewModel.getValue();
        BuildersKt.launch(clinicListVM.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ClinicListLoadTask(clinicListVM).run((Continuation) cont));
    }

    @Override
    public final int getLayoutId() {
        // This layout must contain both ids looked up in onViewCreated.
        return 2131558444;
    }
}
