package com.solletor.tabibipatients.base;

import android.app.Activity;

import app.auth.PresenceManager;
import app.auth.SignInManager;
import app.injection.ActivityTracker;
import app.injection.AppInitializer;
import app.injection.BaseApplication;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.google.firebase.database.FirebaseDatabase;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/** The app's Application, named in the manifest: its component is made by BaseApplication. */
public final class Application extends BaseApplication {
    /** The activity last resumed or paused; FCMService looks in it for the open screen. */
    public WeakReference<Activity> activityRef;

    /** ActivityTracker's delayed jobs (after a pause, after a resume) and a doctor's prefetch. */
    public Job mainScope;
    public Job defaultScope;
    public Job ioScope;

    /**
     * The accounts' data repository (a doctor's last app open time, AppPrefetchRunner), made on its
     * first read, when the stamp is written: made in onCreate, it would bind the Firestore stand-in
     * before a test picks its store.
     */
    private app.discussion.DataRepository dependencies;

    public app.discussion.DataRepository getDependencies() {
        if (dependencies == null) {
            dependencies = new app.discussion.DataRepository((app.auth.CloudDataSource)
                    ((app.injection.SingletonComponent) generatedComponent()).apiProvider.get());
        }
        return dependencies;
    }

    /** The signed-in user's session and presence; null until a user is signed in. */
    public SignInManager session;
    public PresenceManager realtimeManager;

    /** Run a second after the last activity paused: the presence goes offline. */
    public final Function0<Object> topicListener = new AppInitializer(this, 0);
    /** Run a second after an activity resumed: the presence goes online. */
    public final Function0<Object> userListener = new AppInitializer(this, 1);

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        if (UiHelpers.isNotEmptyValue(SignInManager.currentUserUid())) {
            onUserLoggedIn();
        }
    }

    /** A user is signed in (at the start, or by AuthVM): their session, and their presence online. */
    public final void onUserLoggedIn() {
        session = new SignInManager(new WeakReference<>(this));
        realtimeManager = new PresenceManager(session,
                FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/"), ViewUtils.getCurrentUser(this));
        userListener.invoke();
    }
}
