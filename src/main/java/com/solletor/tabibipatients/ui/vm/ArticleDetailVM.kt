package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.SignInManager
import app.discussion.ArticleRepository
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.Result
import app.repository.AppRepository

/**
 * The patient's article screen (ViewModelFactory case 1). So far it carries the repositories its
 * jobs read; app.tasks.ArticleReadMarker counts the article's read once through articleRepository,
 * and likeLiveData holds the like state, (liked, like count), that app.tasks.LoadArticleTask sets.
 */
class ArticleDetailVM(
    application: Application,
    @JvmField val articleRepository: ArticleRepository,
    @JvmField val appRepository: AppRepository,
    @JvmField val dataRepository: DataRepository,
    @JvmField val auth: SignInManager,
) : LiveDataHelper(application) {
    @JvmField
    val likeLiveData = MutableLiveData<Result<Pair<Boolean, Int>>>()
}
