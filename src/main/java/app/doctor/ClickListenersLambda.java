/*
 * A stateless three-argument callback that takes a dialog fragment, a view and a click listener,
 * and attaches that one listener to three views the dialog looks up by resource ID.
 */
package app.doctor;

import android.view.View;

import app.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickListenersLambda extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * The single shared instance; the 3 passed to the Lambda superclass is the callback's argument
     * count.
     */
    public static final ClickListenersLambda INSTANCE = new ClickListenersLambda(3);

    public ClickListenersLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj;
        View view = (View) obj2;
        View.OnClickListener onClickListener = (View.OnClickListener) obj3;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "$this$onPrepareView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
        // The view argument is only null-checked and then overwritten here, so the listener goes
        // on the three looked-up views, not on the one passed in.
        view = baseDialogFragment.findView(2131362708);
        view.setOnClickListener(onClickListener);
        view = baseDialogFragment.findView(2131362742);
        view.setOnClickListener(onClickListener);
        view = baseDialogFragment.findView(2131362441);
        view.setOnClickListener(onClickListener);
        return Unit.INSTANCE;
    }
}
