package app.article2;

import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;

/**
 * Fills four dialog views with fixed string resources and wires the click listener to two of them.
 */
public final class DialogBinder extends z7.l_2 implements y7.f_2 {
    public static final DialogBinder INSTANCE = new DialogBinder(3);

    /**
     * Only views 2131362126 and 2131362124 get the click listener; the other two carry text only,
     * so a handler sees just those two ids.
     */
    @Override
    public final Object b(Object dialog, Object view, Object clickListener) {
        BaseDialogFragment dialogFragment = (BaseDialogFragment) dialog;
        View preparedView = (View) view;
        View.OnClickListener listener = (View.OnClickListener) clickListener;
        z7.k_2.f(dialogFragment, "$this$onPrepareView");
        z7.k_2.f(preparedView, "view");
        z7.k_2.f(listener, "clickListener");
        ((TextView) BaseDialogFragment.findView(dialogFragment, 2131362123)).setText(2131886160);
        ((TextView) BaseDialogFragment.findView(dialogFragment, 2131362125)).setText(2131886231);
        ((TextView) BaseDialogFragment.findView(dialogFragment, 2131362126)).setText(2131886664);
        ((TextView) BaseDialogFragment.findView(dialogFragment, 2131362124)).setText(2131886203);
        ((TextView) BaseDialogFragment.findView(dialogFragment, 2131362126)).setOnClickListener(listener);
        ((TextView) BaseDialogFragment.findView(dialogFragment, 2131362124)).setOnClickListener(listener);
        return m7.n_2.a;
    }

    public DialogBinder(int arity) {
        super(arity);
    }
}
