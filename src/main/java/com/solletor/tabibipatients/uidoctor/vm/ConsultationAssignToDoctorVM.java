/*
 * Backs a paged doctor list built from DetailViewModelFactory with argument 0, an optional clinic
 * list and a chosen clinic. Two flags read from the SavedStateHandle decide whether the clinic
 * collector runs and set adminOnly. selectClinic writes the clinic and its id, then invalidates
 * the current page source so the list is built again.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlinx.coroutines.BuildersKt;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;


import app.discussion.DataRepository;
import app.discussion.ConsultationRepository;
import app.consultations.diff.DetailViewModelFactory;
import app.consultations.diff.ConsultationAssignCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.read.options.ViewUtils;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

import com.solletor.tabibipatients.data.model.Clinic;

import app.consultation.model.UserModel;

public final class ConsultationAssignToDoctorVM extends LiveDataHelper {
    public final DataRepository doctorRepo;
    public final MutableLiveData assignResult;
    public final ConsultationRepository repo;
    public final LiveData pagingFlow;
    /** The doctor pages' load states (ClinicSearchSource's status). */
    public final MutableLiveData listState = new MutableLiveData();
    public final MutableLiveData assignState;
    public final MutableLiveData selectedClinic;
    public final MutableLiveData doctors;
    public final boolean adminOnly;
    /**
     * Starts as the empty string, while selectClinic(null) stores null, so readers of this value
     * can see either one when no clinic is chosen.
     */
    public final ValueWrapper selectedClinicId;
    public final MutableLiveData clinics;
    /** The clinic list's load state (FlowDispatchLambda case 0). */
    public final MutableLiveData clinicsState = new MutableLiveData();

    public ConsultationAssignToDoctorVM(Application application, ConsultationRepository repo, DataRepository dataRepository, SavedStateHandle data) {
        super(application);
        this.repo = repo;
        this.doctorRepo = dataRepository;
        this.selectedClinic = new MutableLiveData();
        this.clinics = new MutableLiveData();
        this.doctors = new MutableLiveData();
        this.assignState = new MutableLiveData();
        this.assignResult = new MutableLiveData();
        this.selectedClinicId = new ValueWrapper("");
        Boolean bool = (Boolean) data.get("show_clin_s");
        // A missing show_clin_s entry counts as true, so the clinic collector runs unless the
        // caller passes false.
        boolean showClinics = bool != null ? bool.booleanValue() : true;
        Boolean bool2 = (Boolean) data.get("admini_only");
        // A missing admini_only entry counts as false.
        this.adminOnly = bool2 != null ? bool2.booleanValue() : false;
        DetailViewModelFactory detailViewModelFactory = new DetailViewModelFactory(this, 0);
        // Pages of 10 with a prefetch distance of 10 and no placeholders, so the list holds only
        // rows that have been loaded.
        PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).build();
        LiveData pagingFlow = new LivePagedListBuilder(detailViewModelFactory, pagingConfig).build();
        this.pagingFlow = pagingFlow;
        // The collector's Job is not kept; it ends when it finishes or when the scope is
        // cancelled.
        if (showClinics) {
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultationAssignCollector(this).collect((Continuation) cont));
        }
    }

    public final void retry() {
        DataSource adapter;
        // No value yet means no PagedList has been built, so nothing is invalidated.
        PagedList delegate = (PagedList) this.pagingFlow.getValue();
        if (delegate != null && (adapter = delegate.getDataSource()) != null) {
            adapter.invalidate();
        }
    }

    /** The signed-in doctor, who makes the assignment. */
    public final UserModel currentUser() {
        // Looked up from the Application on each call rather than cached.
        return ViewUtils.getCurrentUser(getBaseApplication());
    }

    public final void selectClinic(Clinic clinic) {
        a_2.H(this.selectedClinic, clinic);
        String id = clinic != null ? clinic.getId() : null;
        // The id is stored before retry, so any source created by the invalidation sees the new id
        // rather than the old one.
        this.selectedClinicId.value = id;
        retry();
    }
}
