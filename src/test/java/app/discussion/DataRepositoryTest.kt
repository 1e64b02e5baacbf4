/*
 * Checks the clinic list from DataRepository.observeClinics. Clinics with dep_status 1 come back
 * in ascending sort_id order, and the dep_status 0 clinic is dropped. A clinic written after the
 * first load does not appear on the second read, because the list is served from memory once
 * loaded.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation.model.SnapshotItem
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.ui.base.AppContext
import com.solletor.tabibipatients.data.model.Clinic
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val network = CloudDataSource()
    private val repo = DataRepository(network)

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    private fun clinic(id: String, status: Int, sortId: Int) = Request(
        "clinics/$id", ConstantKind.DOCUMENT,
        mapOf("name_en" to "Clinic $id", "dep_status" to status, "sort_id" to sortId), DefaultOperation.set
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun clinicIds() = ((repo.observeClinics().first().getOrNull() as SnapshotItem).data as List<Clinic>)
        .map { it.id }.filter { it in setOf("a", "b", "c", "d", "z") }

    @Test
    fun clinicsAreTheOpenOnesBySortIdAndServedFromMemoryOnceLoaded() = runBlocking {
        // A closed clinic (dep_status 0) is left out; the seed's clinics are not looked at.
        network.postBatch(clinic("a", 1, 3), clinic("b", 1, 2), clinic("z", 1, 0), clinic("c", 0, 1))
        // sort_id values 0, 2 and 3 give z, b, a.
        assertEquals(listOf("z", "b", "a"), clinicIds())
        network.postBatch(clinic("d", 1, 4))
        assertEquals(listOf("z", "b", "a"), clinicIds())
    }
}
