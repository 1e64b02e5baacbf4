/*
 * Runs as a two-argument suspend block for DoctorMedalsListHistoryVM. invoke receives a Result and
 * a continuation, create makes a fresh copy holding that Result in data, and invokeSuspend passes
 * the Result with the view model's medalsHistory to a_2.H. DoctorMedalsListFragment observes that
 * same medalsHistory.
 */
package app.doctor;

import app.injection.Result;

import com.solletor.tabibipatients.ui.doctor.DoctorMedalsListHistoryVM;

public final class MedalsFlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The Result stored by create; invokeSuspend reads it once.
     */
    public Object data;
    public final DoctorMedalsListHistoryVM viewModel;

    public MedalsFlowCollector(DoctorMedalsListHistoryVM doctorMedalsListHistoryVM, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = doctorMedalsListHistoryVM;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each Result in its own data field.
        MedalsFlowCollector medalsFlowCollector = new MedalsFlowCollector(this.viewModel, continuation);
        medalsFlowCollector.data = obj;
        return medalsFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MedalsFlowCollector medalsFlowCollector = (MedalsFlowCollector) create((Result) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend returns Unit without suspending, so invoke completes synchronously and
        // returns Unit.
        medalsFlowCollector.invokeSuspend(unit);
        return unit;
    }

    // Publishes each collected result to the medals history LiveData.
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before data is read.
        kotlin.ResultKt.throwOnFailure(obj);
        Result result = (Result) this.data;
        android.support.v4.media.session.a_2.H(this.viewModel.medalsHistory, result);
        return kotlin.Unit.INSTANCE;
    }
}
