/*
 * Adapter that completes a waiting continuation from a call's outcome. g resumes it with the
 * response. h resumes it with the value Q5.b_2.w builds from the IOException, but only while the
 * call's r flag is false. d cancels the call, ignores any exception from cancel, and returns the
 * unit value.
 */
package app.image2;

import U7.B_2;
import U7.e_2;

import Y7.i;

import java.io.IOException;

import L7.g_2;

import m7.n_2;

import y7.c_2;

public final class CallResumer implements e_2, c_2 {
  public final i call;
  public final g_2 continuation;

  @Override
  public final void g(B_2 response) {
    this.continuation.resumeWith(response);
  }

  @Override
  public final void h(i call, IOException e) {
    if (!call.r) {
      this.continuation.resumeWith(Q5.b_2.w(e));
    }
  }

  public CallResumer(i call, g_2 continuation) {
    this.call = call;
    this.continuation = continuation;
  }

  @Override
  public final Object d(Object o) {
    Throwable cause = (Throwable) o;

    try {
      this.call.cancel();
    } catch (Throwable ignored) {
    }

    Object unit = n_2.a;
    return unit;
  }
}
