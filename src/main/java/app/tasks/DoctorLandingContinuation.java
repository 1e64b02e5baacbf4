/*
 * Coroutine frame that resumes PhoneAuthResultCollector.handleResult: it stores the resumed value,
 * flags label's high bit, and calls handleResult again with null and itself.
 */
package app.tasks;

import s7.ContinuationImpl;
import q7.Continuation;

// ContinuationImpl subclass
public final class DoctorLandingContinuation extends ContinuationImpl {
    public androidx.lifecycle.O_2 owner;
    public final PhoneAuthResultCollector self;

    public int label;
    public Object result;

    public DoctorLandingContinuation(PhoneAuthResultCollector owner, Continuation completion) {
        super(completion);
        this.self = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return self.handleResult(null, this);
    }
}
