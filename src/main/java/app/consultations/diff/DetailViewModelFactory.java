/*
 * Builds a paging DataSource for one of four view models, picked by caseIndex, each time the
 * paging library asks create() for a new source. The owner is cast to the view model that
 * caseIndex names. That view model's repository, coroutine scope and state LiveData are handed to
 * the new source, so the source reports its loading state back into the same owner. A caseIndex
 * that does not match the owner's real type makes create() throw ClassCastException.
 */
package app.consultations.diff;

import app.discussion.DataRepository;
import app.discussion.DiscussionRepository;
import app.document.DiscussionLoader;
import app.injection.LiveDataHelper;
import app.injection.ValueWrapper;
import app.status.ClinicSearchSource;
import app.status.IdentityListMapper;
import app.status.UsersRatingsSource;
import androidx.paging.DataSource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.solletor.tabibipatients.ui.vm.ClinicDetailVM;
import com.solletor.tabibipatients.ui.vm.DoctorRateVM;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import kotlinx.coroutines.CoroutineScope;

public final class DetailViewModelFactory extends DataSource.Factory {
    /**
     * Selects the branch of create(): 0, 1 and 2 have their own cases, and every other value falls
     * to the DoctorRateVM branch.
     */
    public final int caseIndex;
    /**
     * View model that the sources read from; it must be the class matching caseIndex, because
     * create() casts it without a check.
     */
    public final LiveDataHelper owner;

    public DetailViewModelFactory(LiveDataHelper liveDataHelper, int i7) {
        this.caseIndex = i7;
        this.owner = liveDataHelper;
    }

    @Override
    public final DataSource create() {
        switch (this.caseIndex) {
            case 0:
                ConsultationAssignToDoctorVM consultationAssignToDoctorVM = (ConsultationAssignToDoctorVM) this.owner;
                DataRepository dataRepository = consultationAssignToDoctorVM.doctorRepo;
                CoroutineScope viewModelScopeCompat = consultationAssignToDoctorVM.getScope();
                MutableLiveData mutableLiveData = consultationAssignToDoctorVM.listState;
                // ItemMapper.INSTANCE turns a list of DoctorUi into a list of SelectableItem, one
                // wrapper per doctor in the same order.
                return new ClinicSearchSource(dataRepository, viewModelScopeCompat, mutableLiveData, consultationAssignToDoctorVM.selectedClinicId, new ValueWrapper(null), consultationAssignToDoctorVM.adminOnly, true, ItemMapper.INSTANCE);
            case 1:
                DiscussDetailVM discussDetailVM = (DiscussDetailVM) this.owner;
                DiscussionRepository discussionRepository = discussDetailVM.discussRepo;
                CoroutineScope viewModelScopeCompat2 = discussDetailVM.getScope();
                MutableLiveData mutableLiveData2 = discussDetailVM.loading;
                return new DiscussionLoader(discussionRepository, viewModelScopeCompat2, mutableLiveData2, discussDetailVM.selectedDiscuss);
            case 2:
                ClinicDetailVM clinicDetailVM = (ClinicDetailVM) this.owner;
                DataRepository dataRepository2 = clinicDetailVM.dataRepository;
                // Only this case takes its scope from viewModelScope instead of getScope().
                CoroutineScope scopeHandle = ViewModelKt.getViewModelScope(clinicDetailVM);
                MutableLiveData mutableLiveData3 = clinicDetailVM.listState;
                // Passes clinicDetailVM.extraEvent and false where case 0 passes a fresh wrapper
                // and assignMode. Items go through IdentityListMapper.INSTANCE instead of
                // ItemMapper.
                return new ClinicSearchSource(dataRepository2, scopeHandle, mutableLiveData3, clinicDetailVM.listEvent, clinicDetailVM.extraEvent, false, true, IdentityListMapper.INSTANCE);
            default:
                // Any caseIndex other than 0, 1 or 2 ends here, so the owner must then be a
                // DoctorRateVM.
                DoctorRateVM doctorRateVM = (DoctorRateVM) this.owner;
                DataRepository dataRepository3 = doctorRateVM.dataRepository;
                CoroutineScope viewModelScopeCompat3 = doctorRateVM.getScope();
                MutableLiveData mutableLiveData4 = doctorRateVM.listState;
                // The ratings are paged from the DataRepository by UsersRatingsSource (DiscussionLoader
                // is another version that fits no DataSource).
                return new UsersRatingsSource(dataRepository3, viewModelScopeCompat3, mutableLiveData4, doctorRateVM.listEvent);
        }
    }
}
