/*
 * Only forwards the Application to LiveDataHelper; it has no fields, methods or work of its own.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.injection.LiveDataHelper;

import android.app.Application;

public final class ProfileVM extends LiveDataHelper {
    public ProfileVM(Application application) {
        super(application);
    }
}
