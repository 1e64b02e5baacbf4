/*
 * Continuation for TestWork.doWork that stores the resumed result and calls doWork again with
 * itself.
 */
package app.injection;

import com.solletor.tabibipatients.base.TestWork;

public final class TestWorkContinuation extends s7.c_2 {
	public final TestWork owner;
	public Object result;
	public int resumeState;
	public TestWork testWork;
	public TestWorkContinuation(TestWork work, s7.c_2 completion) {
		super(completion);
		this.owner = work;
	}

	public final java.lang.Object invokeSuspend(
		java.lang.Object result
	) {
		this.result = result;
		// ORs in the sign bit and keeps the low bits: a resumeState of 1 becomes 0x80000001.
		this.resumeState |= Integer.MIN_VALUE;
		return this.owner.doWork(this);
	}
}
