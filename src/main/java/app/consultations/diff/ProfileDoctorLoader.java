/*
 * Coroutine body that starts loading the current user's medals history for the current month and
 * year, then returns without waiting for it. It reads the user id from the application and stops
 * early when there is none. Otherwise it launches the repository flow in the view model's scope,
 * where ProfileStateUpdater handles each emitted Result.
 */
package app.consultations.diff;

import app.discussion.LimitedFlow;
import app.discussion.MedalsRepository;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM;

import java.util.Calendar;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProfileDoctorLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileDoctorVM viewModel;

    public ProfileDoctorLoader(ProfileDoctorVM profileDoctorVM, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileDoctorVM;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileDoctorLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileDoctorLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ProfileDoctorVM profileDoctorVM = this.viewModel;
        String userId = ViewUtils.getCurrentUserId(profileDoctorVM.getBaseApplication());
        // With no user id nothing is launched, and the medals LiveData is left as it was.
        if (UiHelpers.isEmptyOrNullString(userId)) {
            return Unit.INSTANCE;
        }
        Calendar calendar = Calendar.getInstance();
        int i7 = calendar.get(1);
        // Calendar.MONTH counts from 0, so 1 is added: March gives 2, which is sent as 3.
        Integer numValueOf = new Integer(calendar.get(2) + 1);
        int iIntValue = numValueOf.intValue();
        int iIntValue2 = new Integer(i7).intValue();
        // The month is passed before the year.
        LimitedFlow limitedFlowLoadMedalsHistory = MedalsRepository.loadMedalsHistory(profileDoctorVM.profileRepo, UiHelpers.stringOrDefault(userId, ""), new Integer(iIntValue), new Integer(iIntValue2));
        // launchIn returns the started job at once, so this body finishes while the flow keeps
        // delivering results until the view model's scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(limitedFlowLoadMedalsHistory, new ProfileStateUpdater(profileDoctorVM, null)), profileDoctorVM.getScope());
        return Unit.INSTANCE;
    }
}
