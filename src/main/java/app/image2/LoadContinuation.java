/*
 * Continuation frame for a suspending call: invokeSuspend stores the result, sets the sign bit of
 * label, then calls B_2.w again with this frame.
 */
package app.image2;

import X5.B_2;

import androidx.lifecycle.v_2;

public final class LoadContinuation extends s7.c_2 {
  public v_2 lifecycle;
  public z7.v_2 observerRef;
  public Object result;
  public int label;

  public LoadContinuation(q7.d_2 completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return B_2.w(null, this);
  }
}
