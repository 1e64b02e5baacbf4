/*
 * Collects Result values for ProfileEditVM. Each value is bound to a fresh instance through
 * create, and invoke runs that instance's body synchronously with Unit. The body rethrows a failed
 * resume value and then passes the view model's profileLiveData and the collected Result,
 * unchanged, to a_2.H.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.ProfileEditVM;

import android.support.v4.media.session.a_2;

import app.injection.Result;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ProfileEditCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProfileEditCollector(ProfileEditVM viewModel, Continuation continuation) {
        super(2, continuation);
        this.profileEditViewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        ProfileEditCollector collector = new ProfileEditCollector(this.profileEditViewModel, fVar);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Result and a Continuation; any other type throws ClassCastException
        // before the body runs.
        ProfileEditCollector collector = (ProfileEditCollector) create((Result) obj, (Continuation) obj2);
        Unit bVar = Unit.INSTANCE;
        collector.invokeSuspend(bVar);
        return bVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.value;
        // Every Result goes through, whether it succeeded or failed; nothing is filtered or
        // unwrapped here.
        a_2.H(this.profileEditViewModel.profileLiveData, result);
        return Unit.INSTANCE;
    }

    public Object value;
    public final ProfileEditVM profileEditViewModel;
}
