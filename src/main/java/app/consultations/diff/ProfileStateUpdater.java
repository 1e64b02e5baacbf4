/*
 * Flow callback run for each Result of the medals history load. It hands that Result, together
 * with the view model's medals holder, to a_2.H and returns.
 */
package app.consultations.diff;

import app.injection.Result;

import android.support.v4.media.session.a_2;

import com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProfileStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Result being handled. It is set by create, so each emission gets its own instance
     * carrying its own value.
     */
    public Object state;
    public final ProfileDoctorVM viewModel;

    public ProfileStateUpdater(ProfileDoctorVM profileDoctorVM, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileDoctorVM;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileStateUpdater profileStateUpdater = new ProfileStateUpdater(this.viewModel, continuation);
        // The emitted Result arrives as the first argument and is kept here, because invokeSuspend
        // receives only Unit.
        profileStateUpdater.state = obj;
        return profileStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileStateUpdater) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        a_2.H(this.viewModel.medals, (Result) this.state);
        return Unit.INSTANCE;
    }
}
