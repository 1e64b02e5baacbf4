package app.ui2;

import android.view.ViewGroup;

import K3.RecyclerAdapter;

import z7.k_2;
import z7.l_2;

public final class RecyclerAdapterFactory extends l_2 implements y7.e_2 {
  public RecyclerAdapterFactory(int arity) {
    super(arity);
  }
  @Override
  public final Object invoke(Object parentView, Object position) {
    ViewGroup parent = (ViewGroup) parentView;
    ((Number) position).intValue();
    k_2.f(parent, "parent");
    // Every call builds a new adapter of kind 2; the position does not change the result.
    RecyclerAdapter recyclerAdapter = new RecyclerAdapter(parent, 2);
    return recyclerAdapter;
  }
}
