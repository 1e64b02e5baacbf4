/*
 * Drives the article tasks and jobs against an ArticleDetailVM, then checks the stored article and
 * the view model's live data. The companion init sets firestore.dir once for the class, so the
 * three tests share one store directory. The counts therefore rely on art_flu's seeded values and
 * on no other test in this class touching art_bp. Each test attaches the application to
 * AppContext, builds the repositories over one CloudDataSource and builds the view model over
 * them.
 */
package app.tasks

import app.auth.CloudDataSource
import app.auth.SignInManager
import app.discussion.ArticleRepository
import app.discussion.DataRepository
import app.query.DocResult
import app.read.options.ViewUtils
import app.repository.AppRepository
import app.ui.base.AppContext
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import java.lang.ref.WeakReference
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleReadMarkerTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    @Test
    fun aReadCountsOncePerDevice() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val network = CloudDataSource()
        val repo = ArticleRepository(network)
        val vm = ArticleDetailVM(app, repo, AppRepository(network), DataRepository(network), SignInManager(WeakReference(app)))
        // Marked twice from the same device: the second call must not count again, so views_count
        // rises by one and the read list holds the id once.
        ArticleReadMarker(vm, "art_flu")()
        ArticleReadMarker(vm, "art_flu")()
        val article = repo.fetchArticle("art_flu").getOrNull() as DocResult
        // the seed's 340 reads, plus this device's one
        assertEquals(341L, article.document.getLong("views_count"))
        assertEquals(listOf("art_flu"), ViewUtils.readArticleList(app))
    }

    @Test
    fun aLikeWritesTheUsersKeyAndCountsOneMore() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val network = CloudDataSource()
        val repo = ArticleRepository(network)
        val vm = ArticleDetailVM(app, repo, AppRepository(network), DataRepository(network), SignInManager(WeakReference(app)))
        LoadArticleTask(vm, "art_bp", "pat01")()
        val article = repo.fetchArticle("art_bp").getOrNull() as DocResult
        assertEquals(true, (article.document.get("likes") as Map<*, *>).containsKey("pat01"))
        // The pair is whether the current user has liked the article, then the like count: liked
        // by pat01, with one like.
        assertEquals(Pair(true, 1), vm.likeLiveData.value!!.getOrNull())
    }

    @Test
    fun theWatchedArticleShowsItsLikesAndAnUnlikeTakesTheUsersKeyOff() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val network = CloudDataSource()
        val repo = ArticleRepository(network)
        val vm = ArticleDetailVM(app, repo, AppRepository(network), DataRepository(network), SignInManager(WeakReference(app)))
        LoadArticleTask(vm, "art_flu", "pat02")()
        // Loads art_flu into the view model after the like above, so the live data already counts
        // pat02's like.
        ArticleQueryJob(vm, "art_flu").run()
        assertEquals("Flu season and children", vm.articleLiveData.value!!.title)
        // signed out, so the one like is someone else's
        assertEquals(Pair(false, 1), vm.likeLiveData.value!!.getOrNull())
        // pat02 already has a key in likes from the load task, so this rating job takes it off:
        // the map loses pat02 and the count goes from 1 to 0.
        ArticleRatingJob(vm, "art_flu", "pat02").run()
        val article = repo.fetchArticle("art_flu").getOrNull() as DocResult
        assertEquals(false, (article.document.get("likes") as Map<*, *>).containsKey("pat02"))
        assertEquals(Pair(false, 0), vm.likeLiveData.value!!.getOrNull())
    }
}
