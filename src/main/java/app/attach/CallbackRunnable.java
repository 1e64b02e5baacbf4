/*
 * Runnable that hands one attachment result (request code, file and model) to a three-argument
 * callback when run, so the result can be posted to another thread's handler.
 */
package app.attach;

import java.io.File;

public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final kotlin.jvm.internal.Lambda callback;
  public final int requestCode;
  public final File file;
  public final AttachModel model;

  public CallbackRunnable(kotlin.jvm.functions.Function3 callback, int requestCode, File file, AttachModel model, int kind) {
    this.kind = kind;
    this.callback = (kotlin.jvm.internal.Lambda) callback;
    this.requestCode = requestCode;
    this.file = file;
    this.model = model;
  }

  @Override
  public final void run() {
    // Every kind value invokes the callback the same way with the same arguments, so kind does not
    // change behaviour.
    switch (this.kind) {
      case 0:
        ((kotlin.jvm.functions.Function3) this.callback).invoke(this.requestCode, this.file, this.model);
        return;
      case 1:
        ((kotlin.jvm.functions.Function3) this.callback).invoke(this.requestCode, this.file, this.model);
        return;
      default:
        ((kotlin.jvm.functions.Function3) this.callback).invoke(this.requestCode, this.file, this.model);
    }
  }
}
