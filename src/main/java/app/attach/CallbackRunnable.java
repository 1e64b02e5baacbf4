package app.attach;

import java.io.File;

public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final z7.l_2 callback;
  public final int requestCode;
  public final File file;
  public final AttachModel model;

  public CallbackRunnable(y7.f_2 callback, int requestCode, File file, AttachModel model, int kind) {
    this.kind = kind;
    this.callback = (z7.l_2) callback;
    this.requestCode = requestCode;
    this.file = file;
    this.model = model;
  }

  /**
   * Every kind calls b with the same three arguments; kind only records which branch posted it.
   */
  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ((y7.f_2) this.callback).b(this.requestCode, this.file, this.model);
        return;
      case 1:
        ((y7.f_2) this.callback).b(this.requestCode, this.file, this.model);
        return;
      default:
        ((y7.f_2) this.callback).b(this.requestCode, this.file, this.model);
    }
  }
}
