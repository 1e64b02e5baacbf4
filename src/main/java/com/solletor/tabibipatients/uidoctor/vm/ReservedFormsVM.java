package com.solletor.tabibipatients.uidoctor.vm;

import app.consultations.diff.ReservedFormsLoader2;

import L7.k0_2;
import L7.s0_2;

import app.injection.LiveDataHelper;

import app.discussion.ReservedFormsRepository;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads reserved forms at construction. The other LiveData fields report the text, save, delete
 * and create results.
 */
public final class ReservedFormsVM extends LiveDataHelper {
    public final MutableLiveData created;
    public final MutableLiveData deleted;
    public final MutableLiveData formText;
    public final MutableLiveData forms;
    public final ReservedFormsRepository formsRepo;
    public s0_2 loadJob;
    public final MutableLiveData saved;

    public ReservedFormsVM(Application application, ReservedFormsRepository reservedFormsRepository) {
        super(application);
        this.formsRepo = reservedFormsRepository;
        // All LiveData is created before the loader starts, so it can post to any of it.
        this.forms = new MutableLiveData();
        this.formText = new MutableLiveData();
        this.saved = new MutableLiveData();
        this.deleted = new MutableLiveData();
        this.created = new MutableLiveData();
        k0_2 launchedJob = this.loadJob;
        // loadJob is always null inside the constructor, so this check has no effect here.
        if (launchedJob != null) {
            launchedJob.d(null);
        }
        this.loadJob = a_2.x(this, new ReservedFormsLoader2(this, null));
    }
}
