/*
 * Lets the user send one consultation either to a whole clinic or to one doctor picked from a
 * paged list, and submits that choice through ConsultationAssignToDoctorVM. The consultation comes
 * in as JSON behind conMode and is parsed with Gson on each press of the assign button.
 * onViewCreated builds the binding that onViewReady, onClick and onSelectionChanged all read.
 * onViewReady wires the two lists, the mode radio group, refresh and retry, and onPostCreate
 * subscribes to the view model's LiveData. Validation errors and submission results both land in
 * assignState, which isBackHandled also reads to decide where back goes.
 */
package app.consultation2;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.solletor.tabibipatients.uidoctor.LandingActivity;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Iterator;
import java.util.List;

import app.article.MultiTypeDiffCallback;
import app.consultations.diff.ConsultationAssignSenderKt;
import app.consultations.diff.ConsultationReassignSubmitterKt;
import app.callbacks.ViewClickHandler;
import app.consultation.assign.ViewModelOwnerLambda;
import app.callbacks.ObserverFunctionAdapter;
import app.consultation.ConsultationUi;
import app.consultation.model.DoctorUi;
import app.consultation.model.UserModel;
import app.injection.ErrorEvent;
import app.injection.LiveDataHelper;
import app.injection.TaggedEvent;
import app.lambdas.LambdaDispatcher;
import app.clinic.DoctorItemInitializer;
import lambdas.LazyInitializer;
import app.media.DispatchObserver;
import app.functions.IndexedLambda;
import app.read.options.ViewUtils;
import app.clinic.LandingListener;
import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.ui.adapter2.LabelItem;
import app.ui.adapter2.SelectionListener;
import app.ui.binding.LoginBinding;
import app.selection.SelectableItem;
import app.ui.util.UiHelpers;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConsultationAssignToDoctorFragment extends InjectableFragmentBase implements View.OnClickListener, SelectionListener {
    /**
     * Resolved on first getValue(); the constructor builds it so that the owner, extras and
     * factory providers all read one shared lazy state.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set only in onViewCreated; every reader throws UninitializedPropertyAccessException while it
     * is still null.
     */
    public LoginBinding binding;
    /**
     * Lazily resolved string tied to the "con_mode" key; onClick treats it as ConsultationUi JSON,
     * and null or empty means no consultation.
     */
    public final Lazy conMode;

    /**
     * The first call creates the view model; the cast holds because the constructor registers
     * ConsultationAssignToDoctorVM as the class.
     */
    public final ConsultationAssignToDoctorVM getViewModel() {
        return (ConsultationAssignToDoctorVM) viewModel.getValue();
    }

    @Override
    public final int getLayoutId() {
        return 2131558451;
    }

    public ConsultationAssignToDoctorFragment() {
        // Kind 1 of FragmentViewModelLambda returns this fragment itself, so the lazy state below
        // is built from the fragment.
        FragmentViewModelLambda fragmentViewModelLambda = new FragmentViewModelLambda(this, 1);
        Lazy createLazyState = UiHelpers.createLazyState(new LazyProviderFunction(fragmentViewModelLambda, 29));
        // Both ViewModelOwnerLambda instances, kinds 1 and 2, and the factory provider share
        // createLazyState, so all three derive from the same source.
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsultationAssignToDoctorVM.class), new ViewModelOwnerLambda(createLazyState, 1), new ViewModelOwnerLambda(createLazyState, 2), new ViewModelFactoryProvider(this, createLazyState, 0));
        this.conMode = UiHelpers.lazyValue(new LazyInitializer(25, this, "con_mode"));
    }

    @Override
    public final void onPreCreate() {
        ensureArguments();
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // onViewReady registers this listener on both the back icon and the assign FAB, and the
        // ids found for them in onViewCreated tell them apart here.
        int id = v.getId();
        if (id == 2131362310) {
            ComponentActivity it = getActivity();
            if (it != null) {
                // With no host activity the back press is dropped silently.
                it.onBackPressed();
            }
        } else if (id == 2131362146) {
            LoginBinding loginBinding = this.binding;
            if (loginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The ids come from the LabelItems built in onViewReady, which are 2 and 1.
            int selectedId = ((RadioButtonsGroup) loginBinding.listModeGroup).getSelectedId();
            Lazy conMode = this.conMode;
            // Option 2 assigns the consultation to the checked doctor, otherwise to the selected clinic
            if (selectedId == 2) {
                LoginBinding loginBinding2 = this.binding;
                if (loginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) ((RecyclerView) loginBinding2.doctorsRV).getAdapter();
                DoctorUi selectedDoctor;
                if (pagedItemAdapter != null) {
                    Iterable currentList = pagedItemAdapter.getCurrentList();
                    if (currentList != null) {
                        // Takes the first checked item in list order. For example, with [a
                        // unchecked, b checked, c checked] the result is b. If nothing is checked,
                        // or there is no adapter or list, selectedDoctor stays null.
                        Iterator iterator = currentList.iterator();
                        Object obj;
                        do {
                            if (!iterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                        } while (!((SelectableItem) obj).checked);
                        SelectableItem selectableItem = (SelectableItem) obj;
                        if (selectableItem != null) {
                            selectedDoctor = (DoctorUi) selectableItem.item;
                        } else {
                            selectedDoctor = null;
                        }
                    } else {
                        selectedDoctor = null;
                    }
                } else {
                    selectedDoctor = null;
                }
                // Parsed again on every click; a null or empty string yields a null consultation,
                // and every field read from it below then falls back to "".
                String str = (String) conMode.getValue();
                ConsultationUi consultationUi;
                if (str != null) {
                    consultationUi = (ConsultationUi) (UiHelpers.isEmptyOrNullString(str) ? null
                            : ConsultationUi.class.isAssignableFrom(List.class)
                            ? new Gson().fromJson(str, new TypeToken<ConsultationUi>() {}.getType())
                            : new Gson().fromJson(str, ConsultationUi.class));
                } else {
                    consultationUi = null;
                }
                ConsultationAssignToDoctorVM viewModel = getViewModel();
                // Each value goes through stringOrDefault with "", so a missing doctor or
                // consultation turns into empty strings, and the checks below test emptiness
                // rather than null.
                String consultationId = UiHelpers.stringOrDefault(consultationUi != null ? consultationUi.id : null, "");
                DoctorUi value = selectedDoctor;
                String selectedDoctorId = UiHelpers.stringOrDefault(value != null ? value.id : null, "");
                String nameAr = UiHelpers.stringOrDefault(value != null ? value.nameAr : null, "");
                String nameEn = UiHelpers.stringOrDefault(value != null ? value.nameEn : null, "");
                String clinicIdObj = UiHelpers.stringOrDefault(value != null ? value.clinicId : null, "");
                String clinicAr = UiHelpers.stringOrDefault(value != null ? value.clinicAr : null, "");
                String clinicEn = UiHelpers.stringOrDefault(value != null ? value.clinicEn : null, "");
                String specialtyId = UiHelpers.stringOrDefault(consultationUi != null ? consultationUi.clinicId : null, "");
                // Counts as a reassignment only when the consultation's status is 1; with no
                // consultation this is false.
                boolean isReassign = consultationUi != null && consultationUi.status == 1;
                String oldDoctorId = UiHelpers.stringOrDefault(consultationUi != null ? consultationUi.docId : null, "");
                String oldDoctorNameAr = UiHelpers.stringOrDefault(consultationUi != null ? consultationUi.docNameAr : null, "");
                String oldDoctorNameEn = UiHelpers.stringOrDefault(consultationUi != null ? consultationUi.docNameEn : null, "");
                // Checks run in order. No doctor id posts one error to assignState. An empty
                // consultation id posts nothing and sends nothing. Otherwise the doctor's clinic
                // id must be non-empty.
                boolean noDoctor = UiHelpers.isEmptyOrNullString(selectedDoctorId);
                MutableLiveData state = viewModel.assignState;
                if (noDoctor) {
                    LiveDataHelper.postErrorMessage(viewModel, state, viewModel.getResString(2131886538), null, 2);
                } else if (!UiHelpers.isEmptyOrNullString(consultationId)) {
                    // The user id and current user are read here, before the coroutine starts, and
                    // are captured by the lambda.
                    String userId = ViewUtils.getCurrentUserId(viewModel.getBaseApplication());
                    UserModel user = viewModel.currentUser();
                    if (!UiHelpers.isEmptyOrNullString(consultationId) && !UiHelpers.isEmptyOrNullString(clinicIdObj)) {
                        // In the order of the function's parameters: the doctor's clinic, the doctor, and the
                        // consultation's current doctor, against whom the changed-doctor flag is set.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationReassignSubmitterKt.consultationReassignSubmitter(viewModel, consultationId, clinicIdObj, clinicAr, clinicEn, selectedDoctorId, nameAr, nameEn, oldDoctorId, isReassign, oldDoctorId, oldDoctorNameAr, oldDoctorNameEn, userId, user, (Continuation) cont));
                    } else {
                        // Reached only when the doctor has no clinic id, because the consultation
                        // id was already checked as non-empty.
                        LiveDataHelper.postErrorMessage(viewModel, state, viewModel.getResString(2131886785), null, 2);
                    }
                }
            } else {
                // Clinic mode reads the clinic currently held in selectedClinic. A null LiveData
                // or an unset value both count as no clinic.
                LiveData liveData = getViewModel().selectedClinic;
                Clinic clinic;
                if (liveData != null) {
                    clinic = (Clinic) liveData.getValue();
                } else {
                    clinic = null;
                }
                String str2 = (String) conMode.getValue();
                ConsultationUi consultationUi3;
                if (str2 != null) {
                    consultationUi3 = (ConsultationUi) (UiHelpers.isEmptyOrNullString(str2) ? null
                            : ConsultationUi.class.isAssignableFrom(List.class)
                            ? new Gson().fromJson(str2, new TypeToken<ConsultationUi>() {}.getType())
                            : new Gson().fromJson(str2, ConsultationUi.class));
                } else {
                    consultationUi3 = null;
                }
                ConsultationAssignToDoctorVM viewModel2 = getViewModel();
                String consultationId2 = UiHelpers.stringOrDefault(consultationUi3 != null ? consultationUi3.id : null, "");
                String clinicId = UiHelpers.stringOrDefault(clinic != null ? clinic.getId() : null, "");
                String clinicNameAr = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
                String clinicNameEn = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
                // This is the consultation's own clinic id, passed next to the newly chosen
                // clinic.
                String clinicId2 = UiHelpers.stringOrDefault(consultationUi3 != null ? consultationUi3.clinicId : null, "");
                // Same rule as doctor mode: only status 1 counts as a reassignment.
                boolean isReassign2 = consultationUi3 != null && consultationUi3.status == 1;
                String doctorId = UiHelpers.stringOrDefault(consultationUi3 != null ? consultationUi3.docId : null, "");
                String doctorNameAr = UiHelpers.stringOrDefault(consultationUi3 != null ? consultationUi3.docNameAr : null, "");
                String doctorNameEn = UiHelpers.stringOrDefault(consultationUi3 != null ? consultationUi3.docNameEn : null, "");
                // Same order as doctor mode. A missing clinic id gives its own error message, and
                // an empty consultation id silently does nothing.
                boolean noClinic = UiHelpers.isEmptyOrNullString(clinicId);
                MutableLiveData state2 = viewModel2.assignState;
                if (noClinic) {
                    LiveDataHelper.postErrorMessage(viewModel2, state2, viewModel2.getResString(2131886537), null, 2);
                } else if (!UiHelpers.isEmptyOrNullString(consultationId2)) {
                    String userId2 = ViewUtils.getCurrentUserId(viewModel2.getBaseApplication());
                    UserModel user2 = viewModel2.currentUser();
                    if (!UiHelpers.isEmptyOrNullString(consultationId2) && !UiHelpers.isEmptyOrNullString(clinicId)) {
                        // Launched in viewModelScope, so the submission is cancelled when the view
                        // model is cleared, not when the view goes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationAssignSenderKt.consultationAssignSender(viewModel2, consultationId2, clinicId, clinicNameAr, clinicNameEn, clinicId2, isReassign2, doctorId, doctorNameAr, doctorNameEn, userId2, user2, (Continuation) cont));
                    } else {
                        LiveDataHelper.postErrorMessage(viewModel2, state2, viewModel2.getResString(2131886785), null, 2);
                    }
                }
            }
        }
    }

    @Override
    public final void onPostCreate() {
        // Every observer is tied to the fragment's own lifecycle, not the view's. Each goes
        // through a ChatStateObserver whose kind picks the handler: 0 failures, 1 doctors, 2
        // loading, 3 state, 4 selected clinic.
        LiveData failuresOrErrors = getViewModel().clinics;
        ChatStateObserver failuresObserver = new ChatStateObserver(this, 0);
        failuresOrErrors.observe(this, new ObserverFunctionAdapter(6, failuresObserver));
        ConsultationAssignToDoctorVM viewModel = getViewModel();
        ChatStateObserver doctorsObserver = new ChatStateObserver(this, 1);
        ObserverFunctionAdapter observerFunctionAdapter = new ObserverFunctionAdapter(6, doctorsObserver);
        // The doctors' paging data is wrapped like the other sources, but the adapter instance is
        // kept in a local before observing.
        viewModel.pagingFlow.observe(this, observerFunctionAdapter);
        LiveData isLoading = getViewModel().listState;
        ChatStateObserver loadingObserver = new ChatStateObserver(this, 2);
        isLoading.observe(this, new ObserverFunctionAdapter(6, loadingObserver));
        LiveData state = getViewModel().assignState;
        ChatStateObserver stateObserver = new ChatStateObserver(this, 3);
        state.observe(this, new ObserverFunctionAdapter(6, stateObserver));
        LiveData selectedClinic = getViewModel().selectedClinic;
        ChatStateObserver clinicObserver = new ChatStateObserver(this, 4);
        selectedClinic.observe(this, new ObserverFunctionAdapter(6, clinicObserver));
    }

    @Override
    public final void onViewReady() {
        LoginBinding loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Label id 2 comes first and stands for doctor mode, id 1 for clinic mode. onClick and
        // onSelectionChanged both depend on these two values.
        String string = getString(2131886360);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        LabelItem labelItem = new LabelItem(2, string);
        String string2 = getString(2131886224);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        List listOf = CollectionsKt.listOf(new LabelItem[]{labelItem, new LabelItem(1, string2)});
        RadioButtonsGroup radioButtonsGroup = (RadioButtonsGroup) loginBinding.listModeGroup;
        radioButtonsGroup.setData(listOf);
        // This fragment is the group's listener; onSelectionChanged filters events by the group's
        // view id.
        radioButtonsGroup.setOnCheckedChangeListener(this);
        ((ImageView) loginBinding.backIcon).setOnClickListener(this);
        ((FloatingActionButton) loginBinding.assignFab).setOnClickListener(this);
        LandingListener refreshHandler = new LandingListener(this, 26);
        ((SwipeRefreshLayout) loginBinding.refreshLayout).setOnRefreshListener(refreshHandler);
        LinearIndicatorView linearIndicatorView = (LinearIndicatorView) loginBinding.consulAssignListIndicator;
        linearIndicatorView.setIndicatorGravity(80);
        // Kind 0 of FragmentViewModelLambda calls the view model's retry(), so tapping the
        // indicator triggers a retry.
        linearIndicatorView.setCallback(new FragmentViewModelLambda(this, 0));
        // These two colour lists are handed to ClinicBinder to style the clinic items.
        ColorStateList valueOf = ColorStateList.valueOf(resolveColor(2131099720));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        ColorStateList valueOf2 = ColorStateList.valueOf(resolveColor(2131099709));
        Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(...)");
        // 8 dp converted to pixels and applied to the start and end margins of the clinic list.
        int endPadding = (int) UiHelpers.dpToPx(8.0F);
        int startPadding = (int) UiHelpers.dpToPx(8.0F);
        RecyclerView recyclerView = (RecyclerView) loginBinding.clinicsRV;
        ViewUtils.updateMargins(recyclerView, startPadding, 0, endPadding, 0, 0, 58);
        ClinicBinder clinicBinder = new ClinicBinder(valueOf, valueOf2, 0);
        ItemAdapter consultationAdapter = new ItemAdapter(2131558508, clinicBinder);
        // Routes clinic item clicks to the onClinicItemClicked method with the JVM signature
        // given.
        consultationAdapter.itemConfig = new ViewClickHandler(4, this, ConsultationAssignToDoctorFragment.class, "onClinicItemClicked",
                "onClinicItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorProfileClinicUi;Ljava/lang/String;)V",
                0, 12);
        recyclerView.setAdapter(consultationAdapter);
        MultiTypeDiffCallback diffCallback = new MultiTypeDiffCallback(1);
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(this, 17);
        DoctorItemInitializer doctorItemCallback = DoctorItemInitializer.INSTANCE;
        // The doctors list is paged, and MultiTypeDiffCallback diffs its pages; onClick later
        // scans this adapter's current list for the checked item.
        PagedItemAdapter collectionAdapter = new PagedItemAdapter(diffCallback, 2131558452, lambdaDispatcher, doctorItemCallback);
        // Routes doctor item clicks to onDoctorItemClick by name and signature; that is how the
        // checked flags scanned in onClick get set.
        collectionAdapter.pagingSource = new ViewClickHandler(4, this, ConsultationAssignToDoctorFragment.class, "onDoctorItemClick",
                "onDoctorItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/uidoctor/model/CheckableModel;Ljava/lang/String;)V",
                0, 13);
        RecyclerView doctorsRV = (RecyclerView) loginBinding.doctorsRV;
        doctorsRV.setAdapter(collectionAdapter);
        // Reads back the adapter just set so that an observer, built over the binding, hears every
        // data change in the doctor list.
        RecyclerView.Adapter adapter2 = (PagedItemAdapter) doctorsRV.getAdapter();
        if (adapter2 != null) {
            IndexedLambda observer = new IndexedLambda(loginBinding, 28);
            adapter2.registerAdapterDataObserver(new DispatchObserver(observer));
        }
    }

    @Override
    public final void onSelectionChanged(int index, int key, boolean selected) {
        // Only events from the mode radio group count, and only when an option becomes selected;
        // deselection events return at once.
        if (key == 2131362152) {
            if (!selected) {
                return;
            }
            // Index 1 (clinic mode) hides the doctor list container and its indicator.
            if (index == 1) {
                LoginBinding loginBinding = this.binding;
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) loginBinding.consulAssignDoctorsListContainer;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "consulAssignDoctorsListContainer");
                UiHelpers.setGone(constraintLayout);
                LoginBinding loginBinding2 = this.binding;
                if (loginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearIndicatorView linearIndicatorView = (LinearIndicatorView) loginBinding2.consulAssignListIndicator;
                Intrinsics.checkNotNullExpressionValue(linearIndicatorView, "consulAssignListIndicator");
                UiHelpers.setGone(linearIndicatorView);
            } else if (index != 2) {
            } else {
                LoginBinding loginBinding3 = this.binding;
                if (loginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout2 = (ConstraintLayout) loginBinding3.consulAssignDoctorsListContainer;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "consulAssignDoctorsListContainer");
                UiHelpers.makeVisible(constraintLayout2);
                LoginBinding loginBinding4 = this.binding;
                if (loginBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearIndicatorView linearIndicatorView2 = (LinearIndicatorView) loginBinding4.consulAssignListIndicator;
                Intrinsics.checkNotNullExpressionValue(linearIndicatorView2, "consulAssignListIndicator");
                UiHelpers.makeVisible(linearIndicatorView2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i always holds the id about to be looked up, so the exception at the end names the first
        // view that is missing. For example, if the FAB is absent, i already holds the FAB's id
        // when the chain stops.
        int i = 2131362143;
        RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362143);
        if (recyclerView != null) {
            i = 2131362144;
            ConstraintLayout constraintLayout = (ConstraintLayout) android.support.v4.media.session.a_2.q(view, 2131362144);
            if (constraintLayout != null) {
                i = 2131362145;
                AppTextView appTextView = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362145);
                if (appTextView != null) {
                    i = 2131362146;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) android.support.v4.media.session.a_2.q(view, 2131362146);
                    if (floatingActionButton != null) {
                        i = 2131362147;
                        ProgressBar progressBar = (ProgressBar) android.support.v4.media.session.a_2.q(view, 2131362147);
                        if (progressBar != null) {
                            i = 2131362148;
                            // Some views, like this one, are only checked for presence and not
                            // kept in the binding, but the layout must still contain them.
                            if ((AppTextView) android.support.v4.media.session.a_2.q(view, 2131362148) != null) {
                                i = 2131362149;
                                LinearIndicatorView linearIndicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view, 2131362149);
                                if (linearIndicatorView != null) {
                                    i = 2131362150;
                                    RecyclerView recyclerView2 = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362150);
                                    if (recyclerView2 != null) {
                                        i = 2131362151;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) android.support.v4.media.session.a_2.q(view, 2131362151);
                                        if (swipeRefreshLayout != null) {
                                            i = 2131362152;
                                            RadioButtonsGroup radioButtonsGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362152);
                                            if (radioButtonsGroup != null) {
                                                i = 2131362310;
                                                ImageView imageView = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362310);
                                                if (imageView != null) {
                                                    i = 2131362316;
                                                    if ((AppTextView) android.support.v4.media.session.a_2.q(view, 2131362316) != null) {
                                                        i = 2131362759;
                                                        if ((AppBarLayout) android.support.v4.media.session.a_2.q(view, 2131362759) != null) {
                                                            // Throws ClassCastException if the layout's root is
                                                            // not a CoordinatorLayout.
                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                            // The binding is assigned before super is called, so
                                                            // it is already in place for any code the base class
                                                            // runs from there.
                                                            this.binding = new LoginBinding(recyclerView, constraintLayout, appTextView, floatingActionButton, progressBar, linearIndicatorView, recyclerView2, swipeRefreshLayout, radioButtonsGroup, imageView);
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
        }
        // Reached whenever any lookup in the chain returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean isBackHandled() {
        // Back is consumed only when the latest assignState value is an ErrorEvent. Any other
        // value, or none, returns false and back proceeds normally.
        TaggedEvent stateEvent = (TaggedEvent) getViewModel().assignState.getValue();
        if (stateEvent != null) {
            boolean isError = stateEvent instanceof ErrorEvent;
            boolean handled = true;
            // After a failed state, back leaves for the landing screen
            if (isError) {
                startActivityWith(LandingActivity.class, null, AssignLambdas.landingIntentCallback);
                return handled;
            }
        }
        return false;
    }
}
