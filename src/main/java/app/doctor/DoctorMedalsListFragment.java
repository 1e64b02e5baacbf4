/*
 * Shows a doctor's medal history in a pull-to-refresh list. The constructor sets up a lazily
 * created DoctorMedalsListHistoryVM and a lazily read "doc_id" argument. onPreCreate asks the view
 * model to load history for that id, onPostCreate observes its medalsHistory LiveData, and
 * onViewReady binds the views, wires the back image and the refresh gesture, and installs an
 * ItemAdapter on the RecyclerView. Each medalsHistory update goes to MedalsUiLambda kind 1, which
 * reads binding, so binding must be set by onViewReady before the first update arrives or that
 * read throws.
 */
package app.doctor;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import K3.ItemAdapter;
import app.args.ArgumentLambda;
import app.callbacks.ObserverFunctionAdapter;
import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.refresh.RefreshListener;
import app.ui.util.UiHelpers;
import app.views.ClinicListBinding;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.doctor.DoctorMedalsListHistoryVM;

public final class DoctorMedalsListFragment extends HomeFragmentInjector implements View.OnClickListener {
    /**
     * Set in onViewReady and read there and by MedalsUiLambda; each read while it is still null
     * throws UninitializedPropertyAccessException.
     */
    public ClinicListBinding binding;
    /**
     * Created on the first getValue(); the lazy keeps that instance, so loadHistory in onPreCreate
     * and the medalsHistory observer in onPostCreate work on the same view model.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * Reads the "doc_id" argument on first access; the value may be null, which onPreCreate
     * handles.
     */
    public final kotlin.Lazy docId;

    public DoctorMedalsListFragment() {
        LazyProviderFunction ownerProducer = new LazyProviderFunction(this, 7);
        // The owner producer is wrapped in a second lazy, and every provider passed on the next
        // line reads this same lazyState.
        kotlin.Lazy lazyState = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 8));
        // The view-model class, the two store-side lambdas and the factory provider all share
        // lazyState, so they resolve one owner.
        this.viewModel = UiHelpers.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DoctorMedalsListHistoryVM.class), new OwnerStoreLambda(lazyState, 9), new OwnerStoreLambda(lazyState, 10), new ViewModelFactoryProvider(this, lazyState, 0));
        this.docId = UiHelpers.lazyValue(new ArgumentLambda(25, this, "doc_id"));
    }

    @Override
    public final int getLayoutId() {
        return 2131558537;
    }

    @Override
    public final void onPostCreate() {
        ((DoctorMedalsListHistoryVM) this.viewModel.getValue()).medalsHistory.observe(this, new ObserverFunctionAdapter(7, new MedalsUiLambda(this, 1)));
    }

    /**
     * The doc id goes through UiHelpers.stringOrDefault with "" as the default, so loadHistory is
     * never handed the raw null from a missing argument.
     */
    @Override
    public final void onPreCreate() {
        ((DoctorMedalsListHistoryVM) this.viewModel.getValue()).loadHistory(UiHelpers.stringOrDefault((String) this.docId.getValue(), ""));
    }

    @Override
    public final void onViewReady() {
        // All four lookups use this root view and each result is checked for null before the next
        // lookup runs.
        View requireView = requireView();
        // i always holds the id of the lookup in progress, so the exception at the end names
        // whichever required view came back null.
        int i = 2131362599;
        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.q(requireView, 2131362599);
        if (imageView != null) {
            i = 2131362601;
            RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.q(requireView, 2131362601);
            if (recyclerView != null) {
                i = 2131362602;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) android.support.v4.media.session.a_2.q(requireView, 2131362602);
                if (swipeRefreshLayout != null) {
                    i = 2131362603;
                    // This lookup is only checked for presence; its result is not stored in the
                    // binding.
                    if (((AppTextView) android.support.v4.media.session.a_2.q(requireView, 2131362603)) != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) requireView;
                        this.binding = new ClinicListBinding(imageView, recyclerView, swipeRefreshLayout, 21);
                        // The fragment itself handles the back image's clicks; see onClick.
                        imageView.setOnClickListener(this);
                        ClinicListBinding clinicListBinding = this.binding;
                        if (clinicListBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) clinicListBinding.refreshLayout).setOnRefreshListener(new RefreshListener(this, 28));
                        ClinicListBinding clinicListBinding2 = this.binding;
                        if (clinicListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // ListItemBinder, built with this fragment, becomes the adapter's
                        // createHolder before the adapter is attached to the RecyclerView.
                        ListItemBinder listItemBinder = new ListItemBinder(this);
                        ItemAdapter itemAdapter = new ItemAdapter();
                        itemAdapter.createHolder = listItemBinder;
                        ((RecyclerView) clinicListBinding2.recyclerView).setAdapter(itemAdapter);
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message carries the resource name of id i,
        // e.g. the RecyclerView's id if only that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i)));
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the image wired in onViewReady reacts; with no activity attached, getActivity() is
        // null and the click does nothing.
        if (view.getId() == 2131362599) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
