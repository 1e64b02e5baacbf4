/*
 * Resumes PhoneAuthResultCollector.handleResult as a coroutine frame that keeps two owner
 * references and label across suspension and re-enters handleResult with null and itself.
 */
package app.tasks;

import s7.ContinuationImpl;
import q7.Continuation;

// ContinuationImpl subclass
public final class DoctorLandingAddContinuation extends ContinuationImpl {
    public PhoneAuthResultCollector owner;
    public androidx.lifecycle.O_2 owner2;
    public Object result;
    public final PhoneAuthResultCollector self;

    public int label;

    /**
     * The parameter named continuation is the collector; the one named self is the completion
     * passed to super.
     */
    public DoctorLandingAddContinuation(PhoneAuthResultCollector continuation, Continuation self) {
        super(self);
        this.self = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return self.handleResult(null, this);
    }
}
