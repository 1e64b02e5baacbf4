/*
 * Reports the outcome of an operation started from a MoreFragment dialog, with kind choosing the
 * handling. Kind 0 treats the result as success (a Unit); any other kind treats it as failure (an
 * ErrorModel). Both paths update the anchor view's state when it is an AppProgressButton and
 * dismiss the dialog last. Success restarts the app, and failure shows the error message in a
 * snackbar.
 */
package app.listeners;

import app.injection.BaseFragment;

import app.injection.ErrorEvent;

import app.injection.MessageEvent;

import app.query.ErrorModel;

import app.read.options.ViewUtils;

import app.dialog.BaseDialogFragment;

import android.view.View;

import com.solletor.tabibipatients.ui.widget.AppProgressButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
   public final View anchorView;
   public final MoreFragment fragment;
   public final BaseDialogFragment dialog;

    public ProgressResultCallback(View view, MoreFragment fragment, BaseDialogFragment dialog, int id) {
      super(1);
      this.kind = id;
      this.anchorView = view;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final Unit invoke(Object result) {
      switch (this.kind){
         case 0:{
            // A null result fails the not-null check, and a result that is not a Unit fails the
            // cast with ClassCastException.
            Intrinsics.checkNotNullParameter((Unit) result, "it");
            View anchor = this.anchorView;
            AppProgressButton button = anchor instanceof AppProgressButton ? (AppProgressButton) anchor : null;
            if (button != null) {
               button.handleState(new ErrorEvent("", ""));
            }
            ViewUtils.restartApp(this.fragment.getActivity());
            this.dialog.dismiss();
            return Unit.INSTANCE;
         }default:{
            // The ErrorModel is read as a Throwable, so the snackbar shows its getMessage text,
            // which may be null.
            Throwable error = (ErrorModel) result;
            Intrinsics.checkNotNullParameter(error, "it");
            View anchor = this.anchorView;
            AppProgressButton button = anchor instanceof AppProgressButton ? (AppProgressButton) anchor : null;
            if (button != null) {
               button.handleState(new MessageEvent("", ""));
            }
            String s = error.getMessage();
            BaseFragment.showSnackbar(this.fragment, s);
            this.dialog.dismiss();
            return Unit.INSTANCE;
         }
      }

   }
}
