/*
 * Shows a bottom sheet with a consult's status and the time left until its end, with a pay button
 * that opens a PayViewModelHost for that consult and a close icon. The consult id, end time and
 * status are kotlin Lazy holders wrapping ArgumentReader kinds 0, 1 and 2, so the fragment
 * arguments are read when the values are first requested. onCreateView builds the binding, and
 * onViewCreated then uses it to attach this class as click listener and fill the status and timer
 * text. onClick routes the two clickable views, and dismissal tells an optional listener before
 * the framework's own handling.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solletor.tabibipatients.ui.widget.AppButton;

import app.consultation2.DismissResetListener;
import app.consultation2.DialogTransparencyListener;

import holders.ConsultInfoBinding;

import kotlin.Pair;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;

import time.Dependency;

import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConsultInfoDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public final Lazy consultId;
    public final Lazy endTime;
    public final Lazy status;
    /**
     * Optional; when null, onDismiss runs only the default handling.
     */
    public DismissResetListener dismissListener;
    /**
     * Set in onCreateView; onViewCreated null-checks it before each use.
     */
    public ConsultInfoBinding binding;

    public ConsultInfoDialog() {
        // Building the Lazy here does not read the arguments yet, so arguments set after
        // construction but before first use are still seen.
        this.consultId = UiHelpers.lazyValue(new ArgumentReader(this, 0));
        this.endTime = UiHelpers.lazyValue(new ArgumentReader(this, 1));
        this.status = UiHelpers.lazyValue(new ArgumentReader(this, 2));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        DismissResetListener dismissResetListener = this.dismissListener;
        if (dismissResetListener != null) {
            // Called before super.onDismiss, so the listener runs ahead of the fragment's own
            // dismissal handling.
            dismissResetListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        TextView textView;
        TextView textView2;
        Date date;
        String timeOfMillis = null;
        Intrinsics.checkNotNullParameter(view, "view");
        ConsultInfoBinding binding2 = this.binding;
        if (binding2 != null) {
            ((AppButton) binding2.pay).setOnClickListener(this);
        }
        ConsultInfoBinding binding3 = this.binding;
        if (binding3 != null) {
            ((ImageView) binding3.close).setOnClickListener(this);
        }
        ConsultInfoBinding binding4 = this.binding;
        if (binding4 != null && (textView2 = (TextView) binding4.status) != null) {
            textView2.setText((String) this.status.getValue());
        }
        ConsultInfoBinding binding5 = this.binding;
        if (binding5 != null && (textView = (TextView) binding5.timer) != null) {
            date = (Date) this.endTime.getValue();
            if (date != null) {
                // Time left until end_time in milliseconds; zero or negative means the end has
                // passed, no Dependency is built and the timer text stays null.
                long diffToMillis = date.getTime() - new Date().getTime();
                // TimeUnit.convert truncates, so the three values are whole days, whole hours and
                // whole minutes of the same span, e.g. 90.5 minutes left gives 0, 1 and 90.
                Dependency dependency = diffToMillis <= 0 ? null : new Dependency(TimeUnit.DAYS.convert(diffToMillis, TimeUnit.MILLISECONDS),
                    TimeUnit.HOURS.convert(diffToMillis, TimeUnit.MILLISECONDS), TimeUnit.MINUTES.convert(diffToMillis, TimeUnit.MILLISECONDS));
                if (dependency != null) {
                    // The minute part is concatenated as a plain long, so it is not zero-padded: a
                    // minute value of 1 shows as ":1", not ":01".
                    long diff = dependency.hours;
                    // remaining time as total hours and the minutes left over
                    timeOfMillis = getString(2131886818) + ":~ " + diff + ":" + (dependency.minutes - (diff * 60));
                }
            }
            // Also runs when no time is left, so the timer then receives null and shows no text.
            textView.setText(timeOfMillis);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // BottomSheetDialogFragment creates a BottomSheetDialog, which makes the cast hold; the
        // show listener is attached before the dialog is returned, so it is in place for the first
        // show.
        dialog.setOnShowListener(new DialogTransparencyListener((BottomSheetDialog) dialog, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout constraintLayout;
        // Inflated without a parent; each required child is fetched by id through a_2.q, and a
        // null result throws a NullPointerException naming that resource.
        View inflate = inflater.inflate(2131558612, null, false);
        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.q(inflate, 2131362095);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362095)));
        }
        // Checked for presence only and not kept in the binding, like the second such check below.
        if ((TextView) android.support.v4.media.session.a_2.q(inflate, 2131362282) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362282)));
        }
        AppButton appButton = (AppButton) android.support.v4.media.session.a_2.q(inflate, 2131362742);
        if (appButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362742)));
        }
        if ((TextView) android.support.v4.media.session.a_2.q(inflate, 2131362992) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362992)));
        }
        TextView textView = (TextView) android.support.v4.media.session.a_2.q(inflate, 2131362993);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362993)));
        }
        TextView textView2 = (TextView) android.support.v4.media.session.a_2.q(inflate, 2131363065);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363065)));
        }
        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
        ConsultInfoBinding consultInfoBinding = new ConsultInfoBinding();
        consultInfoBinding.close = imageView;
        consultInfoBinding.pay = appButton;
        consultInfoBinding.status = textView;
        consultInfoBinding.timer = textView2;
        this.binding = consultInfoBinding;
        constraintLayout = constraintLayout2;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }
    @Override
    public final void onClick(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        int id = p0.getId();
        // Pay button: the consult id goes through stringOrDefault with an empty default, and
        // PayViewModelHost reports an error for an empty id instead of starting a payment.
        if (id == 2131362742) {
            String consultIdValue = UiHelpers.stringOrDefault( (String) this.consultId.getValue(), "");
            PayViewModelHost payViewModelHost = new PayViewModelHost();
            Bundle bundle = CoroutineUtils.bundleOf(new Pair("consult_id", consultIdValue));
            payViewModelHost.setArguments(bundle);
            // Shown on the activity's fragment manager, so the pay sheet is not a child of this
            // sheet; its tag is the simple class name.
            payViewModelHost.show(this.requireActivity().getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(
                PayViewModelHost.class).getSimpleName());
        } else if (id == 2131362095) {
            // Dismissal reaches onDismiss, which notifies dismissListener.
            this.dismiss();
        }
    }
}
