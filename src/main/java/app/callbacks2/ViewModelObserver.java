/*
 * Reacts to observed values on the splash screen, chosen by caseIndex. Kind 0 records the observed
 * user's account status in navState, or -1 when the user is null. Any other kind turns an
 * UpdateStatus into an update dialog. A forced update is not cancelable and uses a resource
 * string. A recommended update stays cancelable and passes the server message with that string as
 * its default. NoUpdate shows nothing.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.solletor.tabibipatients.SplashActivity;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.read.options.ViewUtils;
import listeners.DialogResultListener;
import app.consultation.model.UserModel;
import app.ui.DismissListener;
import app.tasks.ForceUpdate;
import app.tasks.UpdateStatus;
import app.tasks.NoUpdate;
import app.tasks.RecommendedUpdate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ViewModelObserver implements Observer {
    public final int caseIndex;
    public final SplashActivity splashActivity;

    public ViewModelObserver(SplashActivity splashActivity, int index) {
        this.caseIndex = index;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.caseIndex;
        SplashActivity splashActivity = this.splashActivity;
        switch (index) {
            case 0:
                UserModel user = (UserModel) obj;
                int ignoredStatus = SplashActivity.companionMarker;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // A null user maps to -1, so navState receives a value on every change.
                splashActivity.navState.set(user != null ? user.getAccountStatus() : -1);
                return;
            default:
                UpdateStatus webSocketDataHandler = (UpdateStatus) obj;
                int ignoredUpdate = SplashActivity.companionMarker;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The text and the cancel flag sit in Ref holders because the dialog listeners
                // below receive the holders themselves, not copies of their values.
                Ref.ObjectRef textObs = new Ref.ObjectRef();
                textObs.element = "";
                Ref.BooleanRef cancelable = new Ref.BooleanRef();
                cancelable.element = true;
                if (webSocketDataHandler instanceof ForceUpdate) {
                    cancelable.element = false;
                    String string = splashActivity.getString(2131886178);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textObs.element = string;
                } else if (!(webSocketDataHandler instanceof NoUpdate)) {
                    if (webSocketDataHandler instanceof RecommendedUpdate) {
                        RecommendedUpdate recommendedUpdate = (RecommendedUpdate) webSocketDataHandler;
                        String string2 = splashActivity.getString(2131886178);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        textObs.element = ViewUtils.orDefault(recommendedUpdate.message, string2);
                    }
                } else {
                    return;
                }
                // The options, the text listener and the click listener are all attached before
                // show, so the dialog appears with them in place.
                PopupOptions popupOptions = new PopupOptions(cancelable.element, 26);
                BaseDialogFragment baseDialogFragment = new BaseDialogFragment(2131558635);
                baseDialogFragment.setConfig(popupOptions);
                baseDialogFragment.configure(new DialogResultListener(3, textObs, cancelable));
                baseDialogFragment.setClickListener(new DismissListener(11, splashActivity, cancelable));
                if (!(webSocketDataHandler instanceof NoUpdate)) {
                    baseDialogFragment.show(splashActivity.getSupportFragmentManager(), "apup");
                    return;
                }
                return;
        }
    }
}
