package app.tasks;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of AuthVM.validateProfile. When resumed, it records the result, sets
 * label's high bit and calls validateProfile again. Every argument is null, zero or false except
 * this object, which is passed as the continuation.
 */
public final class AuthSubmitContinuation extends ContinuationImpl {

    public AuthSubmitContinuation(AuthVM viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label, where the state
        // index is held, keep their value.
        this.label |= Integer.MIN_VALUE;
        return viewModel.validateProfile(null, null, 0.0f, 0.0f, false, 0, null, null, null, null, false, null, null, false, null, false, null, this);
    }

    // Values kept across suspension points of the state machine.
    public AuthVM L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public List L$5;
    public String L$6;
    public String L$7;
    public List L$8;
    public String L$9;
    public String L$10;
    public float F$0;
    public float F$1;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    /**
     * Holds the one int carried across a suspension, next to the object, float and boolean slots
     * above.
     */
    public int I$0;
    public Object result;
    /**
     * Its low bits select the state; its high bit is set on each resume.
     */
    public int label;
    public final AuthVM viewModel;
}
