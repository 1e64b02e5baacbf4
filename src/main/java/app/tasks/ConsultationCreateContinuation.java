package app.tasks;

import com.solletor.tabibipatients.ui.vm.CreateConsultationVM;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of CreateConsultationVM.checkIfUserNotCreatedSameConsultationsEarly,
 * with its view model and selection arrays. On resume it stores the result, sets label's high bit
 * and calls the static method again with the view model, null and this object.
 */
public final class ConsultationCreateContinuation extends ContinuationImpl {

    public ConsultationCreateContinuation(CreateConsultationVM vm, ContinuationImpl continuation) {
        super(continuation);
        this.consultationViewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        // The call goes through the static method with the stored view model, not through an
        // instance call.
        return CreateConsultationVM.checkIfUserNotCreatedSameConsultationsEarly(this.consultationViewModel, null, this);
    }

    public CreateConsultationVM createViewModel;
    public String[] selectedDoctors;
    public String[] selectedSpecialties;
    public Set selectedSlots;
    public Object result;
    public int label;
    public final CreateConsultationVM consultationViewModel;
}
