/*
 * Shows a short toast saying the file extension is not allowed; the argument passed to invoke is
 * ignored, and each invoke creates a fresh instance and runs the body at once.
 */
package app.consultation2;

import android.widget.Toast;

import com.solletor.tabibipatients.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowToastSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsultFragment fragment;

    public ShowToastSuspend(ConsultFragment consultationDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = consultationDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped; the new instance keeps only the fragment.
        return new ShowToastSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // requireContext throws IllegalStateException if the fragment is not attached; 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireContext(), R.string.base_file_extension_not_allowed, 0).show();
        return Unit.INSTANCE;
    }
}
