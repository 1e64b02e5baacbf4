/*
 * No state of its own: the constructor only passes the Application to LiveDataHelper.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.injection.LiveDataHelper;

import android.app.Application;

public final class SendNotificationVM extends LiveDataHelper {
    public SendNotificationVM(Application application) {
        super(application);
    }
}
