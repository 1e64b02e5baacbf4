/*
 * Drives a phone sign-in and sign-up flow. It checks the country code and number, then either
 * requests an SMS code or tries a deviceLogin call first. After that it signs in to Firebase with
 * a custom token or a phone credential and reads the account document to decide the outcome. Both
 * sign-in methods pick the docs or users collection from the saved "log_r" value and go through
 * fetchUserDocument, which can also store the profile locally. Validation methods stop at the
 * first failing field, hand its numeric code to inputError or phoneValidation and return false.
 * The fields mobile, countryCode and verificationId are mutable state that the OTP steps and
 * postPath set.
 */
package com.solletor.tabibipatients.ui.vm

import android.app.Application
import android.support.v4.media.session.H
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
/* Left out: the Rx request types of the first deviceLogin call and its unread error table; another version of the call, built on app.network.ApiService (requestOtp)
import api.ApiCall
import auth.AuthErrors
*/
import app.auth.CloudDataSource
import app.auth.GoogleSignResult
import app.auth.SignInManager
import com.solletor.tabibipatients.domain.models.DeviceLoginResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import app.config.ApiConfig
import app.injection.LiveDataHelper
import app.injection.MessageEvent as ErrorState
import app.injection.FailureResult
import app.injection.LoadingState
import app.injection.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import app.discussion.DataRepository
import entities.Place
/* Left out: the first deviceLogin call's error type; another version of the call, built on app.network.ApiService
import errors.ErrorBody
*/
import app.ui.util.isEmptyOrNullString
import app.ui.util.isNotEmptyValue
/* Left out: the first deviceLogin call's Rx schedulers; another version of the call, built on app.network.ApiService (requestOtp)
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
*/
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.AccountInfo
import app.consultation.model.UserModel
import app.network.ApiClients
import app.firestore.toDoctorProfile as toModel
import app.query.ConstantKind
import app.query.DocResult
import app.query.ErrorModel
import app.replay.ReplayRetrier
import app.repository.AppRepository
/* Left out: the first deviceLogin call's request type; another version of the call, built on app.network.ApiService
import request.ApiRequest
*/
import app.network.ApiService
import app.tasks.deviceLoginSubmit
import app.coroutines.awaitResult
import app.read.options.ViewUtils.ageInYears
import app.read.options.ViewUtils.parseDate
import app.read.options.ViewUtils.storeUser as saveUser
import app.read.options.ViewUtils.saveUserId
import app.read.options.ViewUtils.saveUserSuffix
import app.tasks.requestOtp
import app.tasks.runAuthStateCollection
import app.tasks.resendCountdown
import com.google.firebase.firestore.Source

@HiltViewModel
class AuthVM @Inject constructor(
    application: Application,
    private val auth: SignInManager,
    val repository: AppRepository,
    val preferences: DataRepository,
    private val savedStateHandle: SavedStateHandle
) : LiveDataHelper(application) {

    /* Left out: an error table nothing reads, of the first deviceLogin call; another version of the call, built on app.network.ApiService
    private val errors = AuthErrors
    */

    /** The sign-in helper, under the name the screens and jobs read. */
    val authHelper: SignInManager get() = auth

    /** The saved state, under the name the jobs read. */
    val savedState: SavedStateHandle get() = savedStateHandle

    @JvmField val loginState = MutableLiveData<Any?>()
    @JvmField val otpState = MutableLiveData<Any?>()


    /**
     * Only postPath sets this in the shown class.
     */
    @JvmField var verificationId: String? = null
    /**
     * sendVerificationCode clears mobile and countryCode first and sets them only once both pass
     * validation, so they stay null after a rejected number; requestOtp sets them before its
     * deviceLogin call.
     */
    @JvmField var mobile: String? = null

    @JvmField var countryCode: String? = null
    @JvmField val userState = MutableLiveData<Any?>()
    /**
     * Cleared at the start of every sendVerificationCode call.
     */
    @JvmField var pendingJob: GoogleSignResult? = null

    @JvmField val signupState = MutableLiveData<Any?>()
    @JvmField val phoneValidation = MutableLiveData<Any?>()
    @JvmField val inputError = MutableLiveData<Any?>()
    // The sign-up screen's picked birth date (yyyy-MM-dd); its avatar path is pathEvent.
    @JvmField val birthdate = MutableLiveData<String?>()
    @JvmField val profileState = MutableLiveData<Any?>()
    @JvmField val accountState = MutableLiveData<Any?>()
    @JvmField val pathEvent = MutableLiveData<Any?>()
    @JvmField val navigationEvent = MutableLiveData<Any?>()

    init {

        // This coroutine and the replay below both run in viewModelScope, so they end when the
        // view model is cleared.
        loadInitialState()


        ReplayRetrier.launchReplay(viewModelScope)
    }


    /**
     * Signs in with a Firebase custom token, then classifies the account. It returns 500 for an
     * active account, after saving the user id and calling onUserLoggedIn. It returns 400 when
     * there is no document. Failures are 1600 for a deleted account, 600 for an existing document
     * with any other status and 107 when there is no current user id. Otherwise it passes on the
     * sign-in or fetch error, using -1 when none is given.
     */
    internal suspend fun loginWithCustomToken(token: String): Result<Any?> {
        println("stat custom login function")
        val instance = FirebaseAuth.getInstance()
        val task = instance.signInWithCustomToken(token)
        val res = task.awaitResult { it }

        if (!res.isSuccess) {
            return Result(FailureResult(res.getError() ?: ErrorModel(-1, "", null)))
        }

        // log_r defaults to 1, and only 2 selects docSuffix and the docs collection, so 0, 1 or 3
        // all use userSuffix and users.
        val logR = savedStateHandle.get<Int>("log_r") ?: 1
        val sfin =
            if (logR != 2) auth.userSuffix else auth.docSuffix
        val userId = SignInManager.currentUserId()
        // The suffix is saved before the user-id check, so it is kept even when the call ends with
        // 107.
        saveUserSuffix(getBaseApplication(), sfin)


        if (!userId.isNotEmptyValue())
            return Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))

        // createLocal is true, so an existing document is also stored as the local user.
        val accountRes = fetchUserDocument(userId!!, true, logR)
        return if (accountRes.isSuccess) {
            val info = accountRes.getOrNull() as AccountInfo?

            // 500: active account, 400: no account document yet
            if (info != null && info.exists) {
                if (info.active) {
                    saveUserId(getBaseApplication(), userId)
                    (getBaseApplication() as com.solletor.tabibipatients.base.Application).onUserLoggedIn()
                    Result(500)
                } else if (info.deleted) {
                    Result(FailureResult(ErrorModel(1600, "", null)))
                } else {
                    Result(FailureResult(ErrorModel(600, "", null)))
                }
            } else {
                Result(400)
            }
        } else {
            Result(
                FailureResult(
                    accountRes.getError() ?: ErrorModel(-1, "", null)
                )
            )
        }
    }

    /**
     * Same flow and result codes as loginWithCustomToken, but it signs in with the SMS credential.
     */
    internal suspend fun loginWithPhoneCredential(credential: PhoneAuthCredential): Result<Any?> {
        val instance = FirebaseAuth.getInstance()
        val task = instance.signInWithCredential(credential)
        val res = task.awaitResult { it }

        if (!res.isSuccess) {
            return Result(FailureResult(res.getError() ?: ErrorModel(-1, "", null)))
        }

        val logR = savedStateHandle.get<Int>("log_r") ?: 1
        val sfin =
            if (logR != 2) auth.userSuffix else auth.docSuffix

        val userId = SignInManager.currentUserId()
        saveUserSuffix(getBaseApplication(), sfin)


        if (!userId.isNotEmptyValue())
            return Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))

        val accountRes = fetchUserDocument(userId!!, true, logR)
        return if (accountRes.isSuccess) {
            val info = accountRes.getOrNull() as AccountInfo?

            // 500: active account, 400: no account document yet
            if (info != null && info.exists) {
                if (info.active) {
                    saveUserId(getBaseApplication(), userId)
                    (getBaseApplication() as com.solletor.tabibipatients.base.Application).onUserLoggedIn()
                    Result(500)
                } else if (info.deleted) {
                    Result(FailureResult(ErrorModel(1600, "", null)))
                } else {
                    Result(FailureResult(ErrorModel(600, "", null)))
                }
            } else {
                Result(400)
            }
        } else {
            Result(
                FailureResult(
                    accountRes.getError() ?: ErrorModel(-1, "", null)
                )
            )
        }
    }


    /**
     * Reads docs/<id> when logR is 2 and users/<id> otherwise, using Source.DEFAULT, and wraps
     * exists, active and deleted in an AccountInfo. For example, an account_status of 2 or "2"
     * gives active and 9 gives deleted. A missing field or 2.0, whose text "2.0" does not parse as
     * an Int, gives neither.
     */
    internal suspend fun fetchUserDocument(
        userId: String,
        createLocal: Boolean,
        logR: Int,
    ): Result<Any?> {
        val kind = ConstantKind.first

        val path = when (logR) {

            2 ->
                "docs/$userId"

            else ->

                "users/$userId"
        }


        val res = (repository.target as CloudDataSource).getDocumentSnapshot(
            path,
            Source.DEFAULT
        )


        val doc = res.getOrNull() as DocResult?
        val result = doc?.document


        // Without a document, all three flags end up false.
        val exists = result?.exists() == true
        val isActive = result?.get("account_status")?.toString()
            ?.let { status -> status.toIntOrNull() == 2 }
            ?: false
        val isDeleted = result?.get("account_status")?.toString()
            ?.let { status -> status.toIntOrNull() == 9 }
            ?: false



        val accountInfo = AccountInfo(exists, isActive, isDeleted)


        // A failed read returns its own error; the AccountInfo built above is returned only on
        // success.
        if (!res.isSuccess)
            return Result(FailureResult(res.getError() ?: ErrorModel(-1, "", null)))


        // Only an existing document is mapped through toModel and passed to saveUser, so a missing
        // one stores nothing, whichever collection was read.
        if (createLocal) {

            if ((res.getOrNull() as DocResult?)?.document?.exists() == true) {

                (res.getOrNull() as DocResult?)?.document?.let { d ->

                    d.toModel()
                }?.also { user ->


                    saveUser(getBaseApplication(), user)


                }
            }
        }


        return Result(accountInfo)
    }


    /**
     * Each call launches another resendCountdown coroutine, and this method does not cancel
     * earlier ones.
     */
    fun observeAuthState() {


        viewModelScope.launch {

            resendCountdown()
        }
    }


    /**
     * Every branch starts after phoneValidation.H receives LoadingState(null, 3). The deviceLogin
     * branch needs a non-empty password and a log_r other than 1; a missing log_r counts as 1.
     */
    fun requestOtp(
        countryCode: String,
        mobile: String,
        password: String?,
        email: String?,
        name: String?,
        reference: WeakReference<FragmentActivity>?,
    ) {

        phoneValidation.H(LoadingState(null as Any?, 3))

        // deviceLogin is called only when a password (the deep link's code) is given and log_r is
        // not 1. Otherwise the code is sent straight away.
        if (password.isEmptyOrNullString()) {
            sendVerificationCode(countryCode, mobile, reference)
            return
        }

        val logR = savedStateHandle.get<Int>("log_r") ?: 1
        if (logR == 1) {
            sendVerificationCode(countryCode, mobile, reference)
            return
        }

        val fields = hashMapOf("mobile" to mobile, "password" to password, "countryCode" to countryCode,
            "email" to email, "name" to name)
        // The link's number goes on to the registration as the SMS path's does (+ and the code).
        this.mobile = mobile
        // trimStart drops every leading + and 0 in any order, so "+0962", "00962" and "962" all
        // become "+962".
        this.countryCode = "+" + countryCode.trimStart('+', '0')
        // The token of a deviceLogin answer signs in; a failed call goes on to send the
        // verification code.
        viewModelScope.launch {
            // runCatching turns any thrown exception into null, which sends the flow to the SMS
            // path with the raw countryCode; sendVerificationCode then normalizes it again.
            val response = runCatching {
                ApiClients.client.create(ApiService::class.java).request("deviceLogin", fields, HashMap(), HashMap())
            }.getOrNull()
            if (response != null) deviceLoginSubmit(response) else sendVerificationCode(countryCode, mobile, reference)
        }
    }


    /**
     * Normalizes and checks the country code and number, records both only when they pass, then
     * launches requestOtp. That call takes three arguments, so it resolves to the imported
     * app.tasks requestOtp and not to this class's six-argument method.
     */
    fun sendVerificationCode(
        countryCOde: String, mobile_: String, reference: WeakReference<FragmentActivity>?,
    ) {
        this.mobile = null
        this.countryCode = null
        this.pendingJob = null

        // Examples: "00962", "0962" and "962" all become "+962", and "+962" is kept. An empty
        // code stays empty and fails the length check with 700.
        var code = when {
            countryCOde.startsWith("00") -> "+" + countryCOde.removePrefix("00")
            countryCOde.startsWith("0") -> "+" + countryCOde.removePrefix("0")
            else -> {
                when {
                    countryCOde.isNotEmptyValue() && !countryCOde.startsWith("+") -> {

                        "+$countryCOde"
                    }

                    else -> countryCOde
                }
            }
        }

        when {

            // For example, "0" becomes "+", which is one character long and fails with 700.
            !code.isEmptyOrNullString() && code.length >= 2 -> {

            }
            else -> {


                phoneValidation.H(ErrorState(700))

                return
            }
        }
        when {

            // An empty number gives 200 and fewer than 8 characters gives 300: "7912345" (7) fails
            // while "79123456" passes. Only the length is checked, not the digits.
            mobile_.isEmptyOrNullString() -> {
                phoneValidation.H(ErrorState(200))
                return
            }
            mobile_.length < 8 -> {
                phoneValidation.H(ErrorState(300))
                return
            }
            else -> {
                this.mobile = mobile_
                this.countryCode = code
            }
        }

        viewModelScope.launch {
            // A null reference is passed on as an empty WeakReference, never as null.
            requestOtp(code, mobile_, reference ?: WeakReference(null))
        }
    }


    /**
     * Reports the first failing code: 2 when neither name is usable (empty, or matching
     * ReplayRetrier.matchesFilters), 20 when the place has neither id nor name (a null place
     * counts as that), and 18 for an empty description. One usable name is enough.
     */
    fun validateUserInput(
        firstName: String?,
        lastName: String?,
        description: String?,
        place: Place?,
    ): Boolean {
        val code = when {
            (firstName.isEmptyOrNullString() || ReplayRetrier.matchesFilters(firstName.orEmpty())) &&
                (lastName.isEmptyOrNullString() || ReplayRetrier.matchesFilters(lastName.orEmpty())) -> 2

            place?.id.isEmptyOrNullString() && place?.name.isEmptyOrNullString() -> 20
            description.isEmptyOrNullString() -> 18
            else -> -1
        }

        if (code != -1) {
            inputError.H(ErrorState("", code))
            return false
        }
        return true
    }



    /**
     * The doctor form's check, in the shape of validateUserInput: one valid name is enough (2),
     * then a department must be picked (14), then a licence file (20; a removed one has an empty
     * path and url).
     */
    fun isClinicFormValid(nameAr: String?, nameEn: String?, clinicId: String?, attachment: app.consultation.Attachment?): Boolean {
        val code = when {
            (nameAr.isEmptyOrNullString() || ReplayRetrier.matchesFilters(nameAr.orEmpty())) &&
                (nameEn.isEmptyOrNullString() || ReplayRetrier.matchesFilters(nameEn.orEmpty())) -> 2

            clinicId.isEmptyOrNullString() -> 14
            // A null attachment makes both sides null, so it also fails with 20.
            attachment?.path.isEmptyOrNullString() && attachment?.url.isEmptyOrNullString() -> 20
            else -> -1
        }
        if (code != -1) {
            inputError.H(ErrorState("", code))
            return false
        }
        return true
    }

    /**
     * Checks in a fixed order and reports only the first failure: names 2, height 5, weight 4, a
     * negative children count 6. A birth date that is empty or not yyyy-MM-dd gives 8. A height or
     * weight of 0 fails, while a childrenCount of 0 passes.
     */
    suspend fun validateProfile(
        firstName: String?,
        lastName: String?,
        weight: Float,
        height: Float,
        hasChildren: Boolean,
        childrenCount: Int,
        birthDate: String?,
        nationalId: String,
        selectedTypes: List<Int>,
        otherType: String,
        hasAllergies: Boolean,
        allergyNote: String,
        allergies: List<*>,
        hasMedications: Boolean,
        medications: String,
        hasSurgeries: Boolean,
        surgeries: String,
    ): Boolean {
        // Runs before any check, whatever the input.
        ReplayRetrier.checkAndRetry()

        val code = when {
            (firstName.isEmptyOrNullString() || ReplayRetrier.matchesFilters(firstName.orEmpty())) &&
                (lastName.isEmptyOrNullString() || ReplayRetrier.matchesFilters(lastName.orEmpty())) -> 2

            height <= 0f -> 5
            weight <= 0f -> 4
            hasChildren && childrenCount < 0 -> 6
            // The remaining checks run only for a parsed date. Past 18 years the national id is
            // required (9), so an ageInYears of exactly 18 passes without it. Type 4 needs
            // otherType (10). Allergies fail (11) only when the note is unusable and the list is
            // also empty. Flagged medications (12) and surgeries (13) need their text.
            !birthDate.isEmptyOrNullString() && parseDate(0, birthDate, "yyyy-MM-dd", null) != null -> {
                val date = parseDate(0, birthDate, "yyyy-MM-dd", null)
                when {
                    (date?.let { ageInYears(it) } ?: 0) > 18 &&
                        (nationalId.trim().isEmptyOrNullString() || ReplayRetrier.matchesFilters(nationalId.orEmpty())) -> 9

                    selectedTypes.contains(4) &&
                        (otherType.trim().isEmptyOrNullString() || ReplayRetrier.matchesFilters(otherType.orEmpty())) -> 10

                    hasAllergies &&
                        (allergyNote.trim().isEmptyOrNullString() || ReplayRetrier.matchesFilters(allergyNote.orEmpty())) &&
                        allergies.isEmpty() -> 11

                    hasMedications &&
                        (medications.trim().isEmptyOrNullString() || ReplayRetrier.matchesFilters(medications.orEmpty())) -> 12

                    hasSurgeries &&
                        (surgeries.trim().isEmptyOrNullString() || ReplayRetrier.matchesFilters(surgeries.orEmpty())) -> 13

                    else -> -1
                }
            }

            else -> 8
        }

        if (code != -1) {
            inputError.H(ErrorState("", code))
            return false
        }
        return true
    }



    /**
     * verificationId is set before pathEvent gets the path, so anything reacting to pathEvent
     * finds the new id.
     */
    fun postPath(path: String, verificationId: String?) {
        this.verificationId = verificationId
        pathEvent.H(path)
    }


    /**
     * init calls this; each further call launches another runAuthStateCollection coroutine.
     */
    fun loadInitialState() {


        viewModelScope.launch {
            runAuthStateCollection()
        }


    }
}
