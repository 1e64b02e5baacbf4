/*
 * Dialog with a close icon and a button that, when the host is LandingActivity, opens its booking
 * dialog; both clicks dismiss this dialog. onCreateView inflates and binds the view, and
 * onFirstViewCreated then sets this fragment as the click listener, but only for views present in
 * the binding.
 */
package app.ui2;

import app.databinding.ClinicListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.dialog.BaseDialogFragment;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.widget.AppButton;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends BaseDialogFragment {
  public ClinicListBinding binding;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    View view = layoutInflater.inflate(R.layout.fragment_re, null, false);

    // i holds the id being checked, so when a lookup gives null the exception names that id; for
    // example, a missing keep_form_and_open view reports its own resource name, not the name of
    // close.
    int i = R.id.close;
    ImageView closeImageView = (ImageView) android.support.v4.media.session.a_2.q(view, R.id.close);
    if (closeImageView != null) {
      i = R.id.keep_form_and_open;
      AppButton keepFormAndOpenAppButton = (AppButton) android.support.v4.media.session.a_2.q(view, R.id.keep_form_and_open);
      if (keepFormAndOpenAppButton != null) {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        binding = new ClinicListBinding(linearLayoutCompat, closeImageView, keepFormAndOpenAppButton, 22);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
        return linearLayoutCompat;
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onFirstViewCreated() {
    // Both blocks re-read binding and skip a null view, so calling this before onCreateView
    // attaches nothing.
    ClinicListBinding currentBinding = binding;
    if (currentBinding != null) {
      View closeView = (ImageView) currentBinding.imageView;
      if (closeView != null) {
        closeView.setOnClickListener(this);
      }
    }

    currentBinding = binding;
    if (currentBinding != null) {
      View buttonView = (AppButton) currentBinding.appButton;
      if (buttonView != null) {
        buttonView.setOnClickListener(this);
      }
    }

  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "p0");
    int id = view.getId();
    // Clicks from any other view id are ignored.
    if (id == R.id.close) {
      dismiss();
    } else if (id == R.id.keep_form_and_open) {
      Object context = getActivity();
      // Any other host activity, or none, skips the booking dialog, but the dialog is still
      // dismissed.
      if (!(context instanceof LandingActivity)) {
        context = null;
      }

      LandingActivity activity = (LandingActivity) context;
      if (activity != null) {
        activity.showBookingDialog();
      }

      dismiss();
    }
  }
}
