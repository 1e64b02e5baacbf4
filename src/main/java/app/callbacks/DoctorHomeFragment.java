/*
 * Runs a doctor's home screen as a fragment. onViewCreated looks up every required child view,
 * packs them into a SearchPageBinding and stores it in binding. onViewReady then styles the tab
 * buttons, fills the labels, attaches adapters to five lists, routes clicks to onClick and may
 * show this month's medal once. onPostCreate observes LiveData from DoctorHomeVM and
 * DoctorLandingVM, and the observer objects it creates update the sections and the shared progress
 * indicator. Tab buttons carry integer tags that onClick parses into the view model's typeState or
 * pageState before it reloads the matching list. Every view access depends on binding having been
 * set by onViewCreated.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.vm.DoctorLandingVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import android.support.v4.media.session.a_2;

import K3.ItemAdapter;
import app.auth.SignInManager;
import app.repository.LinearIndicatorBinding;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;
import app.consultation.ConsultationUi;
import app.consultation.model.Medal;
import app.consultation.model.UserModel;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.dispatch.AppDispatchers;
import app.flow.FlowSource;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
/* Left out: app/internal/SwitchLambda.kt is left out (Compose internals and other versions of the built lambdas.SwitchLambda); nothing here uses it
import app.internal.SwitchLambda;
*/
import kotlin.Lazy;
import lambdas.LazyInitializer;
import G.DialogTextOptions;
import app.read.options.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.session.SessionHolder;
import kotlin.text.StringsKt;
import app.text.StringUtils;
import app.ui.DismissListener;
import app.ui.binding.SearchPageBinding;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;
import androidx.lifecycle.ViewModelLazy;

/**
 * The fragment is itself the View.OnClickListener for every clickable view wired in onViewReady,
 * so a single onClick handles them all by switching on the clicked view's id.
 */
public final class DoctorHomeFragment extends HiltFragmentBaseAlt implements View.OnClickListener {

    public SignInManager userPrefs;
    /**
     * Stays null until onViewCreated finds every required view. Each method that reads it first
     * checks for null and throws UninitializedPropertyAccessException naming "binding", so calling
     * any view method before onViewCreated fails loudly instead of returning silently.
     */
    public SearchPageBinding binding;
    // The count badge on the progressing tab button: DeferredAction 0 attaches it, HomeUiUpdater 0 sets its number.
    public com.google.android.material.badge.BadgeDrawable badge;
    public SessionHolder sessionHolder;
    /**
     * showSection compares its argument against the five section ids, from 1 to 5.
     * requestCodeLogin (6) is the request code that onClick uses to open the notification history,
     * and onActivityResult checks for the same value.
     */
    public final int sectionDoctors = 1, sectionMyAccount = 2, sectionClinic = 3, sectionEmergency = 4, sectionDepartmentManger = 5, requestCodeLogin = 6;
    /**
     * The DoctorHomeVM is created or fetched only on the first getValue(), which getHomeViewModel
     * performs. The store and extras providers built in the constructor both resolve against one
     * lazily created owner.
     */
    public final ViewModelLazy homeViewModel;
    public final ViewModelLazy landingViewModel;
    /**
     * This is one helper held for the fragment's lifetime. onViewReady attaches it to the doctors
     * list, and PagerSnapHelper re-attached to a new list first detaches from the previous one, so
     * a recreated view does not leave it bound to the old list.
     */
    public final PagerSnapHelper snapHelper;
    public final AtomicBoolean firstLoad;
    /**
     * Each of these three adapter fields is a lazy value whose factory is a DependencyProvider
     * holding this fragment and a distinct selector. No adapter object exists until something
     * reads the value.
     */
    public final Lazy doctorsAdapter;
    public final Lazy consultAdapter;
    public final Lazy emergencyAdapter;

    /**
     * Builds only lazy holders, so constructing the fragment creates no view model and touches no
     * view. All real work is deferred until the holders are first read.
     */
    public DoctorHomeFragment() {
        DependencyProvider homeOwnerProvider = new DependencyProvider(this, 4);
        Lazy homeOwner = UiHelpers.createLazyState(homeOwnerProvider);
        // homeOwner is shared by both OwnerStoreProvider arguments and the factory provider, so
        // the store, the extras and the factory all come from the same owner instance.
        homeViewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DoctorHomeVM.class), new OwnerStoreProvider(homeOwner, 2), new OwnerStoreProvider(homeOwner, 3), new FragmentViewModelFactoryProvider(this, homeOwner, 0));
        DependencyProvider landingOwnerProvider = new DependencyProvider(this, 5);
        Lazy landingOwner = UiHelpers.createLazyState(landingOwnerProvider);
        // This mirrors the home view model setup with its own owner and selectors, so
        // DoctorLandingVM lives in a store independent of DoctorHomeVM.
        landingViewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DoctorLandingVM.class), new OwnerStoreProvider(landingOwner, 4), new OwnerStoreProvider(landingOwner, 5), new FragmentViewModelFactoryProvider(this, landingOwner, 1));
        snapHelper = new PagerSnapHelper();
        firstLoad = new AtomicBoolean(true);
        doctorsAdapter = UiHelpers.lazyValue(new DependencyProvider(this, 3));
        consultAdapter = UiHelpers.lazyValue(new DependencyProvider(this, 1));
        emergencyAdapter = UiHelpers.lazyValue(new DependencyProvider(this, 2));
        UiHelpers.lazyValue(new DependencyProvider(this, 0));
    }

    /**
     * Starts ContainerActivity with a ConsultExtrasLambda that carries the fragment type, the
     * title and the close flag, while the last two flags are always false here. Bit 4 of
     * defaultsMask forces closeOption to false. For example, onClick passes 28, and 28 & 4 = 4
     * clears the flag; it also passes 24, and 24 & 4 = 0 keeps the caller's true.
     */
    public static void openContainerFragment(DoctorHomeFragment doctorHomeFragment, int fragmentType, String title, boolean closeOption, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            closeOption = false;
        }
        // Calling getClass() on a null fragment throws NullPointerException here, before any
        // intent is built.
        doctorHomeFragment.getClass();
        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        ConsultExtrasLambda extras = new ConsultExtrasLambda(fragmentType, title, closeOption, false, false);
        // The null second argument means no extra bundle is supplied; everything the container
        // needs travels in the extras object.
        doctorHomeFragment.startActivityWith(ContainerActivity.class, null, extras);
    }

    @Override
    public final void onPreCreate() {
    }

    @Override
    public final int getLayoutId() {
        return 2131558493;
    }

    /**
     * Builds and shows a confirmation dialog about one consultation. The message resource depends
     * on whether the item is already a favourite. The DismissListener receives both the
     * consultation and this fragment, so the click handling can act on that item.
     */
    public final void showConfirmDialog(ConsultationUi consultationUi) {
        int messageRes = consultationUi.isFavorite ? 2131886308 : 2131886307;
        // Using the child fragment manager scopes the dialog to this fragment, so it follows this
        // fragment's lifecycle rather than the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        ColorStateList colorStateList = ColorStateList.valueOf(resolveColor(2131099762));
        
        PopupOptions popupOptions = new PopupOptions(false, 27);
        BaseDialogFragment dialog = new BaseDialogFragment(2131558448);
        dialog.setConfig(popupOptions);
        dialog.configure(new DialogTextOptions(colorStateList, messageRes, 2131886443, 1));
        
        dialog.setClickListener(new DismissListener(2, consultationUi, this));
        // "logo" is the tag under which the dialog is registered in the child fragment manager.
        dialog.show(fragmentManager, "logo");
    }

    /**
     * The first call creates or retrieves the view model through the lazy holder, and later calls
     * return the same instance.
     */
    public final DoctorHomeVM getHomeViewModel() {
        return (DoctorHomeVM) homeViewModel.getValue();
    }

    /**
     * Combines six load states into one indicator. If any of them currently holds a LoadingState,
     * the progress bar shows. Otherwise the message text shows, with the bar hidden, only when
     * loadingState, consultationsState, clinicConsultState, emergencyConsultState and
     * deptConsultState all hold a MessageEvent. In every other case both the text and the bar are
     * hidden. A null value counts as neither loading nor failed.
     */
    public final void updateIndicatorState() {
        TaggedEvent doctorsLoading = (TaggedEvent) getHomeViewModel().consultationsState.getValue();
        // Each level passes on only when its state is null or not loading. The first LoadingState
        // found skips every inner block and ends at showProgress at the bottom.
        if (doctorsLoading == null || !(doctorsLoading instanceof LoadingState)) {
            TaggedEvent clinicLoading = (TaggedEvent) getHomeViewModel().clinicConsultState.getValue();
            if (clinicLoading == null || !(clinicLoading instanceof LoadingState)) {
                TaggedEvent emergencyLoading = (TaggedEvent) getHomeViewModel().emergencyConsultState.getValue();
                if (emergencyLoading == null || !(emergencyLoading instanceof LoadingState)) {
                    TaggedEvent consultLoading = (TaggedEvent) getHomeViewModel().deptConsultState.getValue();
                    if (consultLoading == null || !(consultLoading instanceof LoadingState)) {
                        TaggedEvent sectionsLoading = (TaggedEvent) getHomeViewModel().homeSectionsState.getValue();
                        if (sectionsLoading == null || !(sectionsLoading instanceof LoadingState)) {
                            TaggedEvent mainLoading = (TaggedEvent) getHomeViewModel().loadingState.getValue();
                            if (mainLoading == null || !(mainLoading instanceof LoadingState)) {
                                // Reaching this point means nothing is loading. The message case
                                // now needs all five checks to find a MessageEvent, and
                                // homeSectionsState is not one of them. For example, if only
                                // clinicConsultState failed, the chain stops at the doctors check
                                // and goes to the hide branch.
                                TaggedEvent mainError = (TaggedEvent) getHomeViewModel().loadingState.getValue();
                                if (mainError != null && mainError instanceof MessageEvent) {
                                    TaggedEvent doctorsError = (TaggedEvent) getHomeViewModel().consultationsState.getValue();
                                    if (doctorsError != null && doctorsError instanceof MessageEvent) {
                                        TaggedEvent clinicError = (TaggedEvent) getHomeViewModel().clinicConsultState.getValue();
                                        if (clinicError != null && clinicError instanceof MessageEvent) {
                                            TaggedEvent emergencyError = (TaggedEvent) getHomeViewModel().emergencyConsultState.getValue();
                                            if (emergencyError != null && emergencyError instanceof MessageEvent) {
                                                TaggedEvent deptError = (TaggedEvent) getHomeViewModel().deptConsultState.getValue();
                                                if (deptError != null && deptError instanceof MessageEvent) {
                                                    SearchPageBinding bindingObj = binding;
                                                    if (bindingObj == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    LinearIndicatorView linearIndicatorView = bindingObj.progressIndicator;
                                                    // The indicator view holds its own inner binding,
                                                    // which is checked separately from the fragment's
                                                    // binding.
                                                    LinearIndicatorBinding clinicListBinding = linearIndicatorView.binding;
                                                    if (clinicListBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // setVisibility(0) is View.VISIBLE, so the message
                                                    // text appears while the progress bar is hidden.
                                                    clinicListBinding.messageText.setVisibility(0);
                                                    linearIndicatorView.hideProgress();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when nothing is loading but at least one of the five
                                // states is not a MessageEvent, for example after a mix of
                                // successes and failures. Both the text and the bar are hidden.
                                SearchPageBinding bindingObj3 = binding;
                                if (bindingObj3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearIndicatorView indicator = bindingObj3.progressIndicator;
                                indicator.hideText();
                                indicator.hideProgress();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any state is loading. This branch shows progress only and leaves the
        // message text's visibility as it was.
        SearchPageBinding mainBinding = binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainBinding.progressIndicator.showProgress();
    }

    /**
     * The clinic title is always made visible. The flag then picks between the list and the empty
     * label: true hides itemsList and shows titleText, while false shows itemsList and hides
     * titleText. For example, showSection(3, true) ends here with the empty label on screen.
     */
    public final void setClinicSectionVisible(boolean visible) {
        SearchPageBinding bindingObj = binding;
        if (bindingObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
        AppTextView clinicTitle = bindingObj.subtitleText;
        Intrinsics.checkNotNullExpressionValue(clinicTitle, "homeClinicConsLabel");
        UiHelpers.makeVisible(clinicTitle);

        if (visible) {
            // binding is read and null-checked again before every view access, so each step fails
            // with the same exception if binding has been cleared.
            SearchPageBinding b6 = binding;
            if (b6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView clinicList = b6.itemsList;
            Intrinsics.checkNotNullExpressionValue(clinicList, "homeClinicConsulRecycler");
            UiHelpers.setGone(clinicList);

            SearchPageBinding b8 = binding;
            if (b8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppTextView emptyView = b8.titleText;
            Intrinsics.checkNotNullExpressionValue(emptyView, "homeClinicConsEmptyLabel");
            UiHelpers.makeVisible(emptyView);
        } else {
            SearchPageBinding b9 = binding;
            if (b9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView clinicList = b9.itemsList;
            Intrinsics.checkNotNullExpressionValue(clinicList, "homeClinicConsulRecycler");
            UiHelpers.makeVisible(clinicList);

            SearchPageBinding b10 = binding;
            if (b10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppTextView emptyView = b10.titleText;
            Intrinsics.checkNotNullExpressionValue(emptyView, "homeClinicConsEmptyLabel");
            UiHelpers.setGone(emptyView);
        }
    }

    /**
     * Only ever makes the home views visible: the label, the doctors list, its page indicator, the
     * search card and the monthly top-doctors label. Nothing here hides a view, so calling it
     * again does no harm.
     */
    public final void showHomeSections() {
        SearchPageBinding bindingObj = binding;
        if (bindingObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppTextView homeLabel = bindingObj.footerText;
        Intrinsics.checkNotNullExpressionValue(homeLabel, "homeLabel");
        UiHelpers.makeVisible(homeLabel);

        SearchPageBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView doctorsList = b2.detailsList;
        Intrinsics.checkNotNullExpressionValue(doctorsList, "homeDoctorsVP");
        UiHelpers.makeVisible(doctorsList);

        SearchPageBinding b4 = binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PageIndicatorView pageIndicator = b4.pageIndicator;
        Intrinsics.checkNotNullExpressionValue(pageIndicator, "pageIndicatorView");
        UiHelpers.makeVisible(pageIndicator);

        SearchPageBinding b5 = binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CardView searchCard = b5.cardContainer;
        Intrinsics.checkNotNullExpressionValue(searchCard, "homeSearchCard");
        UiHelpers.makeVisible(searchCard);

        SearchPageBinding b6 = binding;
        if (b6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppTextView topDocLabel = b6.heroText;
        Intrinsics.checkNotNullExpressionValue(topDocLabel, "homeTopDoctorsThisMonthTV");
        UiHelpers.makeVisible(topDocLabel);
    }

    /**
     * Follows the same rule as the clinic section, using dateText as the title. When the flag is
     * true, historyList is hidden and nameText is shown; when it is false, the reverse happens.
     */
    public final void setEmergencySectionVisible(boolean visible) {
        SearchPageBinding bindingObj = binding;
        if (bindingObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppTextView emergencyTitle = bindingObj.dateText;
        Intrinsics.checkNotNullExpressionValue(emergencyTitle, "homeEmergencyConsLabel");
        UiHelpers.makeVisible(emergencyTitle);

        if (visible) {
            SearchPageBinding b2 = binding;
            if (b2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView emergencyList = b2.historyList;
            Intrinsics.checkNotNullExpressionValue(emergencyList, "homeEmergencyConsulRecycler");
            UiHelpers.setGone(emergencyList);

            SearchPageBinding b4 = binding;
            if (b4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppTextView emptyView = b4.nameText;
            Intrinsics.checkNotNullExpressionValue(emptyView, "homeEmergencyConsEmptyLabel");
            UiHelpers.makeVisible(emptyView);
        } else {
            SearchPageBinding b5 = binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView emergencyList = b5.historyList;
            Intrinsics.checkNotNullExpressionValue(emergencyList, "homeEmergencyConsulRecycler");
            UiHelpers.makeVisible(emergencyList);

            SearchPageBinding b7 = binding;
            if (b7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppTextView emptyView = b7.nameText;
            Intrinsics.checkNotNullExpressionValue(emptyView, "homeEmergencyConsEmptyLabel");
            UiHelpers.setGone(emptyView);
        }
    }

    /**
     * Reveals all eight views of the my-account area: four filter buttons, the frame around the
     * progressing button, the background view, the label and the list. It hides nothing.
     */
    public final void showMyAccountSection() {
        SearchPageBinding bindingObj = binding;
        if (bindingObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton pendingBtn = bindingObj.extraButton;
        Intrinsics.checkNotNullExpressionValue(pendingBtn, "pendingBtn");
        UiHelpers.makeVisible(pendingBtn);

        SearchPageBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton progressingBtn = b2.lastButton;
        Intrinsics.checkNotNullExpressionValue(progressingBtn, "progressingBtn");
        UiHelpers.makeVisible(progressingBtn);

        SearchPageBinding b3 = binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout progressingBtnLay = b3.frameContainer;
        Intrinsics.checkNotNullExpressionValue(progressingBtnLay, "progressingBtnLay");
        UiHelpers.makeVisible(progressingBtnLay);

        SearchPageBinding b4 = binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton archiveBtn = b4.primaryButton;
        Intrinsics.checkNotNullExpressionValue(archiveBtn, "archiveBtn");
        UiHelpers.makeVisible(archiveBtn);

        SearchPageBinding b5 = binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton favouriteBtn = b5.confirmButton;
        Intrinsics.checkNotNullExpressionValue(favouriteBtn, "favouriteBtn");
        UiHelpers.makeVisible(favouriteBtn);

        SearchPageBinding b6 = binding;
        if (b6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View bgView = b6.dividerView;
        Intrinsics.checkNotNullExpressionValue(bgView, "homeMyAccountBgView");
        UiHelpers.makeVisible(bgView);

        SearchPageBinding b7 = binding;
        if (b7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppTextView myAccountLabel = b7.tagText;
        Intrinsics.checkNotNullExpressionValue(myAccountLabel, "homeMyAccountLabel");
        UiHelpers.makeVisible(myAccountLabel);

        SearchPageBinding b8 = binding;
        if (b8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView myAccountList = b8.tabsList;
        Intrinsics.checkNotNullExpressionValue(myAccountList, "homeMyAccountRecycler");
        UiHelpers.makeVisible(myAccountList);
    }

    /**
     * Because the method is synchronized, two callers cannot interleave their visibility changes
     * on this fragment. An id matching no section constant does nothing. showIt is used only by
     * the clinic and emergency branches, while the other sections are only ever shown.
     */
    public final synchronized void showSection(int sectionViewId, boolean showIt) {
        if (sectionViewId == sectionDoctors) {
            showHomeSections();
        } else if (sectionViewId == sectionMyAccount) {
            showMyAccountSection();
        } else if (sectionViewId == sectionDepartmentManger) {
            SearchPageBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            UiHelpers.makeVisible(binding2.headerLayout);
        } else if (sectionViewId == sectionClinic) {
            setClinicSectionVisible(showIt);
        } else if (sectionViewId == sectionEmergency) {
            setEmergencySectionVisible(showIt);
        }
    }

    /**
     * Every observer is registered with the fragment itself as the LifecycleOwner. LiveData
     * therefore delivers values only while the fragment is at least started and removes the
     * observers when the fragment is destroyed.
     */
    @Override
    public final void onPostCreate() {
        // The top doctors, the my-account tab (typeState), the department-manager tab (pageState), the doctor's waiting count (countState),
        // the my-account list (ownRequests, loadDashboard) and the department-manager list (ownConsultations, loadHistory).
        getHomeViewModel().doctors.observe(this, new ConsultationObserver(this, 0));
        getHomeViewModel().typeState.observe(this, new ConsultationObserver(this, 1));
        getHomeViewModel().pageState.observe(this, new ConsultationObserver(this, 2));
        getHomeViewModel().countState.observe(this, new ConsultationObserver(this, 3));
        getHomeViewModel().ownRequests.observe(this, new ConsultationObserver(this, 4));
        getHomeViewModel().ownConsultations.observe(this, new ConsultationObserver(this, 5));
        getHomeViewModel().openConsultations.observe(this, new ConsultationObserver(this, 6));
        // The emergency list (status 1 in clinic "1", as ConsultationListVM's stream 3) is openRequests, loaded by LoadDoctorHomeDefaultJob.
        getHomeViewModel().openRequests.observe(this, new ConsultationObserver(this, 7));
        // The sections' load states (DoctorHomeVM's aliases of the jobs' states; the emergency state is defaultState).
        // These five states are read together by updateIndicatorState, so they share one handler
        // instance.
        ConsultationObserver stateObserver = new ConsultationObserver(this, 8);
        getHomeViewModel().loadingState.observe(this, stateObserver);
        getHomeViewModel().clinicConsultState.observe(this, stateObserver);
        getHomeViewModel().emergencyConsultState.observe(this, stateObserver);
        getHomeViewModel().consultationsState.observe(this, stateObserver);
        getHomeViewModel().deptConsultState.observe(this, stateObserver);

        // homeSectionsState goes to its own updater instead of stateObserver, even though
        // updateIndicatorState also reads it.
        LiveData homeSectionsState = getHomeViewModel().homeSectionsState;
        HomeUiUpdater homeSectionsUpdater = new HomeUiUpdater(this, 6);
        homeSectionsState.observe(this, new ObserverFunctionAdapter(0, homeSectionsUpdater));

        // landingState is newConsultationCount: the doctor's in-progress consultations with new patient messages, counted on the progressing tab's badge.
        LiveData landingState = ((DoctorLandingVM) landingViewModel.getValue()).newConsultationCount;
        HomeUiUpdater landingUpdater = new HomeUiUpdater(this, 0);
        landingState.observe(this, new ObserverFunctionAdapter(0, landingUpdater));
        // consultationList: the tags line (HomeUiUpdater 1), the active news' texts.
        LiveData consultationList = getHomeViewModel().consultationList;
        HomeUiUpdater consultationUpdater = new HomeUiUpdater(this, 1);
        consultationList.observe(this, new ObserverFunctionAdapter(0, consultationUpdater));

        // dialogShown is also given FALSE through a_2.H in onClick and in onActivityResult, so its
        // observer runs again after those calls.
        LiveData dialogShown = getHomeViewModel().dialogShown;
        HomeUiUpdater dialogUpdater = new HomeUiUpdater(this, 2);
        dialogShown.observe(this, new ObserverFunctionAdapter(0, dialogUpdater));
    }

    /**
     * Prepares the freshly bound view: fonts, labels, adapters, click wiring and button tags, the
     * notification permission, and the one-time medal. Everything it touches comes from binding,
     * so it relies on onViewCreated having succeeded.
     */
    @Override
    public final void onViewReady() {
        SearchPageBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both typefaces come from resources through the current context. The bold one is applied
        // to the six filter buttons and the other to the search field's text.
        Typeface typefaceAltBoldTT = UiHelpers.loadTypefaceFromResource(getContext(), 2131886453);
        Typeface typefaceBoldTT = UiHelpers.loadTypefaceFromResource(getContext(), 2131886450);

        binding2.extraButton.setTypeface(typefaceBoldTT);
        binding2.lastButton.setTypeface(typefaceBoldTT);
        binding2.confirmButton.setTypeface(typefaceBoldTT);
        binding2.primaryButton.setTypeface(typefaceBoldTT);
        binding2.cancelButton.setTypeface(typefaceBoldTT);
        binding2.secondaryButton.setTypeface(typefaceBoldTT);

        SearchView searchView = binding2.searchView;
        // The text field inside the SearchView is looked up by id, and its font is changed only if
        // the lookup returns a view.
        TextView searchText = (TextView) searchView.findViewById(2131362890);
        if (searchText != null) {
            searchText.setTypeface(typefaceAltBoldTT);
        }

        String topDocString3 = getString(2131886827);
        Calendar llPrevious = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, so this moves the calendar back one month. For example, a
        // date in March gives February, and a date in January rolls back to December of the
        // previous year.
        llPrevious.add(2, -1);
        Date time = llPrevious.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        Locale monthLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(monthLocale, "getDefault(...)");
        // The "MMMM" pattern yields only the full month name in the default locale, so the label
        // reads "<title>: <month>" with no year.
        String monthYear = UiHelpers.formatDate(time, "MMMM", monthLocale);
        binding2.heroText.setText(strings.StringUtils.concat(topDocString3, ": ", monthYear));

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // getLayoutDirectionFromLocale returns 0 for left-to-right and 1 for right-to-left. In a
        // right-to-left locale the page indicator is flipped with rotationY 180 so its dots
        // advance in the reading direction.
        int layoutDir = TextUtils.getLayoutDirectionFromLocale(locale);
        binding2.pageIndicator.setRotationY(layoutDir == 0 ? 0.0f : 180.0f);
        binding2.iconImage.setOnClickListener(this);
        // 80 is Gravity.BOTTOM.
        binding2.progressIndicator.setIndicatorGravity(80);
        // The doctors list gets a touch listener and a scroll listener that holds the binding, so
        // scrolling can update other views in the same layout.
        ModeTouchListener touchListener = new ModeTouchListener(this, 0);
        RecyclerView detailsList = binding2.detailsList;
        detailsList.setOnTouchListener(touchListener);
        detailsList.addOnScrollListener(new ScrollVisibilityListener(this, binding2));

        String titleString = getString(2131886733);
        Intrinsics.checkNotNullExpressionValue(titleString, "getString(...)");
        // The doctors adapter takes a title provider built from a string resource that is resolved
        // once, at this point.
        ItemAdapter doctorsAdapterObj = new ItemAdapter(2131558634, new DoctorTitleProvider(titleString, 0));
        // Each list's ViewClickHandler is given the target method's name together with its JVM
        // descriptor, and the last argument counts up from 0 to 4 across the five lists. Renaming
        // a callback or changing its parameters therefore requires changing these strings as well.
        doctorsAdapterObj.itemConfig = new ViewClickHandler(4, this, DoctorHomeFragment.class, "onDoctorItemClick", "onDoctorItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorHome;Ljava/lang/String;)V", 0, 0);

        detailsList.setAdapter(doctorsAdapterObj);
        snapHelper.attachToRecyclerView(detailsList);

        // The my-account, clinic, emergency and department-manager lists each get their own
        // AnimatingAdapter, and the constructor arguments differ per list.
        ItemAdapter myAccountAdapter = new AnimatingAdapter(this, true, true, true, 4);
        myAccountAdapter.itemConfig = new ViewClickHandler(4, this, DoctorHomeFragment.class, "onConsulMyAccountItemClicked", "onConsulMyAccountItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/ConsultationUi;Ljava/lang/String;)V", 0, 1);
        binding2.tabsList.setAdapter(myAccountAdapter);

        ItemAdapter clinicAdapter = new AnimatingAdapter(this, false, true, false, 13);
        clinicAdapter.itemConfig = new ViewClickHandler(4, this, DoctorHomeFragment.class, "onConsulClinicItemClicked", "onConsulClinicItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/ConsultationUi;Ljava/lang/String;)V", 0, 2);
        binding2.itemsList.setAdapter(clinicAdapter);

        ItemAdapter emergencyAdapterObj = new AnimatingAdapter(this, false, false, false, 15);
        emergencyAdapterObj.itemConfig = new ViewClickHandler(4, this, DoctorHomeFragment.class, "onConsulEmergencyItemClicked", "onConsulEmergencyItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/ConsultationUi;Ljava/lang/String;)V", 0, 3);
        binding2.historyList.setAdapter(emergencyAdapterObj);

        ItemAdapter deptManagerAdapterObj = new AnimatingAdapter(this, true, true, true, true);
        deptManagerAdapterObj.itemConfig = new ViewClickHandler(4, this, DoctorHomeFragment.class, "onConsulDeptManagerItemClicked", "onConsulDeptManagerItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/ConsultationUi;Ljava/lang/String;)V", 0, 4);
        binding2.optionsList.setAdapter(deptManagerAdapterObj);

        // Focus changes on the search query field are handed to FocusAnimationListener.
        searchView.setOnQueryTextFocusChangeListener(new FocusAnimationListener(this, 0));

        // The current user is read twice, once for the Arabic clinic name and once for the English
        // one. A missing user or missing name becomes an empty string before the two are combined
        // into the clinic subtitle.
        UserModel currentUser = ViewUtils.getCurrentUser(getContext());
        String clinicAr = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicAr() : null, "");
        UserModel currentUser2 = ViewUtils.getCurrentUser(getContext());
        String clinicEn = UiHelpers.stringOrDefault(currentUser2 != null ? currentUser2.getClinicEn() : null, "");

        String bothNames = ViewUtils.combineNames(clinicAr, clinicEn);
        binding2.subtitleText.setText(bothNames);

        FlowSource flowSource = AppDispatchers.getFlowSource();
        // GlobalScope is not tied to this fragment's lifecycle, so the AutoScrollLoop's own code
        // decides when the coroutine ends. It receives the flow source and this fragment.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AutoScrollLoop(flowSource, this).run((Continuation) cont));

        // These views all share onClick as their listener, which tells them apart by view id.
        binding2.extraButton.setOnClickListener(this);
        binding2.lastButton.setOnClickListener(this);
        binding2.confirmButton.setOnClickListener(this);
        binding2.primaryButton.setOnClickListener(this);
        binding2.cancelButton.setOnClickListener(this);
        binding2.secondaryButton.setOnClickListener(this);
        binding2.actionText.setOnClickListener(this);
        binding2.valueText.setOnClickListener(this);
        binding2.priceText.setOnClickListener(this);
        binding2.amountText.setOnClickListener(this);
        binding2.imageThumb.setOnClickListener(this);

        // The tags are the filter values that onClick parses. 1, 2 and 3 select a type, and 55
        // selects the unfiltered load, where the type passed is null and the filter flag is true.
        // The same values 2 and 55 appear again in the second button group.
        binding2.extraButton.setTag(1);
        binding2.lastButton.setTag(2);
        binding2.primaryButton.setTag(3);
        binding2.confirmButton.setTag(55);
        binding2.cancelButton.setTag(2);
        binding2.secondaryButton.setTag(55);

        // The search view starts out hidden (GONE).
        UiHelpers.setGone(searchView);
        // Posting to lastButton delays the action until that button has been attached and laid
        // out.
        binding2.lastButton.post(new DeferredAction(0, this, binding2));

        // POST_NOTIFICATIONS became a runtime permission in API 33. Below that version
        // hasPermission stays true, so no request is made and imageThumb stays as it is.
        int osVersion = Build.VERSION.SDK_INT;
        boolean hasPermission = true;
        if (osVersion >= 33) {
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
            hasPermission = ContextCompat.checkSelfPermission(ctx, "android.permission.POST_NOTIFICATIONS") == 0;
        }
        // When the permission is missing, imageThumb is shown and a request is made with request
        // code 1.
        if (!hasPermission) {
            UiHelpers.makeVisible(binding2.imageThumb);
            if (osVersion >= 33) {
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        }

        UserModel modelObj = ViewUtils.getCurrentUser(getContext());
        Calendar calendar = Calendar.getInstance();
        Number year = calendar.get(1);
        // Calendar.MONTH is zero-based, so one is added. For example, March reads as 2 and becomes
        // 3 to match the medal's month numbering.
        Number month = calendar.get(2) + 1;
        int yearNum = year.intValue();
        int monthNum = month.intValue();

        // The medal step is skipped when there is no user, when the user has no medal for this
        // year and month, or when the medal's id or title is empty.
        if (modelObj == null) {
            return;
        }

        Medal currentMonthMedal = modelObj.findMedal(yearNum, monthNum);
        if (currentMonthMedal == null) {
            return;
        }
        String medalCategory = currentMonthMedal.medalId;
        if (!UiHelpers.isNotEmptyValue(medalCategory) || !UiHelpers.isNotEmptyValue(currentMonthMedal.title)) {
            return;
        }

        Context context = getContext();
        String safeCategory = UiHelpers.stringOrDefault(medalCategory, "");
        boolean isShown = false;
        // If the context, the medal year or the medal month is null, isShown stays false and
        // nothing is recorded, so the medal is posted on every visit until those values exist.
        if (context != null) {
            Integer medalYear = currentMonthMedal.year;
            if (medalYear != null) {
                Integer medalMonth = currentMonthMedal.month;
                if (medalMonth != null) {
                    // The medal is shown once per category, year and month
                    String key = "me_" + safeCategory + "_y_" + medalYear + "_m_" + medalMonth;
                    // For example, category "A" with medal year 7 and month 3 gives the key
                    // "me_A_y_7_m_3". A missing key reads as false, meaning the medal has not been
                    // shown yet.
                    isShown = UiHelpers.getAppPreferences(context).getBoolean(key, false);
                    if (!isShown) {
                        // commit() writes synchronously, so the flag is already stored before the
                        // medal is posted, and a second onViewReady in the same month finds true
                        // and skips it.
                        UiHelpers.getAppPreferencesEditor(context).putBoolean(key, true).commit();
                    }
                }
            }
        }

        // The medal action is posted to detailsList so it runs after that list has been laid out.
        if (!isShown) {
            binding2.detailsList.post(new DeferredAction(1, this, currentMonthMedal));
        }
    }

    /**
     * Runs on every resume after the base class's own onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SearchPageBinding bindingObj = binding;
        if (bindingObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A TextView using marquee ellipsizing scrolls only while it is selected, so the selected
        // state is set again each time the screen resumes.
        bindingObj.emptyText.setSelected(true);
    }

    /**
     * Only results with code -1 (Activity.RESULT_OK) are handled; cancelled or failed results
     * return at once.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1) {
            return;
        }
        
        // A successful return from the screen opened under requestCodeLogin passes dialogShown and
        // FALSE to a_2.H, the same call onClick makes before that launch.
        boolean isLoginRequest = requestCode == requestCodeLogin;
        if (isLoginRequest) {
            DoctorHomeVM viewModel = getHomeViewModel();
            a_2.H(viewModel.dialogShown, Boolean.FALSE);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each handled id returns after its action, and an id
     * that matches none of the checks does nothing.
     */
    @Override
    public final void onClick(View view) {
        Context ctx;
        Intrinsics.checkNotNullParameter(view, "v");

        int viewId = view.getId();

        // The notification history (frag_c 31) is opened for a result under requestCodeLogin, so that onActivityResult
        // can react when it succeeds.
        if (viewId == 2131362496) {
            // dialogShown is handed FALSE before the container activity starts, not only after it
            // returns.
            DoctorHomeVM viewModel = getHomeViewModel();
            a_2.H(viewModel.dialogShown, Boolean.FALSE);
            
            ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
            Intent fragmentIntent = new Intent(ctx, ContainerActivity.class);
            int defaultFrag = ContainerActivity.DEFAULT_FRAGMENT;
            Intent launchIntent = fragmentIntent.putExtra("frag_c", 31);
            Intrinsics.checkNotNullExpressionValue(launchIntent, "putExtra(...)");
            startActivityForResult(launchIntent, requestCodeLogin);
            return;
        }

        // This empty list is what a_2.H receives together with the list LiveData before each of
        // the two tab reloads below.
        EmptyList emptyList = EmptyList.INSTANCE;

        // The four ids in this first tab group drive typeState and the my-account list. A missing
        // tag, or a tag that is not an integer, ends the click silently. For example, tag "55"
        // sets typeState to 55 and calls loadDashboard(uid, null, true), while tag "2" calls
        // loadDashboard(uid, 2, false).
        if (viewId == 2131362746 || viewId == 2131362810 || viewId == 2131362423 || viewId == 2131361963) {
            Object tag = view.getTag();
            if (tag == null) return;
            String tagText = tag.toString();
            if (tagText == null) return;
            Integer parsedInt = StringsKt.toIntOrNull(tagText);
            if (parsedInt == null) return;
            
            int tabValue = parsedInt;
            DoctorHomeVM viewModel1 = getHomeViewModel();
            MutableLiveData selectedTab = viewModel1.typeState;
            // areEqual compares the Integer values, so tapping the tab that is already selected
            // neither changes state nor reloads.
            if (Intrinsics.areEqual(selectedTab.getValue(), parsedInt)) return;
            
            boolean filterMy = tabValue == 55;
            // The new tab is stored before the reload, so observers of typeState can update the
            // buttons immediately.
            selectedTab.setValue(parsedInt);
            a_2.H(viewModel1.ownRequests, emptyList);
            
            Integer type = filterMy ? null : parsedInt;
            viewModel1.auth.getClass();
            // A null signed-in uid becomes an empty string rather than aborting the load.
            String userId = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
            viewModel1.loadDashboard(userId, type, filterMy);
            return;
        }

        // The second tab group drives pageState and the department-manager list with the same
        // parsing, repeat-tap and 55 rules as above. The reload also needs the clinic id of the
        // user read from the view model's application. For example, tag "55" calls
        // loadHistory(clinicId, uid, null, true).
        if (viewId == 2131362281 || viewId == 2131362280) {
            Object tag = view.getTag();
            if (tag == null) return;
            String tagText = tag.toString();
            if (tagText == null) return;
            Integer parsedInt = StringsKt.toIntOrNull(tagText);
            if (parsedInt == null) return;
            
            int tabValue = parsedInt;
            DoctorHomeVM viewModel1 = getHomeViewModel();
            MutableLiveData selectedTab = viewModel1.pageState;
            if (Intrinsics.areEqual(selectedTab.getValue(), parsedInt)) return;
            
            boolean filterAll = tabValue == 55;
            selectedTab.setValue(parsedInt);
            a_2.H(viewModel1.ownConsultations, emptyList);
            
            Integer type = filterAll ? null : parsedInt;
            UserModel currentUser = ViewUtils.getCurrentUser(viewModel1.getBaseApplication());
            String clinicId = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicId() : null, "");
            
            SignInManager auth = viewModel1.auth;
            String currentUserUid = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
            
            viewModel1.loadHistory(clinicId, currentUserUid, type, filterAll);
            return;
        }

        // Opens container fragment type 1 with mask 28. Because 28 & 4 is non-zero, the close
        // option ends up false.
        if (viewId == 2131362494) {
            openContainerFragment(this, 1, getString(2131886636), false, 28);
            return;
        }

        // Builds the extras directly instead of calling openContainerFragment, so fragment type 4
        // is opened with all three flags set to true.
        if (viewId == 2131362480) {
            String title = getString(2131886350);
            int defaultFrag = ContainerActivity.DEFAULT_FRAGMENT;
            ConsultExtrasLambda extras = new ConsultExtrasLambda(4, title, true, true, true);
            startActivityWith(ContainerActivity.class, null, extras);
            return;
        }

        // Opens fragment type 2 titled with the combined clinic names, read the same way as in
        // onViewReady. Mask 24 has bit 4 clear, so the close option stays true.
        if (viewId == 2131362472) {
            UserModel currentUser = ViewUtils.getCurrentUser(getContext());
            String clinicAr = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicAr() : null, "");
            UserModel currentUser2 = ViewUtils.getCurrentUser(getContext());
            String clinicEn = UiHelpers.stringOrDefault(currentUser2 != null ? currentUser2.getClinicEn() : null, "");
            
            String titles = ViewUtils.combineNames(clinicAr, clinicEn);
            openContainerFragment(this, 2, titles, true, 24);
            return;
        }

        // Fragment type 3 uses the same mask, 24, so its close option also stays true.
        if (viewId == 2131362486) {
            openContainerFragment(this, 3, getString(2131886090), true, 24);
            return;
        }

        // Asks for the notification permission again, with request code 1, only on API 33 or later
        // and only while it is still denied. Otherwise the click has no effect.
        if (viewId == 2131362756) {
            int osVersion = Build.VERSION.SDK_INT;
            boolean hasPermission = true;
            if (osVersion >= 33) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
            }
            if (!hasPermission && osVersion >= 33) {
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        }
    }

    /**
     * Builds the binding by looking up each required child id in order. Before each check,
     * missingId is set to the id being checked, so the first null result falls through every
     * nested block to the throw at the end. Some ids are only checked for presence and are not
     * passed on. binding is assigned before super.onViewCreated, so anything the base class runs
     * from there can already read it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId starts at the first id checked, so a null first lookup is reported under that
        // id.
        int missingId = 2131361963;
        MaterialButton btnPersonal = (MaterialButton) a_2.q(view, 2131361963);
        if (btnPersonal != null) {
            missingId = 2131362188;
            if (((ConstraintLayout) a_2.q(view, 2131362188)) != null) {
                missingId = 2131362280;
                MaterialButton btnSpeciality = (MaterialButton) a_2.q(view, 2131362280);
                if (btnSpeciality != null) {
                    missingId = 2131362281;
                    MaterialButton btnClinic = (MaterialButton) a_2.q(view, 2131362281);
                    if (btnClinic != null) {
                        missingId = 2131362359;
                        if (((FloatingActionButton) a_2.q(view, 2131362359)) != null) {
                            missingId = 2131362423;
                            MaterialButton btnAll = (MaterialButton) a_2.q(view, 2131362423);
                            if (btnAll != null) {
                                missingId = 2131362464;
                                AppTextView tvEmptyText = (AppTextView) a_2.q(view, 2131362464);
                                if (tvEmptyText != null) {
                                    missingId = 2131362465;
                                    AppTextView tvEmptySub = (AppTextView) a_2.q(view, 2131362465);
                                    if (tvEmptySub != null) {
                                        missingId = 2131362466;
                                        RecyclerView rvEmpty = (RecyclerView) a_2.q(view, 2131362466);
                                        if (rvEmpty != null) {
                                            missingId = 2131362467;
                                            AppTextView tvThisMonth = (AppTextView) a_2.q(view, 2131362467);
                                            if (tvThisMonth != null) {
                                                missingId = 2131362472;
                                                AppTextView tvClinicName = (AppTextView) a_2.q(view, 2131362472);
                                                if (tvClinicName != null) {
                                                    missingId = 2131362474;
                                                    if (a_2.q(view, 2131362474) != null) {
                                                        missingId = 2131362475;
                                                        ConstraintLayout headerLayout = (ConstraintLayout) a_2.q(view, 2131362475);
                                                        if (headerLayout != null) {
                                                            missingId = 2131362476;
                                                            if (((AppTextView) a_2.q(view, 2131362476)) != null) {
                                                                missingId = 2131362477;
                                                                AppTextView tvConsultCount = (AppTextView) a_2.q(view, 2131362477);
                                                                if (tvConsultCount != null) {
                                                                    missingId = 2131362478;
                                                                    if (((AppTextView) a_2.q(view, 2131362478)) != null) {
                                                                        missingId = 2131362479;
                                                                        RecyclerView rvSubEntries = (RecyclerView) a_2.q(view, 2131362479);
                                                                        if (rvSubEntries != null) {
                                                                            missingId = 2131362480;
                                                                            AppTextView tvSubLabel = (AppTextView) a_2.q(view, 2131362480);
                                                                            if (tvSubLabel != null) {
                                                                                missingId = 2131362481;
                                                                                RecyclerView rvMain = (RecyclerView) a_2.q(view, 2131362481);
                                                                                if (rvMain != null) {
                                                                                    missingId = 2131362482;
                                                                                    AppTextView tvTitle = (AppTextView) a_2.q(view, 2131362482);
                                                                                    if (tvTitle != null) {
                                                                                        missingId = 2131362483;
                                                                                        AppTextView tvNotice = (AppTextView) a_2.q(view, 2131362483);
                                                                                        if (tvNotice != null) {
                                                                                            missingId = 2131362484;
                                                                                            RecyclerView rvBottom = (RecyclerView) a_2.q(view, 2131362484);
                                                                                            if (rvBottom != null) {
                                                                                                missingId = 2131362485;
                                                                                                AppTextView tvSummary = (AppTextView) a_2.q(view, 2131362485);
                                                                                                if (tvSummary != null) {
                                                                                                    missingId = 2131362486;
                                                                                                    AppTextView tvHeader = (AppTextView) a_2.q(view, 2131362486);
                                                                                                    if (tvHeader != null) {
                                                                                                        missingId = 2131362487;
                                                                                                        LinearIndicatorView linIndicator = (LinearIndicatorView) a_2.q(view, 2131362487);
                                                                                                        if (linIndicator != null) {
                                                                                                            missingId = 2131362488;
                                                                                                            AppTextView tvFooter = (AppTextView) a_2.q(view, 2131362488);
                                                                                                            if (tvFooter != null) {
                                                                                                                missingId = 2131362489;
                                                                                                                View divider = a_2.q(view, 2131362489);
                                                                                                                if (divider != null) {
                                                                                                                    missingId = 2131362490;
                                                                                                                    AppTextView tvBadge = (AppTextView) a_2.q(view, 2131362490);
                                                                                                                    if (tvBadge != null) {
                                                                                                                        missingId = 2131362491;
                                                                                                                        AppTextView tvBottom = (AppTextView) a_2.q(view, 2131362491);
                                                                                                                        if (tvBottom != null) {
                                                                                                                            missingId = 2131362492;
                                                                                                                            AppTextView tvCategory = (AppTextView) a_2.q(view, 2131362492);
                                                                                                                            if (tvCategory != null) {
                                                                                                                                missingId = 2131362493;
                                                                                                                                RecyclerView rvTabs = (RecyclerView) a_2.q(view, 2131362493);
                                                                                                                                if (rvTabs != null) {
                                                                                                                                    missingId = 2131362494;
                                                                                                                                    AppTextView tvActionName = (AppTextView) a_2.q(view, 2131362494);
                                                                                                                                    if (tvActionName != null) {
                                                                                                                                        missingId = 2131362495;
                                                                                                                                        View bottomDivider = a_2.q(view, 2131362495);
                                                                                                                                        if (bottomDivider != null) {
                                                                                                                                            missingId = 2131362496;
                                                                                                                                            ImageView ivClose = (ImageView) a_2.q(view, 2131362496);
                                                                                                                                            if (ivClose != null) {
                                                                                                                                                missingId = 2131362497;
                                                                                                                                                ScrollView rootView = (ScrollView) a_2.q(view, 2131362497);
                                                                                                                                                if (rootView != null) {
                                                                                                                                                    missingId = 2131362498;
                                                                                                                                                    SearchView searchBar = (SearchView) a_2.q(view, 2131362498);
                                                                                                                                                    if (searchBar != null) {
                                                                                                                                                        missingId = 2131362499;
                                                                                                                                                        View verticalDivider = a_2.q(view, 2131362499);
                                                                                                                                                        if (verticalDivider != null) {
                                                                                                                                                            missingId = 2131362500;
                                                                                                                                                            CardView cardWidget = (CardView) a_2.q(view, 2131362500);
                                                                                                                                                            if (cardWidget != null) {
                                                                                                                                                                missingId = 2131362501;
                                                                                                                                                                AppTextView infoLabel = (AppTextView) a_2.q(view, 2131362501);
                                                                                                                                                                if (infoLabel != null) {
                                                                                                                                                                    missingId = 2131362684;
                                                                                                                                                                    TextView topLabel = (TextView) a_2.q(view, 2131362684);
                                                                                                                                                                    if (topLabel != null) {
                                                                                                                                                                        missingId = 2131362733;
                                                                                                                                                                        PageIndicatorView pageIndicator = (PageIndicatorView) a_2.q(view, 2131362733);
                                                                                                                                                                        if (pageIndicator != null) {
                                                                                                                                                                            missingId = 2131362746;
                                                                                                                                                                            MaterialButton btnRelated = (MaterialButton) a_2.q(view, 2131362746);
                                                                                                                                                                            if (btnRelated != null) {
                                                                                                                                                                                missingId = 2131362756;
                                                                                                                                                                                ImageView ivImage = (ImageView) a_2.q(view, 2131362756);
                                                                                                                                                                                if (ivImage != null) {
                                                                                                                                                                                    missingId = 2131362810;
                                                                                                                                                                                    MaterialButton btnConsultations = (MaterialButton) a_2.q(view, 2131362810);
                                                                                                                                                                                    if (btnConsultations != null) {
                                                                                                                                                                                        missingId = 2131362811;
                                                                                                                                                                                        FrameLayout frameContainer = (FrameLayout) a_2.q(view, 2131362811);
                                                                                                                                                                                        if (frameContainer != null) {
                                                                                                                                                                                            // The root view must be a CoordinatorLayout, or this
                                                                                                                                                                                            // cast throws ClassCastException.
                                                                                                                                                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                                                                                                                                            // The arguments are positional and must follow
                                                                                                                                                                                            // SearchPageBinding's constructor order exactly;
                                                                                                                                                                                            // forty views are passed.
                                                                                                                                                                                            SearchPageBinding searchPageBinding = new SearchPageBinding(btnPersonal, btnSpeciality, btnClinic, btnAll, tvEmptyText, tvEmptySub, rvEmpty, tvThisMonth, tvClinicName, headerLayout, tvConsultCount, rvSubEntries, tvSubLabel, rvMain, tvTitle, tvNotice, rvBottom, tvSummary, tvHeader, linIndicator, tvFooter, divider, tvBadge, tvBottom, tvCategory, rvTabs, tvActionName, bottomDivider, ivClose, rootView, searchBar, verticalDivider, cardWidget, infoLabel, topLabel, pageIndicator, btnRelated, ivImage, btnConsultations, frameContainer);
                                                                                                                                                                                            this.binding = searchPageBinding;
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
        // Reached only when a required view is missing. getResourceName renders the id as
        // package:type/entry, so the message names the exact view that the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
