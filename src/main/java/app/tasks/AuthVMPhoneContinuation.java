/*
 * Carries the suspended state of AuthVM.checkPhone; each resumption stores the result and
 * re-enters checkPhone with itself.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.AuthVM;

public final class AuthVMPhoneContinuation extends s7.c_2 {
    public AuthVM authVm;
    public Object result;
    public String phone;
    public int label;
    public final AuthVM viewModel;

    public AuthVMPhoneContinuation(AuthVM authVM, s7.c_2 continuation) {
        super(continuation);
        this.viewModel = authVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return AuthVM.checkPhone(this.viewModel, (String) null, this);
    }
}
