package app.injection;

import L7.U_2;
import L7.k0_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * this class used to manger app background and forground app state.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * i.e. com.solletor.tabibipatients.base.Application.
     */
    public final com.solletor.tabibipatients.base.Application application;

    /**
     * Every callback writes its state into the given application object. This class holds no state
     * of its own.
     */
    public ActivityTracker(final com.solletor.tabibipatients.base.Application application) {
        this.application = application;

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        z7.k_2.f(activity, "activity");

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        z7.k_2.f(activity, "activity");
        final com.solletor.tabibipatients.base.Application it = this.application;
        final Reference activityRef = it.activityRef;
        // An absent or cleared reference yields null, which never equals the activity. In that
        // case the field is left as it is.
        Object currentActivity = null;
        if (activityRef != null) {
            currentActivity = activityRef.get();
        }
        // Clearing happens only when the stored reference points at this activity. A reference to
        // a newer activity stays in place.
        if (activity.equals(currentActivity)) {
            //if equals assign null to keep memory free
            it.activityRef = null;
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        z7.k_2.f(activity, "activity");
        // The paused activity becomes the current reference, replacing any earlier one.
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        final com.solletor.tabibipatients.base.Application it = this.application;
        it.activityRef = reference;

        // d(null) is called on both existing jobs before mainScope is overwritten, so the old
        // mainScope job is reached before its reference is lost.
        final k0_2 defaultScope = it.defaultScope;
        if (defaultScope != null) {
            defaultScope.d(null);
        }

        final k0_2 mainScope = it.mainScope;
        if (mainScope != null) {
            mainScope.d(null);
        }
        it.mainScope = L7.A_2.v(U_2.f, null, null, new DelayedStartupTaskO(it, null), 3);

    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        z7.k_2.f(activity, "activity");
        // Mirrors onActivityPaused: both jobs get d(null), then defaultScope gets a new ResumeTask
        // job. mainScope is left holding the old job.
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        final com.solletor.tabibipatients.base.Application it = this.application;
        it.activityRef = reference;

        final k0_2 mainScope = it.mainScope;
        if (mainScope != null) {
            mainScope.d(null);
        }

        final k0_2 defaultScope = it.defaultScope;
        if (defaultScope != null) {
            defaultScope.d(null);
        }
        it.defaultScope = L7.A_2.v(U_2.f, null, null, new ResumeTask(it, null), 3);

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        z7.k_2.f(activity, "activity");
        z7.k_2.f(outState, "outState");

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        z7.k_2.f(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        z7.k_2.f(activity, "activity");

        final com.solletor.tabibipatients.base.Application it = this.application;
        // Same identity check as onActivityDestroyed. Stopping an activity that is no longer
        // current keeps the newer reference.
        final Reference activityRef = it.activityRef;

        Object currentActivity = null;
        if (activityRef != null) {
            currentActivity = activityRef.get();
        }
        if (activity.equals(currentActivity)) {
            it.activityRef = null;
        }
    }


}
