/*
 * Collects Result values as a two-argument suspend lambda. invoke makes a fresh instance bound to
 * the value and runs its body at once with Unit. The body rethrows only a failed resume value and
 * then hands the Result a DispatchLambda built from the LandingVM and the number 27.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.LandingVM;

import app.callbacks2.DispatchLambda;
import app.injection.Result;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LandingRefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public LandingRefreshCollector(LandingVM vm, Continuation continuation) {
        super(2, continuation);
        this.landingViewModel = vm;
    }

    @Override
    public final Continuation create(Object obj, Continuation b) {
        // Each collected value gets its own instance, so value is never shared between
        // collections.
        LandingRefreshCollector c = new LandingRefreshCollector(this.landingViewModel, b);
        c.value = obj;
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LandingRefreshCollector c = (LandingRefreshCollector) create((Result) obj, (Continuation) obj2);
        Unit b = Unit.INSTANCE;
        // The body runs to completion synchronously, because invokeSuspend never suspends here,
        // and invoke always returns Unit.
        c.invokeSuspend(b);
        return b;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The argument is always Unit when called from invoke, so this throws only if the
        // coroutine machinery passes a failure.
        ResultKt.throwOnFailure(obj);
        Result res = (Result) this.value;
        res.onSuccess(new DispatchLambda(this.landingViewModel, 27));
        return Unit.INSTANCE;
    }

    public Object value;
    public final LandingVM landingViewModel;
}
