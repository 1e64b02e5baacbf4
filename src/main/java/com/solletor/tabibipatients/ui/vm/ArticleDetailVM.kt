package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.SignInManager
import app.consultation.model.Article
import app.discussion.ArticleRepository
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.Result
import app.injection.TaggedEvent
import app.repository.AppRepository

/**
 * The patient's article screen (ViewModelFactory case 1). So far it carries the repositories its
 * jobs read; app.tasks.ArticleReadMarker counts the article's read once through articleRepository,
 * and likeLiveData holds the like state, (liked, like count), that app.tasks.LoadArticleTask sets.
 * articleLiveData holds the article that app.tasks.ArticleQueryJob watches; loadingLiveData its
 * load state, sessionLiveData the block and messageLiveData the report states; userId is the
 * signed-in user's id when the screen opened.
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
    @JvmField
    val articleLiveData = MutableLiveData<Article>()
    @JvmField
    val loadingLiveData = MutableLiveData<TaggedEvent>()
    @JvmField
    val sessionLiveData = MutableLiveData<TaggedEvent>()
    @JvmField
    val messageLiveData = MutableLiveData<TaggedEvent>()
    @JvmField
    val userId: String? = SignInManager.currentUserId()
}
