/*
 * Singleton three-argument callback that casts its arguments to an int request code, a File and an
 * AttachModel, then discards them and returns Unit; an argument of another type throws
 * ClassCastException.
 */
package app.attach;

import java.io.File;

import kotlin.Unit;

public final class IgnoreResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
  public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback(3);

  @Override
  public final Object invoke(Object requestCode, Object file, Object model) {
    ((Number) requestCode).intValue();
    File resultFile = (File) file;
    AttachModel resultModel = (AttachModel) model;
    return Unit.INSTANCE;
  }

  public IgnoreResultCallback(int arity) {
    super(arity);
  }
}
