package app.ui.gallery;

import android.view.View;

import com.solletor.tabibipatients.ui.widget.AppButton;

import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;
import config.FeatureFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wires a single listener to three views. When FeatureFlags.proEnabled is false, the second view is
 * hidden and the button is relabelled. When it is true, that view is shown and the button text is
 * left as it was.
 */
public final class PrepareViewAction extends Lambda implements Function3 {
    public static final PrepareViewAction instance = new PrepareViewAction(3);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "$this$onPrepareView");
        View.OnClickListener clickListener = (View.OnClickListener) obj3;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        View findView = baseDialogFragment.findView(2131362708);
        findView.setOnClickListener(clickListener);
        View findView2 = baseDialogFragment.findView(2131362742);
        AppButton appButton = (AppButton) baseDialogFragment.findView(2131362441);
        findView2.setOnClickListener(clickListener);
        appButton.setOnClickListener(clickListener);
        // The flag is read on each call, so the views follow its value at the time each view is
        // prepared.
        if (!FeatureFlags.proEnabled) {
            UiHelpers.setGone(findView2);
            appButton.setText(2131886664);
        } else {
            UiHelpers.makeVisible(findView2);
        }
        return Unit.INSTANCE;
    }

    public PrepareViewAction(int i) {
        super(i);
    }
}
