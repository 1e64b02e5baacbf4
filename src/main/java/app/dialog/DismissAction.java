/*
 * Two-argument click callback that closes its dialog, but only when the dialog's config has
 * dismissOnClick set.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissAction implements Function2 {
    public final BaseDialogFragment popup;

    public DismissAction(BaseDialogFragment popup) {
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        BaseDialogFragment popup = this.popup;
        if (popup.getConfig().dismissOnClick) {
            popup.dismiss();
        }
        return Unit.INSTANCE;
    }
}
