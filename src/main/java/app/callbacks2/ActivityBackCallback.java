package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.entry.ActivityEntryPoint;
import app.entry.HostEntryPoint;
import app.entry.ScreenEntryPoint;
import app.injection.BaseActivity;

import app.consultation2.ConsultationComponent;
import app.ui.landing.UiLandingComponent;
import app.ui.gallery.LandingComponent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.SplashActivity;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;
/* Left out: imports that only the wrapped lines below use
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2Activity;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2Activity;
*/

/**
 * One class serves several activities; caseIndex chooses the branch, so it must match the owner's
 * concrete type or the cast throws ClassCastException.
 */
public final class ActivityBackCallback implements OnContextAvailableListener {
    public final int caseIndex;
    public final BaseActivity owner;

    public ActivityBackCallback(BaseActivity baseActivity, int index) {
        this.caseIndex = index;
        this.owner = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Indexes 0 to 4 each name one activity type; any other value takes the default branch.
        int index = this.caseIndex;
        BaseActivity baseActivity = this.owner;
        // each activity touches its component only the first time
        switch (index) {
            case 0:
                ContainerActivity containerActivity = (ContainerActivity) baseActivity;
                // The injected flag makes the component lookup happen only on the first call;
                // later calls return without touching it.
                if (!containerActivity.injected) {
                    containerActivity.injected = true;
                    ((HostEntryPoint) containerActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    ((ScreenEntryPoint) splashActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) baseActivity;
                if (!videoPlayActivity.injected) {
                    videoPlayActivity.injected = true;
                    ((ActivityEntryPoint) videoPlayActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 3:
                LandingActivity landingActivity = (LandingActivity) baseActivity;
                if (!landingActivity.injected) {
                    landingActivity.injected = true;
                    ((LandingComponent) landingActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 4:
                ConsultationActivity consultationActivity = (ConsultationActivity) baseActivity;
                if (!consultationActivity.injected) {
                    consultationActivity.injected = true;
                    ((ConsultationComponent) consultationActivity.generatedComponent()).getClass();
                    return;
                }
                return;
/* Left out: AppCompat's delegate-state restore (the served AppCompatActivity does it) and the V2 Compose activities' injection (other versions of the create and edit screens, left out)
            case 5:
                // Unlike the other branches, this runs on every call, with no flag. It restores
                // the AppCompat delegate from state saved under "androidx:appcompat".
                h.k_2 delegate = baseActivity.getDelegate();
                delegate.g();
                delegate.k(baseActivity.getSavedStateRegistry().a("androidx:appcompat"));
                return;
            case 6:
                CreateConsultationV2Activity createConsultationV2Activity = (CreateConsultationV2Activity) baseActivity;
                if (!createConsultationV2Activity.injected) {
                    createConsultationV2Activity.injected = true;
                    ((CreateConsultationComponent) createConsultationV2Activity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 7:
                EditConsultationV2Activity editConsultationV2Activity = (EditConsultationV2Activity) baseActivity;
                if (!editConsultationV2Activity.injected) {
                    editConsultationV2Activity.injected = true;
                    ((EditConsultationComponent) editConsultationV2Activity.generatedComponent()).getClass();
                    return;
                }
                return;
*/
            default:
                com.solletor.tabibipatients.uidoctor.LandingActivity landingActivity2 = (com.solletor.tabibipatients.uidoctor.LandingActivity) baseActivity;
                if (!landingActivity2.injected) {
                    landingActivity2.injected = true;
                    ((UiLandingComponent) landingActivity2.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
