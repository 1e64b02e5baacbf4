/*
 * Checks that AppRepository, built over a CloudDataSource, writes patient and doctor accounts and
 * reads them back through getUser, getUserProfile and getDoctor. The init block points the store
 * at a new temporary directory through the firestore.dir property and calls readString while
 * contextRef is null. Each test then attaches the Robolectric application to AppContext before it
 * builds its repository. The calls inside a test run one after another under runBlocking, so every
 * read sees the writes made above it.
 */
package app.repository

import app.auth.CloudDataSource
import app.consultation.model.Profile
import app.consultation.model.UserModel
import app.firestore.FirestoreMappersKt
import app.ui.base.AppContext
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    init {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
        // The mappers' SignInManager reads the Google web client id string (2131886346 =
        // 0x7f12010a), which these resources don't pin yet: it is made without a context.
        AppContext.contextRef = null
        FirestoreMappersKt.readString("", null)
    }

    @Test
    fun accountsAreCreatedAndReadBackByRole() = runBlocking {
        AppContext.attach(RuntimeEnvironment.getApplication())
        val repo = AppRepository(CloudDataSource())
        // The long positional argument list is checked only through the values asserted below; the
        // cast to Resource and isSuccess fail the test if the write was refused.
        assert((repo.createUserAccount("p1", null, 1, "مريض", "Patient", 1, false, "777", "+967", "p@x.org", "Sanaa",
            "1990-01-01", true, 2, 60f, 165f, "", "", null, "", true, 1, 1, 1, "teacher", listOf(1), "", "") as Resource).isSuccess())
        assert((repo.createDoctorAccount("d1", null, 2, "c1", "باطنية", "Internal", "طبيب", "Doctor", 1, true, "711", "+967",
            "711", "+967", "d@x.org", "Aden", "02", "MD", "10 years", null, "") as Resource).isSuccess())

        val patient = repo.getUser("p1").getOrNull() as UserModel
        assertEquals(listOf("Patient", "1", 2, 2), listOf(patient.nameEn, patient.role, patient.accountStatus, patient.gender))
        val profile = repo.getUserProfile("p1").getOrNull() as Profile
        // The bad-habit list goes in as listOf(1) and comes back as listOf(1L), so the expected
        // list holds a Long.
        assertEquals(listOf("777", true, 2, 60f, listOf(1L)), listOf(profile.mobile, profile.married, profile.numberOfKids, profile.weight, profile.badHabit))

        // A new doctor waits for approval (status 1) under docs; users/<doctor> is missing, so no user.
        val doctor = repo.getDoctor("d1").getOrNull() as UserModel
        assertEquals(listOf("Doctor", "2", 1, "c1", "MD"), listOf(doctor.nameEn, doctor.role, doctor.accountStatus, doctor.clinicId, doctor.qualification))
        assertEquals(null, repo.getUser("d1").getOrNull())
    }

    @Test
    fun aDoctorUpdateKeepsTheDeviceIdentityOnlyWhenNoneIsGiven() = runBlocking {
        AppContext.attach(RuntimeEnvironment.getApplication())
        val repo = AppRepository(CloudDataSource())
        // Each update blocks until it is done, so the second call sees the first call's write.
        fun update(device: String?, address: String?) = runBlocking {
            repo.updateDoctorAccount("d2", null, "c1", "", "", "", "Doctor", true, "", "", "", "", address, "", "", "", null, "", device)
        }
        repo.createDoctorAccount("d2", null, 2, "c1", "", "", "", "Doctor", 1, true, "", "", "", "", "", "Aden", "", "", "", null, "")
        update("phone-1", "Taiz")
        // With both values null, the device identity stays phone-1, but the address is not kept:
        // it reads back as an empty string rather than Taiz.
        update(null, null)
        val doctor = repo.getDoctor("d2").getOrNull() as UserModel
        assertEquals(listOf("phone-1", ""), listOf(doctor.deviceIdentity, doctor.address))
    }
}
