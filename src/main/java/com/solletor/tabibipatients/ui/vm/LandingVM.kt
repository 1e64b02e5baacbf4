package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.SignInManager
import app.clinic.ClinicListBinding
import app.discussion.ConsultationRepository
import app.consultation.model.UserModel
import app.injection.LiveDataHelper
import app.read.options.ViewUtils
import app.tasks.LandingCollectTask
import app.tasks.LandingFetchTask
import kotlinx.coroutines.launch

/**
 * The patient landing's view model (ViewModelFactory case 28): the signed-in user saved on the
 * device, the patient's consultations as app/ui/adapter/StateCollector (kind 10) merges them, and
 * the count of those with new messages from a doctor, which the landing shows as the badge of the
 * Consultations tab. Made at activity scope, so the tabs share it.
 */
class LandingVM(
    application: Application,
    private val signInManager: SignInManager,
    private val clinicListBinding: ClinicListBinding,
    private val consultationRepository: ConsultationRepository,
) : LiveDataHelper(application) {

    /** The patient's consultations, kept in step with the store by StateCollector kind 10. */
    @JvmField
    val consultationItems = ArrayList<Any?>()

    /** How many of [consultationItems] have new messages from a doctor. */
    @JvmField
    val doctorMessageCount = MutableLiveData<Int>()

    init {
        // The saved user is refreshed from the store and the consultations are watched for as
        // long as the landing lives.
        val uid = SignInManager.currentUserUid()
        if (uid != null) {
            viewModelScope.launch { LandingCollectTask(this@LandingVM, uid).run() }
        }
        viewModelScope.launch { LandingFetchTask(this@LandingVM).run() }
    }

    fun getSignInManager(): SignInManager = signInManager

    fun getClinicListBinding(): ClinicListBinding = clinicListBinding

    fun getConsultationRepository(): ConsultationRepository = consultationRepository

    /** The signed-in user saved on the device, or null. */
    fun getUser(): UserModel? = ViewUtils.getCurrentUser(getBaseApplication())
}
