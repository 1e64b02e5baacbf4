/*
 * Hosts a screen for picking a doctor to assign to a consultation. It shows an optional list of
 * clinics and a paged list of doctors that can be checked. onViewCreated builds the view holder,
 * onViewReady wires listeners and adapters, and onPostCreate subscribes to five view-model
 * streams. The confirm button finds the first checked doctor, returns it as JSON under "ca_data"
 * with result code -1 to a ContainerActivity host, and finishes that host. Every method that reads
 * binding depends on onViewCreated having assigned it first, and throws otherwise.
 */
package app.consultation.assign;


import app.lambdas.LambdaDispatcher;
import app.callbacks.ObserverFunctionAdapter;
import app.callbacks.ViewClickHandler;

import app.consultation2.ViewModelFactoryProvider;
import app.consultation2.ClinicBinder;
import app.consultation2.LazyProviderFunction;
import app.consultation.model.DoctorUi;
import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.article.MultiTypeDiffCallback;
import app.clinic.LandingListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import lambdas.LazyInitializer;
import app.media.DispatchObserver;
import app.clinic.DoctorItemInitializer;
import app.read.options.ViewUtils;
import app.selection.SelectableItem;
import app.injection.BaseFragment;
import app.ui.binding.ListViewHolder;
import app.ui.util.UiHelpers;
import androidx.lifecycle.ViewModelLazy;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.support.v4.media.session.a_2;

import java.util.Iterator;

public final class AssignToDoctorFragment extends HiltNoInjectFragment implements View.OnClickListener {

    /**
     * Assigned only in onViewCreated after every required child view passes its check; until then
     * any read throws an uninitialized-property exception.
     */
    public ListViewHolder binding;

    public final ViewModelLazy viewModel;
    public final Lazy title;

    public AssignToDoctorFragment() {
        // One lazy owner is shared by both owner lambdas and the factory provider, so all three
        // resolve against the same value, and that value is resolved only once.
        Lazy ownerLazy = UiHelpers.createLazyState(new LazyProviderFunction(new ClinicFragmentAction(this, 1), 27));
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsultationAssignToDoctorVM.class), new ViewModelOwnerLambda(ownerLazy, 1), new ViewModelOwnerLambda(ownerLazy, 2), new ViewModelFactoryProvider(this, ownerLazy, 0));
        // Resolved on first read with the key "tit_bu"; onViewReady casts the result to String and
        // uses it as the header text.
        this.title = UiHelpers.lazyValue(new LazyInitializer(25, this, "tit_bu"));
    }

    /**
     * The first call creates the view model through the lazy built in the constructor, and later
     * calls return that same instance.
     */
    public final ConsultationAssignToDoctorVM getViewModel() {
        return (ConsultationAssignToDoctorVM) this.viewModel.getValue();
    }

    @Override
    public final void onPostCreate() {
        // Each stream is observed with this fragment as lifecycle owner, so updates stop with its
        // lifecycle. Each stream gets its own ClinicScreenConsumer index from 0 to 4, wrapped in
        // an adapter of the same kind, 13.
        LiveData clinicsResult = this.getViewModel().clinics;
        ClinicScreenConsumer clinicsObserver = new ClinicScreenConsumer(this, 0);
        clinicsResult.observe(this, new ObserverFunctionAdapter(13, clinicsObserver));
        ConsultationAssignToDoctorVM vm = this.getViewModel();
        ClinicScreenConsumer doctorsObserver = new ClinicScreenConsumer(this, 1);
        ObserverFunctionAdapter doctorsAdapter = new ObserverFunctionAdapter(13, doctorsObserver);
        // The doctor paging stream uses index 1.
        vm.pagingFlow.observe(this, doctorsAdapter);
        LiveData nextDoctorsResult = this.getViewModel().listState;
        ClinicScreenConsumer nextDoctorsObserver = new ClinicScreenConsumer(this, 2);
        nextDoctorsResult.observe(this, new ObserverFunctionAdapter(13, nextDoctorsObserver));
        LiveData doctorSelected = this.getViewModel().assignState;
        ClinicScreenConsumer selectionObserver = new ClinicScreenConsumer(this, 3);
        doctorSelected.observe(this, new ObserverFunctionAdapter(13, selectionObserver));
        LiveData doctorsPage = this.getViewModel().selectedClinic;
        ClinicScreenConsumer pageObserver = new ClinicScreenConsumer(this, 4);
        doctorsPage.observe(this, new ObserverFunctionAdapter(13, pageObserver));
    }

    @Override
    public final int getLayoutId() {
        // Layout resource whose views onViewCreated binds by ID.
        return 2131558593;
    }

    @Override
    public final void onViewReady() {
        // The check guards against running before onViewCreated has set the holder.
        ListViewHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.backButton).setOnClickListener(this);
        ((FloatingActionButton) binding.fab).setOnClickListener(this);
        // A pull-to-refresh gesture goes to this listener.
        LandingListener refreshListener = new LandingListener(this, 1);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(refreshListener);
        LinearIndicatorView indicatorView = (LinearIndicatorView) binding.indicator;
        indicatorView.setIndicatorGravity(80);
        // Indicator events call back into this fragment through action 0.
        indicatorView.setCallback(new ClinicFragmentAction(this, 0));
        String titleText = (String) this.title.getValue();
        ((AppTextView) binding.titleView).setText(titleText);
        // Two theme colors are wrapped as tint lists and handed to the clinic item binder.
        ColorStateList primaryTint = ColorStateList.valueOf(this.resolveColor(2131099720));
        Intrinsics.checkNotNullExpressionValue(primaryTint, "valueOf(...)");
        ColorStateList secondaryTint = ColorStateList.valueOf(this.resolveColor(2131099709));
        Intrinsics.checkNotNullExpressionValue(secondaryTint, "valueOf(...)");
        // 8 dp is converted to pixels and used as both the start and end margin of the clinic
        // list. Top and bottom are passed as 0.
        int endSpacing = (int) UiHelpers.dpToPx(8.0F);
        int startSpacing = (int) UiHelpers.dpToPx(8.0F);
        RecyclerView clinicList = (RecyclerView) binding.recycler;
        ViewUtils.updateMargins(clinicList, startSpacing, 0, endSpacing, 0, 0, 58);
        ItemAdapter clinicAdapter = new ItemAdapter(2131558508, new ClinicBinder(primaryTint, secondaryTint, 1));
        // Clinic item clicks are routed to onClinicItemClicked, identified by name and JVM
        // signature, which takes the view, position, clinic model and a string.
        clinicAdapter.itemConfig = new ViewClickHandler(4, this, AssignToDoctorFragment.class, "onClinicItemClicked", "onClinicItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorProfileClinicUi;Ljava/lang/String;)V", 0, 28);
        clinicList.setAdapter(clinicAdapter);
        // Bundle.getBoolean returns false for an absent key, so the clinic list is hidden unless
        // "show_clin_s" is explicitly true.
        if (!this.ensureArguments().getBoolean("show_clin_s")) {
            ListViewHolder currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            UiHelpers.setGone((RecyclerView) currentBinding.recycler);
        }

        // Doctor rows are diffed and paged, so the list updates in place as pages arrive.
        MultiTypeDiffCallback diffCallback = new MultiTypeDiffCallback(4);
        PagedItemAdapter doctorAdapter = new PagedItemAdapter(diffCallback, 2131558452, new LambdaDispatcher(this, 20), DoctorItemInitializer.INSTANCE);
        // Doctor row clicks are routed to onDoctorItemClick, which receives the checkable wrapper
        // around the doctor.
        doctorAdapter.pagingSource = new ViewClickHandler(4, this, AssignToDoctorFragment.class, "onDoctorItemClick", "onDoctorItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/uidoctor/model/CheckableModel;Ljava/lang/String;)V", 0, 29);
        RecyclerView doctorList = (RecyclerView) binding.consulAssignRecycler;
        doctorList.setAdapter(doctorAdapter);
        // Data-change events on the doctor list are forwarded to an observer built from the view
        // holder.
        RecyclerView.Adapter adapter = (PagedItemAdapter) doctorList.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new DispatchObserver(new LazyProviderFunction(binding, 26)));
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The IDs match the confirm button and back button bound in onViewCreated; any other view
        // is ignored.
        switch (view.getId()) {
            case 2131362146: {
                ListViewHolder binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A missing adapter, a null current list or no checked row all leave
                // selectedDoctor null, and then the click does nothing.
                PagedItemAdapter adapter = (PagedItemAdapter) ((RecyclerView) binding.consulAssignRecycler).getAdapter();
                DoctorUi selectedDoctor;
                if (adapter != null) {
                    Iterable items = adapter.getCurrentList();
                    if (items != null) {
                        // First item the user has checked, if any.
                        Object checkedItem = null;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((SelectableItem) item).checked) {
                                checkedItem = item;
                                break;
                            }
                        }
                        SelectableItem selectable = (SelectableItem) checkedItem;
                        if (selectable != null) {
                            selectedDoctor = (DoctorUi) selectable.item;
                        } else {
                            selectedDoctor = null;
                        }
                    } else {
                        selectedDoctor = null;
                    }
                } else {
                    selectedDoctor = null;
                }

                if (selectedDoctor != null) {
                    Fragment parentFragment = this.getParentFragment();
                    // The parent fragment is tried as the host first, and the hosting activity is
                    // used only when the parent is not a ContainerActivity.
                    ContainerActivity host = (ContainerActivity) (!((Object) parentFragment instanceof ContainerActivity) ? null : (Object) parentFragment);
                    if (host != null) {
                        ContainerActivity containerActivity = (ContainerActivity) host;
                        // Result code -1 is RESULT_OK. The doctor is serialized to JSON so the
                        // caller can rebuild it from the "ca_data" extra.
                        containerActivity.setResult(-1, new Intent().putExtra("ca_data", UiHelpers.toJsonString(selectedDoctor)));
                        containerActivity.finish();
                    } else {
                        // If neither the parent nor the activity is a ContainerActivity, no result
                        // is set and nothing finishes.
                        FragmentActivity activity = this.getActivity();
                        ContainerActivity activityHost = (ContainerActivity) (activity instanceof ContainerActivity ? activity : null);
                        if (activityHost != null) {
                            ContainerActivity containerActivity = (ContainerActivity) activityHost;
                            containerActivity.setResult(-1, new Intent().putExtra("ca_data", UiHelpers.toJsonString(selectedDoctor)));
                            containerActivity.finish();
                        }
                    }
                }
                break;
            }
            case 2131362748: {
                Fragment parentFragment = this.getParentFragment();
                // A BaseFragment parent gets first chance at the back press, and its return value
                // is ignored. Only without one does the activity's default back handling run.
                BaseFragment backHandler = (BaseFragment) (parentFragment instanceof BaseFragment ? parentFragment : null);
                if (backHandler != null) {
                    backHandler.isBackHandled();
                } else {
                    ComponentActivity activity = this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            default:
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is set to each ID just before that ID's check, so the exception below names
        // the first required view whose result was null. For example, if the confirm button check
        // fails, the message names ID 2131362146.
        int missingId = 2131362143;
        RecyclerView clinicList = (RecyclerView) a_2.q(view, 2131362143);
        if (clinicList != null) {
            missingId = 2131362145;
            AppTextView messageView = (AppTextView) a_2.q(view, 2131362145);
            if (messageView != null) {
                missingId = 2131362146;
                FloatingActionButton confirmButton = (FloatingActionButton) a_2.q(view, 2131362146);
                if (confirmButton != null) {
                    missingId = 2131362147;
                    ProgressBar progressBar = (ProgressBar) a_2.q(view, 2131362147);
                    if (progressBar != null) {
                        missingId = 2131362148;
                        // This view and the app bar are only required to be present and are not
                        // kept in the holder.
                        if ((AppTextView) a_2.q(view, 2131362148) != null) {
                            missingId = 2131362149;
                            LinearIndicatorView indicatorView = (LinearIndicatorView) a_2.q(view, 2131362149);
                            if (indicatorView != null) {
                                missingId = 2131362150;
                                RecyclerView doctorList = (RecyclerView) a_2.q(view, 2131362150);
                                if (doctorList != null) {
                                    missingId = 2131362151;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) a_2.q(view, 2131362151);
                                    if (refreshLayout != null) {
                                        missingId = 2131362748;
                                        ImageView backButton = (ImageView) a_2.q(view, 2131362748);
                                        if (backButton != null) {
                                            missingId = 2131362749;
                                            AppTextView titleView = (AppTextView) a_2.q(view, 2131362749);
                                            if (titleView != null) {
                                                missingId = 2131362759;
                                                if ((AppBarLayout) a_2.q(view, 2131362759) != null) {
                                                    // The root view must be a CoordinatorLayout,
                                                    // otherwise this cast throws.
                                                    CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                    this.binding = new ListViewHolder(clinicList, messageView, confirmButton, progressBar, indicatorView, doctorList, refreshLayout, backButton, titleView);
                                                    // The superclass call runs only after the holder is
                                                    // assigned, so code it triggers can read binding.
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

        // The resource name, not the raw number, is put in the message to identify the failing
        // view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
