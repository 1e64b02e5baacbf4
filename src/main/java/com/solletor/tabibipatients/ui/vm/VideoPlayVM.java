/*
 * Holds only an AppRepository on top of LiveDataHelper, stored unchecked; construction does
 * nothing else.
 */
package com.solletor.tabibipatients.ui.vm;

import app.injection.LiveDataHelper;
import app.repository.AppRepository;

import android.app.Application;

public final class VideoPlayVM extends LiveDataHelper {
    public final AppRepository repo;

    public VideoPlayVM(Application application, final AppRepository repo) {
        super(application);
        this.repo = repo;
    }
}
