package app.injection;

import com.solletor.tabibipatients.base.DownloadWork;

// Continuation state of the suspending DownloadWork.doWork call
public final class DownloadWorkContinuation extends s7.c_2 {

    public Object payload;
    public String downloadUrl;
    public String filePath;
    public int resumeState;
    public String fileName;
    public String mimeType;
    public Object lastResult;

    public final DownloadWork work;

    public DownloadWorkContinuation(DownloadWork work, s7.c_2 continuation) {
        super(continuation);
        this.work = work;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lastResult = result;
        // the sign bit marks this call as a resumption
        resumeState |= Integer.MIN_VALUE;
        return work.doWork(this);
    }
}
