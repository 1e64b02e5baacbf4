/*
 * Dialog fragment that runs a supplied action each time it is dismissed, after the base class has
 * handled the dismissal.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialog extends BaseDialogFragment {

    public final Lambda dismissAction;

    /**
     * dismissAction must be a Kotlin Lambda, or the cast throws.
     */
    public DismissDialog(int i, PopupOptions popupOptions, Function0 dismissAction) {
        super(i);
        setConfig(popupOptions);
        this.dismissAction = (Lambda) dismissAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        ((Function0) this.dismissAction).invoke();
    }

    /**
     * No-argument form with fixed options and a dismiss action that does nothing.
     */
    public DismissDialog() {
        super(-1);
        PopupOptions config = new PopupOptions(false, 31);
        NoOpAction dismissAction = NoOpAction.INSTANCE_B;
        setConfig(config);
        this.dismissAction = dismissAction;
    }
}
