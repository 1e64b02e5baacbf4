/*
 * Sets the owning ConsultFragment's isDialogShown flag back to false whenever the dialog it
 * listens to is dismissed.
 */
package app.consultation2;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
   public final ConsultFragment owner;

   public DismissResetListener(ConsultFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ConsultFragment owner = this.owner;
      owner.isDialogShown.set(false);
   }
}
