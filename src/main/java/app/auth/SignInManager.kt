/*
 * Wraps Google sign-in and Firebase authentication, and answers questions about the signed-in
 * user's role. The Google client is built once, when the object is created, from a context reached
 * through a weak reference. Role checks read the stored user-suffix preference or the app session,
 * while identity checks read Firebase's current user. handleSignInResult takes the Intent from
 * Google sign-in and exchanges its ID token for a Firebase credential. It returns a Result that is
 * either the signed-in value with name and avatar filled in, or a FailureResult carrying a numeric
 * ErrorModel code.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.coroutines.completable
import app.injection.FailureResult
import app.injection.Result
import app.query.ErrorModel
import app.read.options.getMySession
import app.ui.util.getAppPreferences
import app.ui.util.isNotEmptyValue
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import java.lang.ref.WeakReference

/**
 * The context is held weakly, so once it is collected the context-based checks return false and
 * the client may be null.
 */
class SignInManager(val contextRef: WeakReference<Context?>) {

    /**
     * Evaluated once at construction; if the weak context is already cleared, the client stays
     * null for this object's lifetime.
     */
    @JvmField val signInClient: GoogleSignInClient? = run {
        val googleSignInOptions = GoogleSignInHelper.buildGoogleSignInOptions(contextRef.get())
        val context = contextRef.get()
        if (context != null) GoogleSignIn.getClient(context, googleSignInOptions) else null
    }

    @JvmField var verificationId: String? = null
    @JvmField var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * isDocUser compares the stored preference against docSuffix; userSuffix only backs authData.
     */
    val docSuffix = "doc"
    val userSuffix = "user"

    /** What a patient's sign-up stores of the sign-in (ConsultationSaver, ViewUtils.saveAuthData): the patient's role suffix. */
    @JvmField val authData: String = userSuffix

    /**
     * True only when "cur_user_suf" equals "doc" in any case, so "DOC" matches; a missing context,
     * missing preferences or missing key all give false.
     */
    fun isDocUser(): Boolean {
        val context = contextRef.get()
        val prefs = context?.getAppPreferences()?.getString("cur_user_suf", null)
        val equals = prefs?.equals(docSuffix, ignoreCase = true) == true
        return equals
    }

    /** The consultation screen's name for isDocUser (ConsultObserver's status panel and hints). */
    fun isDoctor(): Boolean = isDocUser()

    /** Whether the patient id is the signed-in user's own: the consultation is theirs. */
    fun isCurrentPatient(patientId: String): Boolean = patientId.isNotEmpty() && patientId == currentUserId()

    /**
     * All three must hold: a non-empty session clinic id, isDoctorManager exactly true (null
     * counts as false), and a session clinic id equal to clinicID.
     */
    fun isClinicLoggedIn(clinicID: String): Boolean {
        val context = contextRef.get() ?: return false
        val mySession = context.getMySession() ?: return false
        return (mySession.clinicId.isNotEmptyValue() && mySession.isDoctorManager == true) &&
                (mySession.clinicId == clinicID)
    }

    suspend fun handleSignInResult(requestCode: Int, data: Intent?):
            Result<GoogleSignResult?> {
        // A request code equal to Activity.RESULT_CANCELED returns error 108 before the Intent is
        // read.
        if (requestCode == Activity.RESULT_CANCELED) {
            return Result(
                FailureResult(
                    ErrorModel(
                        108,
                        "user cancel the operation",
                        null
                    )
                )
            )
        }
        try {
            val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when Google sign-in failed; the catch below turns that
            // into a FailureResult.
            val account = signInTask.getResult(ApiException::class.java)!!

            val idToken = account.idToken!!
            val firebaseAuth = FirebaseAuth.getInstance()

            val authCredential = GoogleAuthProvider.getCredential(idToken, null)
            // The lambda routes any Firebase failure through mapException, which supplies the code
            // and message.
            val authResult = firebaseAuth.signInWithCredential(authCredential)
                .completable { mapException(this@SignInManager, it) }
            // Copies the Google display name and photo onto the success value; on failure
            // getOrNull gives null and both assignments are skipped.
            authResult.getOrNull()?.name = account.displayName
            authResult.getOrNull()?.avatarUrl = account.photoUrl?.toString()
            return authResult
        } catch (e: ApiException) {
            // Status 7 gets its own code and fixed message; every other status becomes code 25
            // with the exception's message, or an empty string when there is none.
            if (e.statusCode == 7) {
                return Result(
                    FailureResult(
                        ErrorModel(
                            7,
                            "check your connection",
                            e
                        )
                    )
                )
            }
            val message = e.message.orEmpty()
            return Result(
                FailureResult(
                    ErrorModel(
                        25,
                        message,
                        e
                    )
                )
            )
        }
    }

    companion object {
        /**
         * currentUserId and currentUserUid return the same Firebase uid, and both give null when
         * no user is signed in.
         */
        @JvmStatic
        fun currentUserId(): String? = FirebaseAuth.getInstance().currentUser?.uid
        @JvmStatic
        fun currentUserUid(): String? = FirebaseAuth.getInstance().currentUser?.uid

        // Maps a Firebase failure to an error code and message.
        fun mapException(manager: SignInManager, e: FirebaseException): Pair<Int, String> {
            // Each branch assigns both vals exactly once: invalid credentials give 23, too many
            // requests 22, network 26 with a fixed message, and anything else 25.
            val message: String
            val sourceReq: Int
            when (e) {
                is FirebaseAuthInvalidCredentialsException -> {
                    message = e.message.orEmpty()
                    sourceReq = 23
                }

                is FirebaseTooManyRequestsException -> {
                    message = e.message.orEmpty()
                    sourceReq = 22
                }

                is FirebaseNetworkException -> {
                    message = "Network error,check your connection"
                    sourceReq = 26
                }

                else -> {
                    // Prefers the localized message, falls back to message, and ends with an empty
                    // string.
                    message = e.localizedMessage ?: e.message.orEmpty()
                    sourceReq = 25
                }
            }
            return Pair(sourceReq, message)
        }
    }
}
