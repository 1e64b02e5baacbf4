/*
 * Signs in through a custom token for uid doc7 and runs ReservedFormsRepository's create, edit and
 * delete on one form, reading the forms under reserved_forms/doc7 directly. Deleting keeps the
 * document and sets its deleted flag. The single form found afterwards therefore carries the
 * edited text and deleted true.
 */
package app.discussion

import app.auth.CloudDataSource
import app.auth.SignInManager
import app.query.ConstantKind
import app.ui.base.AppContext
import com.google.firebase.auth.FirebaseAuth
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReservedFormsRepositoryTest {
    companion object {
        init {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }

    private val network = CloudDataSource()
    private val repo = ReservedFormsRepository(network, SignInManager(WeakReference(null)))

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    private fun forms() = runBlocking {
        network.getDocuments("reserved_forms/doc7/forms", ConstantKind.COLLECTION, null).getOrNull()!!.documents
    }

    @Test
    fun aDoctorsCannedTextIsCreatedEditedAndSoftDeleted() = runBlocking {
        // The middle token part is the claims object with uid doc7, in URL-safe Base64 without
        // padding.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doc7\"}".toByteArray())
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        assert(repo.createForm("Take it after meals").isSuccess)
        // single() fails unless exactly one form exists, which also shows the form was filed under
        // the signed-in uid.
        val id = forms().single().id
        assert(repo.updateFormText(id, "Take it before meals").isSuccess)
        assert(repo.deleteForm(id).isSuccess)
        val form = forms().single()
        assertEquals("Take it before meals", form.getString("text"))
        assertEquals(true, form.getBoolean("deleted"))
    }
}
