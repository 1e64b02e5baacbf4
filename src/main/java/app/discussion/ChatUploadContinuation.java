/*
 * Resume frame for ChatRepository.moveOfflineChatOnline that also carries a payload, a name and
 * serializable data; on resume it flags label and calls the method again with this frame.
 */
package app.discussion;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatUploadContinuation extends ContinuationImpl {
    public Object result;
    public Object resultValue;
    public final ChatRepository repository;
    public String payload;
    public String name;
    public Serializable data;
    public int label;

    public ChatUploadContinuation(ChatRepository chatRepository, ContinuationImpl frame) {
        super(frame);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming value lands in resultValue; the result field is left as it was.
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.moveOfflineChatOnline(null, null, null, this);
    }
}
