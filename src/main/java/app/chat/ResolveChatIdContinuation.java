package app.chat;

import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import s7.ContinuationImpl;
import u4.ChatRequest;

public final class ResolveChatIdContinuation extends ContinuationImpl {
         public ChatVM vm;
        public final ChatVM vm2;

         public ChatRequest chatRequest;

         public Object result;

         public int label;

        public ResolveChatIdContinuation(ChatVM vm, ContinuationImpl completion) {
            super(completion);
            vm2 = vm;

        }

        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit marks the call as resumed, so resolveChatId continues from label.
            this.label |= Integer.MIN_VALUE;
            return ChatVM.resolveChatId(this.vm2, this);
        }

    }
