package app.profile;

import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;

import m7.n_2;
import y7.f_2;
import z7.l_2;

/** Sets the dialog title and hooks both dialog buttons to the click listener. */
public final class DialogViewPreparer extends l_2 implements f_2 {

    /**
     * Shared instances; variant picks the title text and whether the dialog can still be
     * cancelled.
     */
    public static final DialogViewPreparer textOnlyPreparer = new DialogViewPreparer(3, 0);
    public static final DialogViewPreparer notCancelablePreparer = new DialogViewPreparer(3, 1);
    public static final DialogViewPreparer altTextPreparer = new DialogViewPreparer(3, 2);

    public final int variant;

    /**
     * i is passed on to l_2; i2 selects the branch taken in b.
     */
    public DialogViewPreparer(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object b(
            Object obj, Object obj2, Object obj3)
    {
        // obj is the dialog, obj2 its view and obj3 the listener given to both buttons.
        switch (this.variant)
        {
            case 0:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj;
                View view = (View) obj2;
                View.OnClickListener onClickListener = (View.OnClickListener) obj3;
                ((TextView) BaseDialogFragment.findView(baseDialogFragment, 2131362125)).setText(2131886802);
                BaseDialogFragment.findView(baseDialogFragment, 2131362126)
                        .setOnClickListener(onClickListener);
                BaseDialogFragment.findView(baseDialogFragment, 2131362124)
                        .setOnClickListener(onClickListener);
                return n_2.a;
            case 1:
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj;
                View view2 = (View) obj2;
                View.OnClickListener onClickListener2 = (View.OnClickListener) obj3;
                // Only this variant turns cancelling off; the others leave the dialog's cancelable
                // setting as it was.
                baseDialogFragment2.setCancelable(false);
                ((TextView) BaseDialogFragment.findView(baseDialogFragment2, 2131362125)).setText(2131886803);
                BaseDialogFragment.findView(baseDialogFragment2, 2131362126)
                        .setOnClickListener(onClickListener2);
                BaseDialogFragment.findView(baseDialogFragment2, 2131362124)
                        .setOnClickListener(onClickListener2);
                return n_2.a;
            // Every variant other than 0 and 1 lands here.
            default:
                BaseDialogFragment baseDialogFragment3 = (BaseDialogFragment) obj;
                View view3 = (View) obj2;
                View.OnClickListener onClickListener3 = (View.OnClickListener) obj3;
                ((TextView) BaseDialogFragment.findView(baseDialogFragment3, 2131362125)).setText(2131886306);
                BaseDialogFragment.findView(baseDialogFragment3, 2131362126)
                        .setOnClickListener(onClickListener3);
                BaseDialogFragment.findView(baseDialogFragment3, 2131362124)
                        .setOnClickListener(onClickListener3);
                return n_2.a;
        }
    }
}
