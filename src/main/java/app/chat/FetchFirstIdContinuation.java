/*
 * Continuation for ChatVM.fetchFirstId. invokeSuspend saves the result, sets the sign bit of label
 * to flag a resume, and calls fetchFirstId again with null arguments and this continuation.
 */
package app.chat;

import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import s7.ContinuationImpl;

public final class FetchFirstIdContinuation extends ContinuationImpl {
     public final ChatVM vm;

     public Object result;

     public int label;

    public FetchFirstIdContinuation(ChatVM vm, ContinuationImpl completion) {
        super(completion);
        this.vm = vm;

     }

    public final  Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatVM.fetchFirstId(this.vm, null, null, this);
    }



}
