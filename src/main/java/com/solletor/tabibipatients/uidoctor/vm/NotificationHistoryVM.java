package com.solletor.tabibipatients.uidoctor.vm;

import tasks.NotificationHistoryLoader;

import L7.k0_2;
import L7.s0_2;

import app.injection.LiveDataHelper;

import app.notifications.NotificationRepository;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads notification history into items as soon as the view model is created.
 */
public final class NotificationHistoryVM extends LiveDataHelper {
    public final MutableLiveData items;
    public final MutableLiveData loading;
    public final NotificationRepository notificationRepo;
    public s0_2 loadJob;

    public NotificationHistoryVM(Application application, NotificationRepository notificationRepository) {
        super(application);
        this.notificationRepo = notificationRepository;
        this.items = new MutableLiveData();
        this.loading = new MutableLiveData();
        k0_2 job = this.loadJob;
        // loadJob is always null at this point, so this check never fires during construction.
        if (job != null) {
            job.d(null);
        }
        // The handle is stored, so a later replacement can call d(null) on it.
        this.loadJob = a_2.x(this, new NotificationHistoryLoader(this, null));
    }
}
