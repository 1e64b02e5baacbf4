/*
 * Holds the callbacks that ReservedFormsFragment passes to its observers, with which choosing the
 * branch. Branch 0 pushes a list into the RecyclerView adapter and shows or hides the AppTextView
 * j depending on whether the list has items. Branch 1 feeds each state to the linear indicator and
 * dismisses actionSheet on errors. Branch 2 and the default branch handle states the same way but
 * on different dialogs, actionSheet and dialog. Loading disables one view and shows another; an
 * error dismisses the dialog; a message restores both views, shows a snackbar and schedules a
 * RetryAction.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import K3.ItemAdapter;
import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import java.util.List;

/**
 * Callbacks of {@link ReservedFormsFragment}; {@code which} picks the branch that runs.
 */
public final class ProfileStateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int which;
   public final ReservedFormsFragment fragment;

   public ProfileStateCallback(ReservedFormsFragment fragment, int which) {
      super(1);
      this.which = which;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // A null state matches none of the instanceof tests, so branch 2 and the default branch do
      // nothing for it and just return Unit.
      switch (this.which) {
         case 0: {
            List items = (List) value;
            ReservedFormsFragment fragment = this.fragment;
            ReservedFormsBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // The adapter is read from the view on every call; when none is set the list is not
            // delivered, but j is still toggled below.
            ItemAdapter adapter = (ItemAdapter) ((RecyclerView) binding.k).getAdapter();
            if (adapter != null) {
               // Checked only when an adapter exists: a null list with an adapter throws here,
               // while without one it just makes j visible.
               Intrinsics.checkNotNull(items);
               adapter.setItems(items);
            }

            // null and empty are treated alike: j shows for both and is hidden only when there is
            // at least one item.
            if (items != null && !items.isEmpty()) {
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               UiHelpers.setGone((AppTextView) binding.j);
            } else {
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               UiHelpers.makeVisible((AppTextView) binding.j);
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            TaggedEvent state = (TaggedEvent) value;
            ReservedFormsFragment fragment = this.fragment;
            ReservedFormsBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((LinearIndicatorView) binding.i_2).updateIndicatorState(state);
            // The indicator has already been updated at this point, so it also sees loading, idle
            // and message states; only ErrorEvent has an extra effect here.
            if (!(state instanceof LoadingState)) {
               if (state instanceof ErrorEvent) {
                  // actionSheet may be null when no sheet is open, and the dismissal is then
                  // skipped.
                  DialogFragment actionSheet = fragment.actionSheet;
                  if (actionSheet != null) {
                     actionSheet.dismiss();
                  }
               } else if (!(state instanceof IdleEvent)) {
                  boolean isMessage = state instanceof MessageEvent;
               }
            }

            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            TaggedEvent state = (TaggedEvent) value;
            boolean loading = state instanceof LoadingState;
            // view starts null and is set only from the sheet, so each findView result is
            // null-checked before it is used.
            View view = null;
            ReservedFormsFragment fragment = this.fragment;
            // Both dialog branches use the same two ids: 2131362435 is toggled by enabled state
            // and 2131362436 by visibility, and a message undoes what loading did.
            if (loading) {
               BaseDialogFragment actionSheet = fragment.actionSheet;
               if (actionSheet != null) {
                  view = actionSheet.findView(2131362435);
               }
               if (view != null) {
                  view.setEnabled(false);
               }

               BaseDialogFragment sheet = fragment.actionSheet;
               if (sheet != null) {
                  UiHelpers.makeVisible(sheet.findView(2131362436));
               }
            } else if (state instanceof ErrorEvent) {
               DialogFragment actionSheet = fragment.actionSheet;
               if (actionSheet != null) {
                  actionSheet.dismiss();
               }
            } else if (!(state instanceof IdleEvent) && state instanceof MessageEvent) {
               BaseDialogFragment actionSheet = fragment.actionSheet;
               if (actionSheet != null) {
                  view = actionSheet.findView(2131362435);
               }
               if (view != null) {
                  view.setEnabled(true);
               }

               BaseDialogFragment sheet = fragment.actionSheet;
               if (sheet != null) {
                  UiHelpers.setGone(sheet.findView(2131362436));
               }
               // The MessageEvent text is shown only when it is non-empty; with an empty or null
               // message the views are restored, but no snackbar or retry follows.
               String message = state.message_;
               if (!UiHelpers.isEmptyOrNullString(message)) {
                  // Snackbar takes 3200 as a custom duration in milliseconds, and the same 3200
                  // goes to runDelayed. requireView throws if the fragment has no view by then.
                  com.google.android.material.snackbar.Snackbar.make(fragment.requireView(), message, 3200).show();
                  // Branch 2 schedules RetryAction with 1, and the default branch below uses 2.
                  fragment.runDelayed(3200, new RetryAction(fragment, 1));
               }
            }

            return kotlin.Unit.INSTANCE;
         }
         // Mirrors branch 2 step for step but acts on fragment.dialog instead of actionSheet; keep
         // the two in step when changing either.
         default: {
            TaggedEvent state = (TaggedEvent) value;
            boolean loading = state instanceof LoadingState;
            View view = null;
            ReservedFormsFragment fragment = this.fragment;
            // Idle states, and any state that is neither loading, error nor message, fall through
            // every test and leave the dialog untouched.
            if (loading) {
               BaseDialogFragment dialog = fragment.dialog;
               if (dialog != null) {
                  view = dialog.findView(2131362435);
               }
               if (view != null) {
                  view.setEnabled(false);
               }

               BaseDialogFragment shownDialog = fragment.dialog;
               if (shownDialog != null) {
                  UiHelpers.makeVisible(shownDialog.findView(2131362436));
               }
            } else if (state instanceof ErrorEvent) {
               DialogFragment dialog = fragment.dialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
            } else if (!(state instanceof IdleEvent) && state instanceof MessageEvent) {
               BaseDialogFragment dialog = fragment.dialog;
               if (dialog != null) {
                  view = dialog.findView(2131362435);
               }
               if (view != null) {
                  view.setEnabled(true);
               }

               BaseDialogFragment shownDialog = fragment.dialog;
               if (shownDialog != null) {
                  UiHelpers.setGone(shownDialog.findView(2131362436));
               }
               String message = state.message_;
               if (!UiHelpers.isEmptyOrNullString(message)) {
                  com.google.android.material.snackbar.Snackbar.make(fragment.requireView(), message, 3200).show();
                  fragment.runDelayed(3200, new RetryAction(fragment, 2));
               }
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
