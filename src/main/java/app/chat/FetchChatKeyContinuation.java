/*
 * Continuation holding ChatVM.fetchChatKey's suspended state. On resume it stores the result and
 * sets label's sign bit to flag a resume. It then re-enters fetchChatKey on vm2 with null
 * arguments and this continuation.
 */
package app.chat;

import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import s7.ContinuationImpl;

public final class FetchChatKeyContinuation extends ContinuationImpl{
     public ChatVM vm;
    public final ChatVM vm2;
     public String customId;

    public String path;

     public Object result;

     public int label;

    public FetchChatKeyContinuation(ChatVM vm, ContinuationImpl completion) {
        super(completion );
        vm2 = vm;

    }

    public final  Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.vm2.fetchChatKey(null, null, this);
    }



}
