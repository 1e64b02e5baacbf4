/*
 * Reuses the create view model's fields, aliases and validateInput, adding a second reference to
 * the article repository and one more LiveData.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.discussion.ArticleRepository;
import app.discussion.DataRepository;

import app.auth.SignInManager;

import android.app.Application;

public final class ArticleUpdateVM extends ArticleCreateVM {
    public final ArticleRepository articleRepo2;
    /** The save's state, or a refused input's code (ClickDispatcher), which the edit screen observes. */
    public final androidx.lifecycle.MutableLiveData updateState = new androidx.lifecycle.MutableLiveData();

    public ArticleUpdateVM(Application application, ArticleRepository articleRepository, DataRepository dataRepository, SignInManager auth) {
        super(application, articleRepository, dataRepository, auth);
        // articleRepo2 is the same object as the inherited articleRepo.
        this.articleRepo2 = articleRepository;
    }
}
