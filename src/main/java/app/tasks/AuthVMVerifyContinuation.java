/*
 * Carries the suspended state of AuthVM.verify; each resumption stores the result and re-enters
 * verify with itself.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.AuthVM;

public final class AuthVMVerifyContinuation extends s7.c_2 {
    public AuthVM authVm;
    public Object result;
    public boolean pendingFlag;
    public int label;
    public final AuthVM viewModel;

    public AuthVMVerifyContinuation(AuthVM authVM, s7.c_2 continuation) {
        super(continuation);
        this.viewModel = authVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.verify((String) null, false, 0, this);
    }
}
