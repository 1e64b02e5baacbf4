/*
 * Sets up the views of a BaseDialogFragment when it prepares its view, with the variant field
 * choosing the layout: a yes/no confirmation, or a comment box with send and cancel buttons. Each
 * branch finds its views through BaseDialogFragment.findView on the fragment passed as the first
 * argument, then returns Unit.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;

public final class DialogViewPreparer extends z7.Lambda implements y7.Function3 {
    /**
     * The shared instance uses variant 0, the yes/no setup.
     */
    public static final DialogViewPreparer instance = new DialogViewPreparer(3, 0);
    public final int variant;

    public DialogViewPreparer(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // y7.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 sets up the yes/no buttons; every other value falls through to the comment
        // setup.
        switch (variant) {
            case 0:
                BaseDialogFragment onPrepareView = (BaseDialogFragment) obj;
                View view = (View) obj2;
                View.OnClickListener clickListener = (View.OnClickListener) obj3;
                z7.Intrinsics.f(onPrepareView, "$this$onPrepareView");
                z7.Intrinsics.f(view, "view");
                z7.Intrinsics.f(clickListener, "clickListener");
                ((TextView) BaseDialogFragment.findView(onPrepareView, R.id.button_rightAction)).setText(R.string.common_yes);
                ((TextView) BaseDialogFragment.findView(onPrepareView, R.id.button_leftAction)).setText(R.string.common_no);
                // One listener serves both buttons. It is handed the clicked View, so it can tell
                // the two apart.
                BaseDialogFragment.findView(onPrepareView, R.id.button_rightAction).setOnClickListener(clickListener);
                BaseDialogFragment.findView(onPrepareView, R.id.button_leftAction).setOnClickListener(clickListener);
                // Only this layout hides the third button; the comment variant leaves it as it is.
                UiHelpers.setGone(BaseDialogFragment.findView(onPrepareView, R.id.button_top));
                return m7.Unit.a;
            default:
                BaseDialogFragment onPrepareView2 = (BaseDialogFragment) obj;
                View view2 = (View) obj2;
                View.OnClickListener clickListener2 = (View.OnClickListener) obj3;
                z7.Intrinsics.f(onPrepareView2, "$this$onPrepareView");
                z7.Intrinsics.f(view2, "view");
                z7.Intrinsics.f(clickListener2, "clickListener");
                ((TextView) BaseDialogFragment.findView(onPrepareView2, R.id.edittext_content)).setHint(R.string.case_comment_hint);
                // Only the field's hint is set above, so any text already in it stays. Send and
                // cancel share one listener, just as yes and no do.
                BaseDialogFragment.findView(onPrepareView2, R.id.button_send).setOnClickListener(clickListener2);
                BaseDialogFragment.findView(onPrepareView2, R.id.button_cancel).setOnClickListener(clickListener2);
                return m7.Unit.a;
        }
    }
}
