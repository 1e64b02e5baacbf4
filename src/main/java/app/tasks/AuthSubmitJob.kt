/*
 * Checks the profile form with validateProfile and saves it through updateUserAccount only if it
 * passes, sending the result to ProfileSaveAction or AuthErrorHandler. The view model's inputError
 * gets a reset event at the start and an empty MessageEvent when validation fails. The photo list,
 * the document string and the three IntRef values sit in Ref holders the caller owns, so this job
 * reads whatever they hold at each use.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.injection.MessageEvent
import app.result.ResultFactory
import com.solletor.tabibipatients.ui.vm.AuthVM
import kotlin.jvm.internal.Ref

class AuthSubmitJob(
    private val viewModel: AuthVM,
    private val firstName: String?,
    private val lastName: String?,
    private val latitude: Float,
    private val longitude: Float,
    private val hasLocation: Boolean,
    private val age: Int,
    private val email: String?,
    private val phone: String,
    private val photoRef: Ref.ObjectRef<List<Int>>,
    private val documentRef: Ref.ObjectRef<String>,
    private val acceptedTerms: Boolean,
    private val city: String,
    private val newsletter: Boolean,
    private val district: String,
    private val agreed: Boolean,
    private val address: String,
    private val nationalId: String?,
    private val insurance: String,
    private val isMale: Boolean,
    private val specialty: String?,
    private val degree: String?,
    private val clinic: String?,
    private val isActive: Boolean,
    private val fieldA: Ref.IntRef,
    private val fieldB: Ref.IntRef,
    private val fieldC: Ref.IntRef,
    private val deviceToken: String?
) {
    suspend fun invoke() {
        a_2.H(viewModel.inputError, ResultFactory.create(1, ""))

        // Only part of the form goes to validation, with an empty list in one slot. nationalId,
        // insurance, isMale, specialty, degree, clinic, isActive, the IntRef values and
        // deviceToken are not passed to it.
        val success = viewModel.validateProfile(
            firstName,
            lastName,
            latitude,
            longitude,
            hasLocation,
            age,
            email,
            phone,
            photoRef.element,
            documentRef.element,
            acceptedTerms,
            city,
            emptyList<Any?>(),
            newsletter,
            district,
            agreed,
            address
        )

        // A rejected form returns before updateUserAccount, so nothing is sent; the MessageEvent
        // carries two empty strings.
        if (!success) {
            a_2.H(viewModel.inputError, MessageEvent("", ""))
            return
        }

        // This list is still empty when it is passed as updateUserAccount's uploads argument.
        val uploads = ArrayList<String>(0)
        // The three arguments after insurance are sent as empty strings.
        val result = viewModel.repository.updateUserAccount(
            nationalId,
            insurance,
            "",
            "",
            "",
            firstName,
            lastName,
            isMale,
            specialty,
            degree,
            clinic,
            email,
            hasLocation,
            age,
            latitude,
            longitude,
            address,
            city,
            uploads,
            district,
            isActive,
            fieldA.element,
            fieldB.element,
            fieldC.element,
            phone,
            photoRef.element,
            documentRef.element,
            deviceToken
        )
        // The handler gets the Ref objects themselves, so it reads their elements when it runs.
        // ProfileSaveAction keeps the new user and profile on the device, then posts the success
        // event that lets the screen show its message and finish.
        result.onSuccess(
            ProfileSaveAction(
                viewModel, nationalId, firstName, lastName, isMale, email, address, city, district, hasLocation,
                specialty, degree, clinic, phone, latitude, longitude, fieldA, fieldB, fieldC, age, isActive,
                photoRef, documentRef, deviceToken
            ) as (Any?) -> Unit
        )
        // Kind 4 selects this flow's error handling; authSignInJob passes 0.
        result.onFailure(AuthErrorHandler(viewModel, 4) as (app.query.ErrorModel) -> Unit)
    }
}
