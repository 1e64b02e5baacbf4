/*
 * Feeds a doctor's home screen from many coroutine jobs started in the constructor, most of them
 * after a loading state has been posted for their section. loadDashboard and loadHistory each keep
 * their Job in loadJob or historyJob and cancel the previous run before launching a new one; the
 * other jobs started in the constructor are not kept. A notification flow that starts from the
 * last time stored in preferences, or a FlowHolder of FALSE when no Context is available, is
 * collected into DoctorOnlineUpdate for as long as the scope lives. toggleFavorite chooses between
 * two jobs according to the consultation's favourite flag.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import flows.FlowHolder;

import app.consultations.diff.DoctorOnlineUpdate;
import app.consultations.diff.LoadDoctorHomeListJob;
import app.consultations.diff.LoadDoctorHomeFilteredJob;
import app.consultations.diff.LoadDoctorHomeDefaultJob;
import app.consultations.diff.FilterDoctorHomeJob;
import app.consultations.diff.LoadDoctorHomeCountJob;
import app.consultations.diff.DoctorHomeRefreshJobKt;
import app.consultations.diff.DoctorHomeLiveDataJobKt;
import app.consultations.diff.DoctorHomeFetchJobKt;
import app.consultations.diff.DoctorHomeLoadJobKt;
import app.consultation.ConsultationUi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.ui.util.UiHelpers;

import app.injection.LiveDataHelper;

import app.discussion.DataRepository;
import app.discussion.ConsultationRepository;
import app.discussion.LimitedFlow;

import app.read.options.ViewUtils;

import app.notifications.NotificationRepository;

import app.auth.SignInManager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.query.TextFilters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.consultation.model.UserModel;

public final class DoctorHomeVM extends LiveDataHelper {
    public final ArrayList pendingItems;
    public final MutableLiveData countState;
    public final ConsultationRepository repo;
    /**
     * Job of the latest loadDashboard run, cancelled when a new run starts.
     */
    public Job loadJob;
    /**
     * Job of the latest loadHistory run that passed its checks.
     */
    public Job historyJob;
    public final MutableLiveData pageState;
    public final MutableLiveData notifications;
    public final MutableLiveData historyState;
    public final MutableLiveData typeState;
    public final MutableLiveData liveState;
    public final MutableLiveData listState;
    public final MutableLiveData onlineStatus;
    public final MutableLiveData urgentState;
    public final MutableLiveData filterState;
    public final SignInManager auth;
    public final MutableLiveData archivedState;
    public final DataRepository doctorRepo;
    public final MutableLiveData refreshState;
    public final MutableLiveData dashboardState;
    public final MutableLiveData refreshing;
    public final MutableLiveData homeState;
    public final MutableLiveData sortState;
    // The four consultation lists (DoctorHomeListUpdater's cases 0-3) and their states.
    public final MutableLiveData openConsultations = new MutableLiveData();
    public final MutableLiveData ownConsultations = new MutableLiveData();
    public final MutableLiveData openRequests = new MutableLiveData();
    public final MutableLiveData ownRequests = new MutableLiveData();
    public final MutableLiveData defaultState = new MutableLiveData();
    public final MutableLiveData filteredState = new MutableLiveData();
    public final MutableLiveData doctorQueryState = new MutableLiveData();
    // Top doctors and their state (DoctorHomeLiveDataJob); the favourite toggles' state.
    public final MutableLiveData doctors = new MutableLiveData();
    public final MutableLiveData _status = new MutableLiveData();
    public final MutableLiveData statusChangeState = new MutableLiveData();
    // Whether the notification history has unread notifications: the bell's dot (DoctorOnlineUpdate).
    public final MutableLiveData dialogShown = new MutableLiveData();
    /** The active news' texts, the home's tags line (DoctorHomeRefreshJob, ViewModelCallback 17). */
    public final MutableLiveData consultationList = new MutableLiveData();
    /**
     * The sections' load states that DoctorHomeFragment.updateIndicatorState reads: the top
     * doctors (_status), the clinic's list (listState), the emergency list (defaultState), the
     * my-account list (doctorQueryState), the department manager's list (filteredState); the home's
     * news (homeSectionsState) has none of its own yet.
     */
    public final MutableLiveData loadingState = _status, clinicConsultState, emergencyConsultState = defaultState, consultationsState = doctorQueryState, deptConsultState = filteredState, homeSectionsState = new MutableLiveData();

    public DoctorHomeVM(Application application, ConsultationRepository repo, DataRepository dataRepository, SignInManager auth, NotificationRepository notificationRepository, SavedStateHandle savedStateHandle) {
        super(application);
        this.repo = repo;
        this.doctorRepo = dataRepository;
        this.auth = auth;
        this.listState = new MutableLiveData();
        this.clinicConsultState = this.listState;
        this.filterState = new MutableLiveData();
        this.typeState = new MutableLiveData();
        this.pageState = new MutableLiveData();
        this.countState = new MutableLiveData();
        this.refreshState = new MutableLiveData();
        this.liveState = new MutableLiveData();
        this.homeState = new MutableLiveData();
        this.dashboardState = new MutableLiveData();
        this.historyState = new MutableLiveData();
        this.notifications = new MutableLiveData();
        this.refreshing = new MutableLiveData();
        this.onlineStatus = new MutableLiveData();
        this.urgentState = new MutableLiveData();
        this.sortState = new MutableLiveData();
        MutableLiveData archived = new MutableLiveData();
        // archivedState starts at false rather than with no value.
        archived.setValue(false);
        this.archivedState = archived;
        int intValue = 1;
        // typeState was created just above and has no value, so this always takes the else branch:
        // typeState becomes 1 and intValue stays 1, which loadDashboard then receives.
        if (this.typeState.getValue() != null) {
            Object p0 = typeState.getValue();
            Intrinsics.checkNotNull(p0);
            intValue = ((Number) p0).intValue();
        } else {
            typeState.setValue(1);
        }
        // pageState starts at 2, the same number the history load below receives.
        this.pageState.setValue(2);
        // Each section's state reads loading until its job's first result replaces it.
        LiveDataHelper.postLoading(this, this.loadingState);
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DoctorHomeLiveDataJobKt.doctorHomeLiveDataJob(this, (Continuation) cont));
        String stringOrDefault = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
        // The first dashboard load, with the uid (empty when none), type 1 and false as its flag;
        // it marks consultationsState as loading and keeps its Job in loadJob.
        loadDashboard(stringOrDefault, intValue, false);
        UserModel currentUser = ViewUtils.getCurrentUser(application);
        String stringOrDefault2 = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicId() : null, "");
        // Without a clinic id on the stored user, the clinic list job does not start and
        // clinicConsultState is not marked as loading here.
        if (!UiHelpers.isEmptyOrNullString(stringOrDefault2)) {
            LiveDataHelper.postLoading(this, this.clinicConsultState);
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadDoctorHomeListJob(this, stringOrDefault2).run((Continuation) cont));
        }
        LiveDataHelper.postLoading(this, this.emergencyConsultState);
        // Runs for every user; its Job is not kept.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadDoctorHomeDefaultJob(this).run((Continuation) cont));
        String stringOrDefault3 = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
        // The uid is read again here, with the same empty-string fallback.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadDoctorHomeCountJob(this, stringOrDefault3).run((Continuation) cont));
        UserModel currentUser2 = ViewUtils.getCurrentUser(getBaseApplication());
        String stringOrDefault4 = UiHelpers.stringOrDefault(currentUser2 != null ? currentUser2.getClinicId() : null, "");
        String stringOrDefault5 = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
        // This goes through loadHistory's checks, so for a user without a clinic id, or whose
        // clinic is not logged in, nothing starts and deptConsultState is not marked as loading.
        loadHistory(stringOrDefault4, stringOrDefault5, 2, false);
        // Read once here; the refresh job gets this value, not any later change.
        boolean isDocUser = auth.isDocUser();
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DoctorHomeRefreshJobKt.doctorHomeRefreshJob(this, isDocUser, (Continuation) cont));
        // This can be null, as the check below allows.
        Context context = (Context) notificationRepository.contextHolder.getContextRef().get();
        FlowHolder flowHolder;
        if (context == null) {
            // Without a Context no notifications are fetched, and FlowHolder gets Boolean.FALSE
            // instead of a flow.
            flowHolder = new FlowHolder(Boolean.FALSE, 2);
        } else {
            // -1 is the default returned when nothing has been saved under
            // last_notification_in_history.
            long lastSeen = UiHelpers.getAppPreferences(context).getLong("last_notification_in_history", -1L);
            Date date;
            if (lastSeen != -1L) {
                date = new Date();
                date.setTime(lastSeen);
            } else {
                // Fixed start date when no notification time is stored yet.
                Calendar instance = Calendar.getInstance();
                // Calendar field 1 is YEAR, 2 is MONTH (counted from 0) and 5 is DAY_OF_MONTH; the
                // time of day stays the current one.
                instance.set(1, 2023);
                instance.set(2, 6);
                instance.set(5, 30);
                date = instance.getTime();
            }
            Flow notificationFlow = notificationRepository.fetchNotifications(3, null, date, TextFilters.DEFAULT);
            LimitedFlow limitedFlow = new LimitedFlow(notificationFlow, 4);
            flowHolder = new FlowHolder(limitedFlow, 4);
        }
        DoctorOnlineUpdate doctorOnlineUpdate = new DoctorOnlineUpdate(this, null);
        // Each value the holder emits goes to DoctorOnlineUpdate; launchIn collects in the view
        // model's scope, so collection stops when that scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(flowHolder, doctorOnlineUpdate), getScope());
        this.pendingItems = new ArrayList<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Prints a marker line to standard output each time the view model is cleared, after the
        // base class has done its own clearing.
        System.out.println((Object) "------- DoctorHomeVM.onCleared");
    }

    public final void loadHistory(String str, String str2, Integer num, boolean z) {
        // Example: with str as "" the method returns at once, so historyJob is neither cancelled
        // nor replaced and deptConsultState keeps its value.
        if (UiHelpers.isEmptyOrNullString(str)) {
            return;
        }
        // A clinic id that the auth manager does not report as logged in also returns without
        // cancelling the previous run.
        if (!auth.isClinicLoggedIn(str)) {
            return;
        }
        Job launchedJob = this.historyJob;
        if (launchedJob != null) {
            // The old run is cancelled only after both checks pass, so a refused call leaves it
            // running.
            launchedJob.cancel(null);
        }
        LiveDataHelper.postLoading(this, this.deptConsultState);
        // The job takes its arguments in the order num, str, z, str2, unlike this method's order
        // of str, str2, num, z.
        this.historyJob = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadDoctorHomeFilteredJob(this, num, str, z, str2).run((Continuation) cont));
    }

    /**
     * The favourite confirm (DismissListener kind 2): a favourite consultation loses the signed-in
     * doctor from its favourite members, any other gains them; the result goes to statusChangeState.
     */
    public final void toggleFavorite(ConsultationUi consultation) {
        // Empty when no uid is available, and passed on unchanged.
        String uid = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
        // Example: a favourite consultation goes to doctorHomeLoadJob and any other to
        // doctorHomeFetchJob; neither Job is kept, so two quick calls start two jobs.
        if (consultation.isFavorite) {
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DoctorHomeLoadJobKt.doctorHomeLoadJob(this, consultation.id, uid, (Continuation) cont));
        } else {
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DoctorHomeFetchJobKt.doctorHomeFetchJob(this, consultation.id, uid, (Continuation) cont));
        }
    }

    public final void loadDashboard(String str, Integer num, boolean z) {
        // Unlike loadHistory there are no checks: each call cancels the previous run and marks
        // consultationsState as loading.
        Job launchedJob = this.loadJob;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        LiveDataHelper.postLoading(this, this.consultationsState);
        this.loadJob = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FilterDoctorHomeJob(this, num, str, z).run((Continuation) cont));
    }
}
