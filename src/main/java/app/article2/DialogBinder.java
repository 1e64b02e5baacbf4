/*
 * Fills a four-text dialog when its view is prepared: it sets a string resource on each of four
 * TextViews found through the dialog fragment, then attaches the supplied click listener to only
 * two of them, so only those two react to taps. The shared INSTANCE is built with arity 3 to match
 * the three arguments invoke unpacks.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;

public final class DialogBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final DialogBinder INSTANCE = new DialogBinder(3);

    @Override
    public final Object invoke(Object dialog, Object view, Object clickListener) {
        BaseDialogFragment dialogFragment = (BaseDialogFragment) dialog;
        View preparedView = (View) view;
        View.OnClickListener listener = (View.OnClickListener) clickListener;
        // Each check names the parameter reported on a null argument, and a null throws before any
        // view is touched.
        Intrinsics.checkNotNullParameter(dialogFragment, "$this$onPrepareView");
        Intrinsics.checkNotNullParameter(preparedView, "view");
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        ((TextView) dialogFragment.findView(2131362123)).setText(2131886160);
        ((TextView) dialogFragment.findView(2131362125)).setText(2131886231);
        ((TextView) dialogFragment.findView(2131362126)).setText(2131886664);
        ((TextView) dialogFragment.findView(2131362124)).setText(2131886203);
        ((TextView) dialogFragment.findView(2131362126)).setOnClickListener(listener);
        ((TextView) dialogFragment.findView(2131362124)).setOnClickListener(listener);
        return kotlin.Unit.INSTANCE;
    }

    public DialogBinder(int arity) {
        super(arity);
    }
}
