/*
 * Handles the two buttons of an ActionDialogFragment. Kind 0 reports true to resultCallback and
 * any other kind reports false. Both then dismiss the dialog.
 */
package app.ui.adapter2;

import android.view.View;

import app.article2.DialogResultCallback;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final ActionDialogFragment dialog;

    public DialogDismissListener(ActionDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        var fragment = this.dialog;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The callback runs before dismiss. A null callback still lets the dialog close.
                DialogResultCallback confirmCallback = fragment.resultCallback;
                if (confirmCallback != null) {
                    confirmCallback.d(true);
                }

                fragment.dismiss();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogResultCallback cancelCallback = fragment.resultCallback;
                if (cancelCallback != null) {
                    cancelCallback.d(false);
                }

                fragment.dismiss();
        }
    }
}
