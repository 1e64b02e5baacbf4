/*
 * Creating the view model launches a LoadHistoryTask for it in the view model's scope and keeps
 * the resulting Job in loadJob. notifications and loadState start empty and are not given a value
 * before the launch. The repository is stored before the task starts.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import tasks.LoadHistoryTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.injection.LiveDataHelper;

import app.notifications.NotificationRepository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads notification history into notifications as soon as the view model is created.
 */
public final class NotificationHistoryVM extends LiveDataHelper {
    public final MutableLiveData notifications;
    /**
     * Starts empty; the constructor posts no loading state before the task starts.
     */
    public final MutableLiveData loadState;
    public final NotificationRepository notificationRepo;
    public Job loadJob;

    public NotificationHistoryVM(Application application, NotificationRepository notificationRepository) {
        super(application);
        this.notificationRepo = notificationRepository;
        this.notifications = new MutableLiveData();
        this.loadState = new MutableLiveData();
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // The handle is stored, so a later replacement can cancel it.
        this.loadJob = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadHistoryTask(this).run((Continuation) cont));
    }
}
