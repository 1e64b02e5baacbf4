/*
 * Holds the LiveData, repositories and sign-in manager used to build a new article, and checks a
 * draft's fields with a static method that needs no instance. Several public fields are second
 * names for the same LiveData, so a value set through one name is seen through every alias.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.ui.util.UiHelpers;

import app.injection.LiveDataHelper;

import app.discussion.ArticleRepository;
import app.discussion.DataRepository;

import app.auth.SignInManager;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ArticleCreateVM extends LiveDataHelper {
    public final MutableLiveData error;
    public final MutableLiveData loading;
    public final DataRepository doctorRepo;
    public final MutableLiveData progress;
    public final ArticleRepository articleRepo;
    public final SignInManager auth;
    public final MutableLiveData success;
    /** The names the create screen and its jobs use: the loading state (and the clinic load's
     * status), the clinics, the submit state, the chosen clinic. */
    public final MutableLiveData loadingStatus;
    public final MutableLiveData _status;
    public final MutableLiveData clinics;
    public final MutableLiveData articlesLiveData;
    public final MutableLiveData submitStatus;
    public final MutableLiveData _submitLiveData;
    public final MutableLiveData clinic = new MutableLiveData();

    public ArticleCreateVM(Application application, ArticleRepository articleRepository, DataRepository dataRepository, SignInManager auth) {
        super(application);
        this.articleRepo = articleRepository;
        this.doctorRepo = dataRepository;
        this.auth = auth;
        this.error = new MutableLiveData();
        this.success = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.progress = new MutableLiveData();
        // Chained assignment: loadingStatus and _status point at the loading object itself, not a
        // copy; the next two lines do the same for progress and success.
        this.loadingStatus = this._status = this.loading;
        this.clinics = this.articlesLiveData = this.progress;
        this.submitStatus = this._submitLiveData = this.success;
    }

    // Returns -1 when the input is valid, otherwise the code of the first failing check.
    public static int validateInput(String nameAr, String nameEn, String clinicId, String title, String text, ArrayList list) {
        if (UiHelpers.isEmptyOrNullString(nameAr) || UiHelpers.isEmptyOrNullString(nameEn)) {
            return 2;
        }
        if (UiHelpers.isEmptyOrNullString(clinicId)) {
            return 4;
        }
        if (UiHelpers.isEmptyOrNullString(title)) {
            return 6;
        }
        if (UiHelpers.isEmptyOrNullString(text)) {
            return 8;
        }
        if (list == null || list.isEmpty()) {
            return 10;
        }
        return !Pattern.compile("http(s)?://").matcher(text).find()
            ? 12
            : -1;
    }
}
