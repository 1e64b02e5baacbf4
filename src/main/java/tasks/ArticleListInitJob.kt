package tasks

import app.tasks.LoadArticleTabsTask
import com.solletor.tabibipatients.uidoctor.vm.ArticleListVM

/** The clinic chips of the doctor's article list (ArticleListVM.progress): every emission of the open clinics. */
object ArticleListInitJob {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun run(viewModel: ArticleListVM) =
        LoadArticleTabsTask.run(viewModel.doctorRepo, viewModel.progress as androidx.lifecycle.MutableLiveData<Any?>)
}
