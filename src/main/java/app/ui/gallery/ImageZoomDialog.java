/*
 * Dialog whose close control runs the dismiss action and then dismisses the dialog.
 */
package app.ui.gallery;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageZoomDialog extends BaseDialogFragment {

    public final Lambda dismissAction;

    /**
     * The action must be a Kotlin Lambda, or the cast throws.
     */
    public ImageZoomDialog(Function0 dismissAction) {
        super(2131558514);
        this.dismissAction = (Lambda) dismissAction;
        PopupOptions config = new PopupOptions(false, 27);
        setConfig(config);
    }

    @Override
    public final void onFirstViewCreated() {
        View findView = this.findView(2131362525);
        // Kind 0 of ViewClickHandler invokes dismissAction before calling dismiss.
        findView.setOnClickListener(new ViewClickHandler(this, 0));
    }

    /**
     * Defaults to a dismiss action that does nothing.
     */
    public ImageZoomDialog() {
        this(NoOpAction.INSTANCE_A);
    }
}
