/*
 * Declares nothing beyond a constructor that hands the Application to LiveDataHelper.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.injection.LiveDataHelper;

import android.app.Application;

public final class ArticleDetailVM extends LiveDataHelper {
    public ArticleDetailVM(Application application) {
        super(application);
    }
}
