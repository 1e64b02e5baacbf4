package app.doctor;

import app.injection.Result;

import com.solletor.tabibipatients.ui.doctor.DoctorMedalsListHistoryVM;

/**
 * Coroutine block run once for each Result taken from the history flow.
 */
public final class MedalsFlowCollector extends s7.i implements y7.e_2 {
    public Object data;
    public final DoctorMedalsListHistoryVM viewModel;

    public MedalsFlowCollector(DoctorMedalsListHistoryVM doctorMedalsListHistoryVM, q7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = doctorMedalsListHistoryVM;
    }

    @Override
    public final q7.d_2 create(Object obj, q7.d_2 continuation) {
        MedalsFlowCollector medalsFlowCollector = new MedalsFlowCollector(this.viewModel, continuation);
        // Each emitted value is stored on its own copy of the block, so separate runs never share
        // data.
        medalsFlowCollector.data = obj;
        return medalsFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MedalsFlowCollector medalsFlowCollector = (MedalsFlowCollector) create((Result) obj, (q7.d_2) obj2);
        m7.n_2 unit = m7.n_2.a;
        // invokeSuspend is run directly and always returns unit, so invoke completes without
        // suspending.
        medalsFlowCollector.invokeSuspend(unit);
        return unit;
    }

    // Publishes each collected result to the medals history LiveData.
    @Override
    public final Object invokeSuspend(Object obj) {
        Q5.b_2.W(obj);
        Result result = (Result) this.data;
        android.support.v4.media.session.a_2.H(this.viewModel.medalsHistory, result);
        return m7.n_2.a;
    }
}
