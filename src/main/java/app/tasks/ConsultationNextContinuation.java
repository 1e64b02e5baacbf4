package app.tasks;

import com.solletor.tabibipatients.ui.vm.CreateConsultationVM;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes CreateConsultationVM.fetchRecentConsultations. It stores the result, sets label's high
 * bit and calls the method again on the stored view model, passing this object as the
 * continuation.
 */
public final class ConsultationNextContinuation extends ContinuationImpl {

    public ConsultationNextContinuation(CreateConsultationVM vm, ContinuationImpl continuation) {
        super(continuation);
        this.consultationViewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.consultationViewModel.fetchRecentConsultations(this);
    }

    public Object result;
    public int label;
    public final CreateConsultationVM consultationViewModel;
}
