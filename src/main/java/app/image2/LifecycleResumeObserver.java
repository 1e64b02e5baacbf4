/*
 * Lifecycle observer whose n callback resumes the stored continuation with the unit value, so a
 * suspended caller continues when n is called. b only checks that the owner is non-null, f passes
 * the owner to Q0.q_2.c, and the other callbacks do nothing.
 */
package app.image2;

import Q0.q_2;

import androidx.lifecycle.G_2;
import androidx.lifecycle.j_2;

import L7.g_2;

import m7.n_2;

import z7.k_2;

public final class LifecycleResumeObserver implements j_2 {
  public final g_2 continuation;

  @Override
  public final void d(G_2 owner) {
  }

  public LifecycleResumeObserver(g_2 continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void b(G_2 owner) {
    k_2.f(owner, "owner");
  }

  @Override
  public final void n(G_2 owner) {
    n_2 unit = n_2.a;
    this.continuation.resumeWith(unit);
  }

  @Override
  public final void i(G_2 owner) {
  }

  @Override
  public final void f(G_2 owner) {
    q_2.c(owner);
  }

  @Override
  public final void p(G_2 owner) {
  }
}
