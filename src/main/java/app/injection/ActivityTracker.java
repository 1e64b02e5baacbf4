/*
 * Keeps the application's record of the current activity and its two listener jobs in step with
 * activity lifecycle callbacks. Pause and resume each store a weak reference to the activity on
 * the shared application object, cancel both stored jobs, and launch one new coroutine in
 * GlobalScope. Pause puts the delayed topic listener into mainScope, and resume puts the delayed
 * user listener into defaultScope. Stop and destroy clear the stored reference only when it still
 * points at the activity being stopped or destroyed. The remaining callbacks only check their
 * arguments for null.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * this class used to manger app background and forground app state.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * i.e. com.solletor.tabibipatients.base.Application.
     */
    public final com.solletor.tabibipatients.base.Application application;

    /**
     * All state lives on this one application object, not in the tracker: every callback reads and
     * writes its activityRef, mainScope and defaultScope fields.
     */
    public ActivityTracker(final com.solletor.tabibipatients.base.Application application) {
        this.application = application;

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final com.solletor.tabibipatients.base.Application it = this.application;
        // The reference can be null, or the garbage collector can have cleared it; in both cases
        // currentActivity stays null and the comparison below is false.
        final Reference activityRef = it.activityRef;
        Object currentActivity = null;
        if (activityRef != null) {
            currentActivity = activityRef.get();
        }
        // Comparing against the stored activity keeps a newer reference. For example, if B resumed
        // before A is destroyed, activityRef holds B, equals fails, and B's reference survives.
        if (activity.equals(currentActivity)) {
            //if equals assign null to keep memory free
            it.activityRef = null;
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A weak reference does not keep the paused activity alive, so it can still be collected
        // after it is destroyed.
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        final com.solletor.tabibipatients.base.Application it = this.application;
        it.activityRef = reference;

        // cancel is called on both existing jobs before mainScope is overwritten, so the old
        // mainScope job is reached before its reference is lost.
        final Job defaultScope = it.defaultScope;
        if (defaultScope != null) {
            // Passing null cancels with the default cancellation cause.
            defaultScope.cancel((CancellationException) null);
        }

        final Job mainScope = it.mainScope;
        if (mainScope != null) {
            mainScope.cancel((CancellationException) null);
        }
        // A GlobalScope job is not tied to any activity. It runs until it finishes, or until the
        // next pause or resume callback cancels it through this field.
        it.mainScope = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> DelayedTopicListenerTaskKt.delayedTopicListenerTask((CoroutineScope) scope, it, (Continuation) cont));

    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Mirrors onActivityPaused: both jobs are cancelled, then defaultScope gets a new
        // delayed user-listener job. mainScope is left holding the old job.
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        final com.solletor.tabibipatients.base.Application it = this.application;
        it.activityRef = reference;

        final Job mainScope = it.mainScope;
        if (mainScope != null) {
            mainScope.cancel((CancellationException) null);
        }

        final Job defaultScope = it.defaultScope;
        if (defaultScope != null) {
            defaultScope.cancel((CancellationException) null);
        }
        // The lambda captures the application object, so the listener task gets the same instance
        // whose fields these callbacks update.
        it.defaultScope = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> DelayedUserListenerTaskKt.delayedUserListenerTask((CoroutineScope) scope, it, (Continuation) cont));

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        final com.solletor.tabibipatients.base.Application it = this.application;
        final Reference activityRef = it.activityRef;

        Object currentActivity = null;
        if (activityRef != null) {
            currentActivity = activityRef.get();
        }
        // This is the same rule as in onActivityDestroyed. Stopping A after B has resumed leaves
        // B's reference in place.
        if (activity.equals(currentActivity)) {
            it.activityRef = null;
        }
    }


}
