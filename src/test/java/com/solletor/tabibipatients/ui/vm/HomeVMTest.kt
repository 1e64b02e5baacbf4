/*
 * Loads the home view model against the store's existing data and checks the clinics, articles,
 * top doctors and the two loading states. HomeLoadJob runs to completion first. The observe job
 * and the load task are each cut off after 3 seconds, because only their first results are needed.
 */
package com.solletor.tabibipatients.ui.vm

import androidx.lifecycle.SavedStateHandle
import app.auth.CloudDataSource
import app.discussion.ArticleRepository
import app.discussion.DataRepository
import app.injection.LoadingState
import app.tasks.HomeLoadJob
import app.tasks.HomeLoadTask
import app.tasks.HomeObserveJob
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeVMTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    @Test
    fun homeLoadsTheSeededClinicsArticlesAndTopDoctors() = runBlocking {
        val network = CloudDataSource()
        val vm = HomeVM(ArticleRepository(network), DataRepository(network), RuntimeEnvironment.getApplication(), SavedStateHandle())
        HomeLoadJob(vm, null).invoke()
        // The watches run until cancelled: take their first emission.
        withTimeoutOrNull(3000) { HomeObserveJob(vm).invoke() }
        // withTimeoutOrNull returns null on timeout instead of throwing, so the test goes on to
        // the asserts.
        withTimeoutOrNull(3000) { HomeLoadTask(vm).run() }
        assertTrue(vm.clinics.value!!.size >= 2)
        assertTrue(vm.articles.value!!.size >= 2)
        // Exactly five doctors are required, while clinics and articles need only two or more.
        assertEquals(5, vm.doctors.value!!.size)
        assertFalse(vm.clinicSt.value is LoadingState)
        assertFalse(vm.articleSt.value is LoadingState)
    }
}
