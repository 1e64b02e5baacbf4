/*
 * Kotlin one-argument function bound to a clicked view, a MoreFragment and its dialog. Variant 0
 * ignores its argument, sets an ErrorEvent state on the button, restarts the app through the
 * fragment's activity and dismisses the dialog. Any other variant reads an ErrorModel, sets a
 * MessageEvent state, shows the model's message in a snackbar and dismisses the dialog.
 */
package app.profile;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.injection.BaseFragment;
import app.injection.ErrorEvent;
import app.injection.MessageEvent;
import app.query.ErrorModel;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.widget.AppProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Updates the progress button and closes the dialog when the dialog's action succeeds or fails. */
public final class ProgressButtonResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final View view;
    public final BaseDialogFragment dialog;

    public final int variant;

    public ProgressButtonResultHandler(View view, MoreFragment moreFragment, BaseDialogFragment baseDialogFragment, int i) {
        // super(1) matches the single argument invoke receives.
        super(1);
        this.variant = i;
        this.view = view;
        this.fragment = moreFragment;
        this.dialog = baseDialogFragment;
    }

    public final MoreFragment fragment;

    @Override
    public final Unit invoke(Object obj) {
        switch (this.variant)
        {
            case 0:
                View view = this.view;
                // Only an AppProgressButton gets a state update; any other view is skipped instead
                // of failing the cast.
                AppProgressButton appProgressButton = (AppProgressButton) (!(view instanceof AppProgressButton) ? null : view);
                if (appProgressButton != null) {
                    appProgressButton.handleState(new ErrorEvent("", ""));
                }
                ViewUtils.restartApp(this.fragment.getActivity());
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                // The argument must be an ErrorModel, or the cast throws ClassCastException before
                // anything is updated.
                ErrorModel errorModel = (ErrorModel) obj;
                View view2 = this.view;
                AppProgressButton appProgressButton2 = (AppProgressButton) (!(view2 instanceof AppProgressButton) ? null : view2);
                if (appProgressButton2 != null) {
                    appProgressButton2.handleState(new MessageEvent("", ""));
                }
                BaseFragment.showSnackbar(fragment, errorModel.getMessage());
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
