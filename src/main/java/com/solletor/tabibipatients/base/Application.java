package com.solletor.tabibipatients.base;

import android.app.Activity;

import app.injection.BaseApplication;

import java.lang.ref.WeakReference;

/** The app's Application, named in the manifest: its component is made by BaseApplication. */
public final class Application extends BaseApplication {
    /** The activity last resumed or paused; FCMService looks in it for the open screen. */
    public WeakReference<Activity> activityRef;
}
