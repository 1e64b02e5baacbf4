/*
 * One-argument callback for the pay fragment whose kind selects the job, and some kinds create
 * others to handle chained results. Kind 0 shows or clears the receipt image, 1 fills the accounts
 * list, 2 passes a successful result to kind 1, the default branch tracks a pay event and attaches
 * kinds 3 and 4, 3 reports success and moves on, and 4 shows the error. Each branch that uses the
 * binding reads it fresh and skips the view work when it is null.
 */
package app.ui2;

import app.injection.Result;
import app.query.ErrorModel;
import app.read.options.ViewUtils;
import K3.ItemAdapter;
import app.ui.base.ConsumableEvent;
import app.consultation.Attachment;
import app.util.AppUtils;
import bindings.PayDialogBinding;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback extends Lambda implements Function1 {
  public final int kind;
  public final PayViewModelHost fragment;
  public ResultCallback(PayViewModelHost fragment, int kind) {
    super(1);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    switch(kind) {
      case 0:
      {
        Attachment uiModel = (Attachment) value;
        // A null attachment clears the receipt image instead of leaving the previous one.
        if (uiModel != null) {
          PayDialogBinding binding = fragment.binding;
          if (binding != null) {
            ImageView img = (ImageView) binding.receipt;
            ViewUtils.loadImage(img,uiModel.url,0,false,0f,0f,0f,0f,0f,false,null,4094);
          }
        } else {
          PayDialogBinding binding = fragment.binding;
          if (binding != null) {
            ((ImageView) binding.receipt).setImageDrawable(null);
          }
        }
        return Unit.INSTANCE;
      }
      case 1:
      {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "list");
        PayDialogBinding binding = fragment.binding;
        if (binding != null) {
          RecyclerView recyclerView = (RecyclerView) binding.accounts;
          ItemAdapter itemAdapter = (ItemAdapter) recyclerView.getAdapter();
          // If the list has no adapter, the new items are dropped.
          if (itemAdapter != null) {
            itemAdapter.setItems(list);
          }
        }
        return Unit.INSTANCE;
      }
      case 2:
      {
        Result result = (Result) value;
        if (result != null) {
          // Only the success value reaches kind 1, which expects a non-null list.
          result.onSuccess(new ResultCallback(fragment,1));
        }
        return Unit.INSTANCE;
      }
      case 3:
      {
        Intrinsics.checkNotNullParameter((Unit) value, "it");
        Context context = fragment.getContext();
        Toast.makeText(context != null ? context.getApplicationContext() : null, fragment.getString(R.string.success),
                0).show();
        fragment.dismiss();
        {
          // Also closes the enclosing dialog when this fragment is nested in one, so both go away
          // together.
          Fragment parentFragment = fragment.getParentFragment();
          DialogFragment parentDialog = (DialogFragment) (parentFragment instanceof DialogFragment ? parentFragment : null);
          if (parentDialog != null) {
            parentDialog.dismiss();
          }
        }
        {
          Context activity = fragment.getActivity();
          Intent intent;
          // The container screen opens only while the fragment still has an activity; it gets
          // frag_c set to 6 and coc_id set to the current consult id.
          if (activity != null) {
            intent = new Intent(fragment.getActivity(), ContainerActivity.class);
            int fragmentCode = ContainerActivity.DEFAULT_FRAGMENT;
            intent.putExtra("frag_c", 6);
            intent.putExtra("coc_id", (String) fragment.consultId.getValue());
            intent.setFlags(603979776);
            activity.startActivity(intent);
          }
        }
        return Unit.INSTANCE;
      }

      // The default case sits before case 4, but Java still sends kind 4 to its own case; only
      // kinds other than 0 to 4 land here.
      default:
      {
        ConsumableEvent event = (ConsumableEvent) value;
        if (event != null) {
          PayDialogBinding binding = fragment.binding;
          // The pay button state is set from event.content before consume() is called, so it
          // updates on each delivery.
          if (binding != null) {
            ((AppProgressButton) binding.payButton).handleState(AppUtils.Companion.mapResultToState((Result) event.content, null));
          }

          Result result = (Result) event.consume();
          // The success and failure callbacks are attached only when consume() returns a result.
          if (result != null) {
            result.onSuccess(new ResultCallback(fragment, 3));
            result.onFailure(new ResultCallback(fragment, 4));
          }
        }

        return Unit.INSTANCE;
      }
      case 4:
      {
        Throwable error = (ErrorModel) value;
        Intrinsics.checkNotNullParameter(error, "it");
        Context context = fragment.getContext();
        Context appContext = null;
        if (context != null) {
          appContext = context.getApplicationContext();
        }
        String message = error.getMessage();
        // An error with no message falls back to the generic retry string.
        if (message == null) {
          message = fragment.getString(R.string.error_occurred_try_again);
          Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        Toast.makeText(appContext, message, 0).show();
        return Unit.INSTANCE;
      }
    }
  }
}
