/*
 * Two-argument callback that builds a new RecyclerAdapter with the constant 2 for the given parent
 * on each call.
 */
package app.ui2;

import android.view.ViewGroup;

import K3.RecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RecyclerAdapterFactory extends Lambda implements Function2 {
  public RecyclerAdapterFactory(int arity) {
    super(arity);
  }
  @Override
  public final Object invoke(Object parentView, Object position) {
    // Position must be a Number, and its value does not affect the adapter built.
    ViewGroup parent = (ViewGroup) parentView;
    ((Number) position).intValue();
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerAdapter recyclerAdapter = new RecyclerAdapter(parent, 2);
    return recyclerAdapter;
  }
}
