package app.attach;

import java.io.File;

import m7.n_2;

public final class IgnoreResultCallback extends z7.l_2 implements y7.f_2 {
  public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback(3);

  /**
   * Discards the three results and always returns the unit value. Arguments of the wrong type
   * throw ClassCastException from the casts.
   */
  @Override
  public final Object b(Object requestCode, Object file, Object model) {
    ((Number) requestCode).intValue();
    File resultFile = (File) file;
    AttachModel resultModel = (AttachModel) model;
    return n_2.a;
  }

  public IgnoreResultCallback(int arity) {
    super(arity);
  }
}
