/*
 * Kotlin three-argument function that prepares a BaseDialogFragment. It sets the text of the view
 * with id 2131362125 to one of three string resources and attaches the given click listener to the
 * views 2131362126 and 2131362124. Because both views share one listener, that listener must tell
 * them apart by view id.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Sets the dialog title and hooks both dialog buttons to the click listener. */
public final class DialogViewPreparer extends Lambda implements Function3 {

    /**
     * Three shared, stateless instances, one per variant; arity 3 matches the arguments of invoke.
     */
    public static final DialogViewPreparer textOnlyPreparer = new DialogViewPreparer(3, 0);
    public static final DialogViewPreparer notCancelablePreparer = new DialogViewPreparer(3, 1);
    public static final DialogViewPreparer altTextPreparer = new DialogViewPreparer(3, 2);

    public final int variant;

    public DialogViewPreparer(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2, Object obj3)
    {
        // Variants 0 and 2 differ only in the string resource; variant 1 also makes the dialog
        // non-cancelable.
        switch (this.variant)
        {
            case 0:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj;
                View view = (View) obj2;
                View.OnClickListener onClickListener = (View.OnClickListener) obj3;
                ((TextView) baseDialogFragment.findView(2131362125)).setText(2131886802);
                // A null from findView for either id would throw NullPointerException here.
                baseDialogFragment.findView(2131362126)
                        .setOnClickListener(onClickListener);
                baseDialogFragment.findView(2131362124)
                        .setOnClickListener(onClickListener);
                return Unit.INSTANCE;
            case 1:
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj;
                View view2 = (View) obj2;
                View.OnClickListener onClickListener2 = (View.OnClickListener) obj3;
                // setCancelable(false) stops back presses and outside touches from dismissing the
                // dialog, so it closes only through code such as the click listener.
                baseDialogFragment2.setCancelable(false);
                ((TextView) baseDialogFragment2.findView(2131362125)).setText(2131886803);
                baseDialogFragment2.findView(2131362126)
                        .setOnClickListener(onClickListener2);
                baseDialogFragment2.findView(2131362124)
                        .setOnClickListener(onClickListener2);
                return Unit.INSTANCE;
            default:
                BaseDialogFragment baseDialogFragment3 = (BaseDialogFragment) obj;
                View view3 = (View) obj2;
                View.OnClickListener onClickListener3 = (View.OnClickListener) obj3;
                ((TextView) baseDialogFragment3.findView(2131362125)).setText(2131886306);
                baseDialogFragment3.findView(2131362126)
                        .setOnClickListener(onClickListener3);
                baseDialogFragment3.findView(2131362124)
                        .setOnClickListener(onClickListener3);
                return Unit.INSTANCE;
        }
    }
}
