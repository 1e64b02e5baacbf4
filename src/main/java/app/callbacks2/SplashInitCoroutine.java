/*
 * Coroutine body that carries the splash launch forward by calling SplashActivity.continueLaunch
 * on the activity it captured.
 */
package app.callbacks2;

import com.solletor.tabibipatients.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SplashInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity $activity;

    public SplashInitCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = splashActivity;
    }

    /**
     * Each create yields a fresh instance bound to the same activity and the given continuation,
     * so every launch starts with its own state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashInitCoroutine(this.$activity, continuation);
    }

    /**
     * invoke builds a new instance and runs its body directly, with Unit as the incoming result,
     * so throwOnFailure passes; Unit is returned once continueLaunch returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SplashInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invokeSuspend has no suspension point: once throwOnFailure(obj) returns, navigation runs
        // straight through and the coroutine completes.
        ResultKt.throwOnFailure(obj);
        SplashActivity.continueLaunch(this.$activity);
        return Unit.INSTANCE;
    }
}
