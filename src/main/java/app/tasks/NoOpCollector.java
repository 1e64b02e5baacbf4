/*
 * A two-argument suspend lambda whose body does nothing but rethrow a failed resume value. invoke
 * creates a new instance with arity 2 and runs it at once, so each collected Result is dropped and
 * Unit is returned.
 */
package app.tasks;

import app.injection.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NoOpCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        // The collected value is not stored, because the body never reads it.
        return new NoOpCollector(2, fVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Result only checks the type, so a value of any other type throws
        // ClassCastException before the body runs.
        NoOpCollector collector = (NoOpCollector) create((Result) obj, (Continuation) obj2);
        Unit bVar = Unit.INSTANCE;
        collector.invokeSuspend(bVar);
        return bVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public NoOpCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
