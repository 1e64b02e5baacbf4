/*
 * Resumes AuthVM.loginWithPhoneCredential as a coroutine frame: invokeSuspend stores the resumed
 * value, flags label, and re-enters that method with null and this frame.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import s7.ContinuationImpl;

// ContinuationImpl subclass
public final class AuthVMContinuation extends ContinuationImpl {
    public final AuthVM self;

    public int label;
    public Object result;
    public AuthVM vm;
    public String token;

    public AuthVMContinuation(AuthVM vm, ContinuationImpl completion) {
        super(completion);
        self = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit is ORed in, so the lower label bits stay as they were.
        label |= Integer.MIN_VALUE;
        return AuthVM.loginWithPhoneCredential(self, null, this);
    }
}
