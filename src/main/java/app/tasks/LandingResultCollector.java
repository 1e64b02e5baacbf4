/*
 * Collects Result values from LandingVM's flow. When a Result is a success with a non-null value,
 * that value is cast to UserModel and passed to ViewUtils.storeUser with the view model's
 * application. Any other Result is ignored. invoke builds a fresh instance per value and runs its
 * body synchronously with Unit.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.LandingVM;

import app.consultation.model.UserModel;
import app.injection.Result;
import app.read.options.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LandingResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public LandingResultCollector(LandingVM viewModel, Continuation continuation) {
        super(2, continuation);
        this.landingViewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        LandingResultCollector collector = new LandingResultCollector(this.landingViewModel, fVar);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LandingResultCollector collector = (LandingResultCollector) create((Result) obj, (Continuation) obj2);
        Unit bVar = Unit.INSTANCE;
        collector.invokeSuspend(bVar);
        return bVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.value;
        // getOrNull is checked first, so a success carrying null stores nothing. A success
        // carrying anything other than a UserModel throws ClassCastException at the cast.
        if (result.isSuccess() && result.getOrNull() != null) {
            ViewUtils.storeUser(this.landingViewModel.getBaseApplication(), (UserModel) result.getOrNull());
        }
        return Unit.INSTANCE;
    }

    public Object value;
    public final LandingVM landingViewModel;
}
