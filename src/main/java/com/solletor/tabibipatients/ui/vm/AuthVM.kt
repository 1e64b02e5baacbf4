package com.solletor.tabibipatients.ui.vm

import android.app.Application
import android.support.v4.media.session.H
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.ApiCall
import auth.AuthErrors
import app.auth.CloudDataSource
import app.auth.GoogleSignResult
import app.auth.SignInManager
import com.solletor.tabibipatients.domain.models.DeviceLoginResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import config.ApiConfig
import app.ui.base.BaseViewModel
import core.ErrorState
import app.injection.FailureResult
import app.injection.LoadingState
import app.injection.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import app.discussion.DataRepository
import entities.Place
import errors.ErrorBody
import extensions.isEmptyOrNullString
import extensions.isNotEmptyValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.AccountInfo
import app.consultation.model.UserModel
import network.ApiClient
import parsers.toModel
import app.query.ConstantKind
import app.query.DocResult
import app.query.ErrorModel
import app.replay.ReplayRetrier
import app.repository.AppRepository
import request.ApiRequest
import service.ApiService
import tasks.awaitResult
import utils.ageInYears
import utils.parseDate
import utils.saveUser
import utils.saveUserId
import utils.saveUserSuffix

@HiltViewModel
class AuthVM @Inject constructor(
    application: Application,
    private val auth: SignInManager,
    private val repository: AppRepository,
    private val preferences: DataRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    private val errors = AuthErrors

    val loginState = MutableLiveData<Any?>()
    val otpState = MutableLiveData<Any?>()


    var verificationId: String? = null
    var mobile: String? = null

    var countryCode: String? = null
    val userState = MutableLiveData<Any?>()
    var pendingJob: GoogleSignResult? = null

    val signupState = MutableLiveData<Any?>()
    val phoneValidation = MutableLiveData<Any?>()
    val inputError = MutableLiveData<Any?>()
    val profileState = MutableLiveData<Any?>()
    val accountState = MutableLiveData<Any?>()
    val pathEvent = MutableLiveData<Any?>()
    val navigationEvent = MutableLiveData<Any?>()

    init {

        loadInitialState()


        // The replay is tied to viewModelScope and stops when this view model is cleared.
        ReplayRetrier.launchReplay(viewModelScope)
    }


    /**
     * Result codes: 500 means an active account (user id saved and login reported to the
     * Application), and 400 means no account document yet. Failures are 1600 for deleted, 600 for
     * existing but not active, 107 for no signed-in user id, and -1 when no error was supplied.
     */
    private suspend fun loginWithCustomToken(token: String): Result<Any?> {
        println("stat custom login function")
        val instance = FirebaseAuth.getInstance()
        val task = instance.signInWithCustomToken(token)
        val res = task.awaitResult { it }

        if (!res.isSuccess) {
            return Result(FailureResult(res.getError() ?: ErrorModel(-1, "", null)))
        }

        // log_r defaults to 1, so anything but 2 uses the user suffix and the users/ collection.
        val logR = savedStateHandle.get<Int>("log_r") ?: 1
        val sfin =
            if (logR != 2) auth.userSuffix else auth.docSuffix
        val userId = auth.currentUserId()
        // The suffix is saved before the user id check, so it is stored even when that check
        // fails.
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
     * Same flow and result codes as loginWithCustomToken, using a phone credential.
     */
    private suspend fun loginWithPhoneCredential(credential: PhoneAuthCredential): Result<Any?> {
        val instance = FirebaseAuth.getInstance()
        val task = instance.signInWithCredential(credential)
        val res = task.awaitResult { it }

        if (!res.isSuccess) {
            return Result(FailureResult(res.getError() ?: ErrorModel(-1, "", null)))
        }

        val logR = savedStateHandle.get<Int>("log_r") ?: 1
        val sfin =
            if (logR != 2) auth.userSuffix else auth.docSuffix

        val userId = auth.currentUserId()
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
     * Reads users/<id>, or docs/<id> when logR is 2, and returns an AccountInfo. With createLocal
     * set, an existing document is also converted to a UserModel and saved locally.
     */
    private suspend fun fetchUserDocument(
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


        val res = (repository.client as CloudDataSource).getDocument(
            path,
            kind, null
        )


        val doc = res.getOrNull() as DocResult?
        val result = doc?.snapshot


        val exists = result?.exists() == true
        // account_status may be stored as a number or a string, so it is compared through
        // toString(). 2 means active and 9 means deleted. A missing or non-numeric value counts as
        // neither.
        val isActive = result?.get("account_status")?.toString()
            ?.let { status -> status.toIntOrNull() == 2 }
            ?: false
        val isDeleted = result?.get("account_status")?.toString()
            ?.let { status -> status.toIntOrNull() == 9 }
            ?: false



        val accountInfo = AccountInfo(exists, isActive, isDeleted)


        // accountInfo is built before this check but is returned only when the read succeeded, so
        // callers never see flags taken from a failed read.
        if (!res.isSuccess)
            return Result(FailureResult(res.getError() ?: ErrorModel(-1, "", null)))


        if (createLocal) {

            if ((res.getOrNull() as DocResult?)?.snapshot?.exists() == true) {

                (res.getOrNull() as DocResult?)?.snapshot?.let { d ->

                    d.toModel<UserModel>()
                }?.also { user ->


                    saveUser(getBaseApplication(), user)


                }
            }
        }


        return Result(accountInfo)
    }


    fun observeAuthState() {


        viewModelScope.launch {

            loadInitialState()
        }
    }


    fun requestOtp(
        countryCode: String,
        mobile: String,
        password: String?,
        email: String?,
        name: String?,
        reference: WeakReference<FragmentActivity>?,
    ) {

        phoneValidation.H(LoadingState())

        // deviceLogin is called only when an email or name is given and log_r is not 1. Otherwise
        // the code is sent straight away.
        if (email.isEmptyOrNullString() && name.isEmptyOrNullString()) {
            sendVerificationCode(countryCode, mobile, reference)
            return
        }

        val logR = savedStateHandle.get<Int>("log_r") ?: 1
        if (logR == 1) {
            sendVerificationCode(countryCode, mobile, reference)
            return
        }

        val request = ApiRequest()
        request.endpoint = "deviceLogin"
        request.headers = HashMap()
        request.queries = HashMap()
        request.fields = HashMap()
        request.requiresAuth = true

        val call = ApiCall(request)
        call.responseClass = DeviceLoginResponse::class.java
        call.errorClass = ErrorBody::class.java

        val fillParams: (ApiRequest) -> Unit = { params ->
            params.fields["mobile"] = mobile
            params.fields["password"] = password
            params.fields["countryCode"] = countryCode
            params.fields["email"] = email
            params.fields["name"] = name
        }
        fillParams(request)

        call.onStart = { phoneValidation.H(LoadingState()) }
        // Success and error both go on to send the verification code, so the outcome of
        // deviceLogin never blocks the OTP.
        call.onSuccess = { _ -> sendVerificationCode(countryCode, mobile, reference) }
        call.onError = { _ -> sendVerificationCode(countryCode, mobile, reference) }

        val service = ApiClient.retrofit.create(ApiService::class.java)
        val callRequest = call.request
        var observable = service.request(
            callRequest.endpoint,
            callRequest.fields,
            callRequest.queries,
            callRequest.headers
        )
            .timeInterval(TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { timed -> call.parse(timed.value()) }

        // When observeOnMain is off, the callbacks run on an io thread.
        if (ApiConfig.observeOnMain) {
            observable = observable.observeOn(AndroidSchedulers.mainThread())
        }

        observable.subscribe(
            { result -> call.onSuccess?.invoke(result) },
            { error -> call.onError?.invoke(error) },
            { }
        )
    }


    fun sendVerificationCode(
        countryCOde: String, mobile_: String, reference: WeakReference<FragmentActivity>?,
    ) {
        // Cleared first so a failed validation below leaves no stale number or country code
        // behind.
        this.mobile = null
        this.countryCode = null
        this.pendingJob = null

        // Examples: "00962" becomes "962", "0962" becomes "962", "962" becomes "+962", and "+962"
        // is kept. An empty code stays empty and fails the length check with 700.
        var code = when {
            countryCOde.startsWith("00") -> countryCOde.removePrefix("00")
            countryCOde.startsWith("0") -> countryCOde.removePrefix("0")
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

            !code.isEmptyOrNullString() && code.length >= 2 -> {

            }
            else -> {


                phoneValidation.H(ErrorState(700))

                return
            }
        }
        when {

            mobile_.isEmptyOrNullString() -> {
                phoneValidation.H(ErrorState(200))
                return
            }
            // A number shorter than 8 characters gives error 300, and an empty one gives 200. The
            // fields are set only after both checks pass.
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
        }
    }


    fun validateUserInput(
        firstName: String?,
        lastName: String?,
        description: String?,
        place: Place?,
    ): Boolean {
        // Only the first failing check is reported. The name error 2 needs both names empty or
        // invalid, so one valid name is enough. A place needs either an id or a name.
        val code = when {
            (firstName.isEmptyOrNullString() || ReplayRetrier.isInvalid(firstName)) &&
                (lastName.isEmptyOrNullString() || ReplayRetrier.isInvalid(lastName)) -> 2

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
        // Waits for ReplayRetrier before its isInvalid checks are used below.
        ReplayRetrier.awaitReady()

        val code = when {
            (firstName.isEmptyOrNullString() || ReplayRetrier.isInvalid(firstName)) &&
                (lastName.isEmptyOrNullString() || ReplayRetrier.isInvalid(lastName)) -> 2

            // Height is checked before weight, so when both are zero error 5 is reported.
            height <= 0f -> 5
            weight <= 0f -> 4
            // A child count of zero is accepted; only negative counts fail.
            hasChildren && childrenCount < 0 -> 6
            // A birth date that is missing or not in yyyy-MM-dd form gives error 8. The checks
            // below run only after it parses.
            !birthDate.isEmptyOrNullString() && parseDate(birthDate, "yyyy-MM-dd") != null -> {
                val date = parseDate(birthDate, "yyyy-MM-dd")
                when {
                    (date?.let { ageInYears(it) } ?: 0) > 18 &&
                        (nationalId.trim().isEmptyOrNullString() || ReplayRetrier.isInvalid(nationalId)) -> 9

                    // Type 4 needs the free-text otherType filled in.
                    selectedTypes.contains(4) &&
                        (otherType.trim().isEmptyOrNullString() || ReplayRetrier.isInvalid(otherType)) -> 10

                    // Allergies fail only when the note is empty and the list is empty too; either
                    // one is enough.
                    hasAllergies &&
                        (allergyNote.trim().isEmptyOrNullString() || ReplayRetrier.isInvalid(allergyNote)) &&
                        allergies.isEmpty() -> 11

                    hasMedications &&
                        (medications.trim().isEmptyOrNullString() || ReplayRetrier.isInvalid(medications)) -> 12

                    hasSurgeries &&
                        (surgeries.trim().isEmptyOrNullString() || ReplayRetrier.isInvalid(surgeries)) -> 13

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



    fun postPath(path: String, verificationId: String?) {
        // verificationId is set before the event is posted, so observers of pathEvent read the new
        // value.
        this.verificationId = verificationId
        pathEvent.H(path)
    }


    private fun loadInitialState() {


        viewModelScope.launch {
        }


    }
}
