package app.consultations.diff;

import app.discussion.DataRepository;
import app.discussion.DiscussionRepository;
import app.document.DiscussionLoader;
import app.injection.LiveDataHelper;
import app.injection.ValueWrapper;
import app.scope.CoroutineScopeHandle;
import app.status.ClinicSearchSource;
import app.status.IdentityListMapper;
import app.ui.adapter.DataSource;
import app.ui.util.CoroutineUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.j0_2;

import com.solletor.tabibipatients.ui.vm.ClinicDetailVM;
import com.solletor.tabibipatients.ui.vm.DoctorRateVM;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import coroutine.CoroutineScope;

/**
 * caseIndex selects the owner type: 0 ConsultationAssignToDoctorVM, 1 DiscussDetailVM, 2
 * ClinicDetailVM, any other value DoctorRateVM. A mismatched pair throws ClassCastException in
 * create().
 */
public final class DetailViewModelFactory extends CoroutineUtils {
    public final int caseIndex;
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
                DataRepository dataRepository = consultationAssignToDoctorVM.dataRepository;
                CoroutineScope viewModelScopeCompat = consultationAssignToDoctorVM.getScope();
                MutableLiveData mutableLiveData = consultationAssignToDoctorVM.listState;
                // The fifth argument is a new ValueWrapper that the view model does not hold, so
                // nothing else sees values put into it. ItemMapper turns each DoctorUi page into
                // SelectableItem rows.
                return new ClinicSearchSource(dataRepository, viewModelScopeCompat, mutableLiveData, consultationAssignToDoctorVM.listEvent, new ValueWrapper(null), consultationAssignToDoctorVM.assignMode, true, ItemMapper.INSTANCE);
            case 1:
                DiscussDetailVM discussDetailVM = (DiscussDetailVM) this.owner;
                DiscussionRepository discussionRepository = discussDetailVM.discussionRepository;
                CoroutineScope viewModelScopeCompat2 = discussDetailVM.getScope();
                MutableLiveData mutableLiveData2 = discussDetailVM.listState;
                return new DiscussionLoader(discussionRepository, viewModelScopeCompat2, mutableLiveData2, discussDetailVM.listEvent);
            case 2:
                ClinicDetailVM clinicDetailVM = (ClinicDetailVM) this.owner;
                DataRepository dataRepository2 = clinicDetailVM.dataRepository;
                // Only this case takes its scope from j0_2.i instead of getScope().
                CoroutineScopeHandle scopeHandle = j0_2.i(clinicDetailVM);
                MutableLiveData mutableLiveData3 = clinicDetailVM.listState;
                // Passes clinicDetailVM.extraEvent and false where case 0 passes a fresh wrapper
                // and assignMode. Items go through IdentityListMapper.IDENTITY instead of
                // ItemMapper.
                return new ClinicSearchSource(dataRepository2, scopeHandle, mutableLiveData3, clinicDetailVM.listEvent, clinicDetailVM.extraEvent, false, true, IdentityListMapper.IDENTITY);
            default:
                DoctorRateVM doctorRateVM = (DoctorRateVM) this.owner;
                DataRepository dataRepository3 = doctorRateVM.dataRepository;
                CoroutineScope viewModelScopeCompat3 = doctorRateVM.getScope();
                MutableLiveData mutableLiveData4 = doctorRateVM.listState;
                // Same loader type as case 1, but it is built from a DataRepository rather than a
                // DiscussionRepository.
                return new DiscussionLoader(dataRepository3, viewModelScopeCompat3, mutableLiveData4, doctorRateVM.listEvent);
        }
    }
}
