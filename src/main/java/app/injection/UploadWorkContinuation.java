/*
 * Continuation for UploadWork.doWork. invokeSuspend stores the result, flags resumeState and calls
 * doWork again with this object.
 */
package app.injection;

import com.solletor.tabibipatients.base.UploadWork;

public final class UploadWorkContinuation extends s7.c_2 {
	public final UploadWork owner;
	public Object resultValue;
	public int resumeState;
	/**
	 * This class never reads or writes these fields.
	 */
	public Object data;
	public Object tempData;
	public boolean finished;
	public int attempt;
	public String title;
	public String description;
	public String path;
	public String key;
	public String extension;
	public String label;
	public UploadWorkContinuation(UploadWork work, s7.c_2 completion) {
		super(completion);
		this.owner = work;
	}

	public final Object invokeSuspend(
		Object result
	) {
		this.resultValue = result;
		// ORs in Integer.MIN_VALUE, so resumeState turns negative: for example, 2 becomes
		// 0x80000002.
		this.resumeState |= Integer.MIN_VALUE;
		return this.owner.doWork(this);
	}
}
