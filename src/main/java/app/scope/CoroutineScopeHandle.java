/*
 * Scope wrapper that exposes the given coroutine context through k. On close it looks up the u_2.g
 * element and calls d(null) on it when present, so it works with try-with-resources.
 */
package app.scope;

import L7.c0_2;
import L7.u_2;
import L7.x_2;

import q7.i;

import z7.k_2;

public final class CoroutineScopeHandle implements x_2, AutoCloseable {

  public final i coroutineContext;

  public CoroutineScopeHandle(i coroutineContext) {
    k_2.f(coroutineContext, "coroutineContext");
    this.coroutineContext = coroutineContext;
  }

  @Override
  public final i k() {
    return this.coroutineContext;
  }

  @Override
  public final void close() {
    c0_2 job = (c0_2) this.coroutineContext.C(u_2.g);
    if (job != null) {
      job.d(null);
    }
  }
}
