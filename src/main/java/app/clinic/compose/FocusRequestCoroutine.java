/*
 * Runs one focus call as a coroutine body. invoke builds a fresh instance through create and runs
 * invokeSuspend on it once. That body never suspends: it rethrows a failed result, calls the focus
 * manager, and returns Unit.
 */
package app.clinic.compose;

import app.ui.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FocusRequestCoroutine extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and cast to androidx.compose.ui.focus.b_2 only when the body runs.
     */
    public final h0.g_2 focusManager;

    public FocusRequestCoroutine(h0.g_2 focusManager, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance bound to the given continuation, so state in one run's
        // continuation is not shared with another run.
        return new FocusRequestCoroutine(this.focusManager, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and is not kept. The result of invokeSuspend is
        // discarded, and invoke always returns Unit.
        FocusRequestCoroutine focusRequestCoroutine = (FocusRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusRequestCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any call reaches the focus manager.
        CoroutineUtils.throwOnFailure(obj);
        ((androidx.compose.ui.focus.b_2) this.focusManager).a(8, true, true);
        return Unit.INSTANCE;
    }
}
