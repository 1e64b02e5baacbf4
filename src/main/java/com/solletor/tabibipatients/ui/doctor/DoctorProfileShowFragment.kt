/*
 * Shows a doctor's profile and lets the user start a consultation, message or report the doctor,
 * and open their articles, rates and medals. configUi first fills the screen from launch
 * arguments, falling back to a profile the view model may already hold, and installs both recycler
 * adapters and all click targets. configDoctor repaints the same views whenever doctorProfile
 * emits. onBackPressedDelegate starts the loads keyed by the doctor id, and every click lands in
 * onClick, which switches on view id. The lateinit auth field must be set before configUi or
 * configDoctor run.
 */
package com.solletor.tabibipatients.ui.doctor

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import adapters.ChatAdapter
import auth.AuthManager
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.ui.model.ArticleDocProfileUi
import com.solletor.tabibipatients.ui.model.DoctorProfileUi
import com.solletor.tabibipatients.ui.model.MedalUi
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM
import com.solletor.tabibipatients.utils.loadImage
import com.solletor.tabibipatients.utils.openImageActivity
import com.solletor.tabibipatients.utils.safeText
import com.solletor.tabibipatients.utils.showImages
import com.solletor.tabibipatients.utils.textOr
import com.tabiby.tabibyusers.R
import consult.ConsultDialog
import dialogs.BaseDialog
import dialogs.ConsultDialogOptions
import extensions.hide
import extensions.isEmptyOrBlank
import extensions.show
import jsonlib.JsonMapper
import kotlinx.android.synthetic.main.doctor_profile_show_fragment.*
import observers.IndexedObserver
import prompts.ConfirmDialogOptions
import screens.BaseFragment
import screens.OpenConsultationAction
import screens.ProfileObserver
import screens.RevealListener

import java.util.Calendar

import kotlin.math.max

class DoctorProfileShowFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes.
     */
    private val viewModel: DoctorProfileVM by viewModels()

    /**
     * Doctor id that keys the loads, chat, abuse report and the article, rate and medal screens;
     * when it is blank, onBackPressedDelegate leaves the screen.
     */
    private val docIdArg by bundleArg<String>("bun_id")

    /**
     * Read by configUi as profile JSON; when it is non-null, onBackPressedDelegate never calls
     * loadDoctor.
     */
    private val memberIdArg by bundleArg<String>("bun_m_id")

    private val nameArArg by bundleArg<String>("bun_na_a")

    private val nameEnArg by bundleArg<String>("bun_na_e")

    private val clinicIdArg by bundleArg<String>("bun_cl_id")

    private val clinicNameArArg by bundleArg<String>("bun_cl_ar")

    private val clinicNameEnArg by bundleArg<String>("bun_cl_en")

    private val descriptionArg by bundleArg<Any>("bun_desc")

    /**
     * When this is absent, configUi uses the profile's count, and the text becomes null if neither
     * exists.
     */
    private val consultationCountArg by bundleArg<Int>("bun_cou")

    private val rateArg by bundleArg<Any>("bun_ra")

    /**
     * Takes precedence over the profile's rate in configUi.
     */
    private val averageRateArg by bundleArg<Float>("bun_avg")

    private val avatarArg by bundleArg<String>("bun_av")

    lateinit var auth: AuthManager

    override fun getLayoutId() = R.layout.doctor_profile_show_fragment

    /**
     * All observers use this fragment as lifecycle owner, so they stop with it; the four profile
     * streams go to ProfileObserver slots 0 to 3.
     */
    override fun observeViewModel() {
        viewModel.progress.observe(this, IndexedObserver(1))
        viewModel.errors.observe(this, IndexedObserver(2))
        viewModel.articles.observe(this, ProfileObserver(this, 0))
        viewModel.rates.observe(this, ProfileObserver(this, 1))
        viewModel.abuseState.observe(this, ProfileObserver(this, 2))
        viewModel.chatState.observe(this, ProfileObserver(this, 3))

        viewModel.indicatorState.observe(this){
            indicator.setState(it)
        }

        viewModel.consultResult.observe(this){
            // When getContentIfNotHandled yields null, the observer returns without launching
            // anything or showing an error.
            val data = it.getContentIfNotHandled() ?: return@observe
            // On success, the consultation opens through OpenConsultationAction; on error, a
            // generic message is shown; any other state does nothing.
            if(data.isSuccess()){
                startActivityWith(ContainerActivity::class.java, null, OpenConsultationAction(data))
            }else if(data.isError()){
                showError(R.string.some_thing_when_wrong_try_later)
            }
        }

        // indicatorState and indicatorStateB drive the same indicator, so whichever emits last
        // sets it.
        viewModel.indicatorStateB.observe(this){
            indicator.setState(it)
        }

        viewModel.doctorProfile.observe(this){
            // Null emissions are ignored, so the values from configUi stay until a real profile
            // arrives.
            if(it != null) configDoctor(it)
        }

    }

    /**
     * Repaints the header, qualifications, info and medals from a loaded profile, then repeats the
     * login and owner checks from configUi. The clinic name prefers the profile's Arabic name over
     * the English one from getClinicNameEn.
     */
    private fun configDoctor(config: DoctorProfileUi) {
        doctorName.text = textOr(config.nameAr, config.nameEn)

        val clinicName = textOr(
            config.clinicNameAr,
            safeText(getClinicNameEn())
        )
        doctorClinic.text = clinicName
        doctorClinic.show()

        val rate = config.rate
        doctorRate.rating = rate

        val consultationCount = config.consultationCount()
        doctorConsultation.text = consultationCount.toString()

        val avatarUrl = config.avatarUrl
        doctorAvatar.loadImage(avatarUrl, round = 20f)
        doctorAvatar.setOnClickListener(this)
        //Qualifications
        docQulT1.text = config.qualificationTitle
        docQulV1.text = config.qualificationValue
        docInfoV1.text = textOr(config.infoA, getString(R.string.nothing))
        docInfoV2.text = textOr(config.infoB, getString(R.string.nothing))
        //Medal
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar months are zero-based, so one is added to match medals on a 1-based month; in
        // March, MONTH is 2 and month is 3.
        val month = now.get(Calendar.MONTH) + 1
        val medalsRecycler = doctorMedalRecycler
        // The nullable cast skips submission when the recycler has no adapter yet, instead of
        // throwing.
        val medAdapter = medalsRecycler.adapter as ChatAdapter<MedalUi>?
        val medals = config.medals
        // Only medals from the current year and month are listed; null medals submit an empty
        // list.
        medAdapter?.submit(medals?.filter { it.year == year && it.month == month } ?: emptyList())
        // Show-all depends on the total medal count, not the filtered one; two medals with none
        // from this month still show it.
        doctorProfileMedalShowAll.isVisible = (medals?.size ?: 0) > 1
        // Header and card are hidden for null or empty medal lists.
        doctorProfileMedal.isVisible = medals?.isNotEmpty() == true
        doctorMedalCard.isVisible = medals?.isNotEmpty() == true
        // A logged-in user gets the message button in place of the consultation FAB.
        if (auth.isLoggedIn()) {
            doctProfileFAB.hide()
            doctorProfileMessage.show()
            doctorProfileMessage.setOnClickListener(this)
        }
        if (auth.isOwner(safeText(config.clinicId))){
            // Reporting is offered only to an owner of the doctor's clinic who is not the doctor;
            // a null current user id makes the comparison null, so canAbuse is true.
            val canAbuse = auth.currentUserId()?.equals(getDocId()) != true
            if (canAbuse) {
                doctorProfileAbuse.show()
                doctorProfileAbuse.setOnClickListener(this)
            }
        }
    }

    fun getDocId() = docIdArg

    /**
     * Each getter prefers the launch argument and falls back to the loaded profile, returning null
     * when neither is present.
     */
    private fun getClinicNameAr() = clinicNameArArg ?: viewModel.doctorProfile.value?.clinicNameAr

    private fun getClinicNameEn() = clinicNameEnArg ?: viewModel.doctorProfile.value?.clinicNameEn

    private fun getNameAr() = nameArArg ?: viewModel.doctorProfile.value?.nameAr

    private fun getNameEn() = nameEnArg ?: viewModel.doctorProfile.value?.nameEn

    private fun getAvatarUrl() = avatarArg ?: viewModel.doctorProfile.value?.avatarUrl

    private fun getClinicId() = clinicIdArg ?: viewModel.doctorProfile.value?.clinicId

    /**
     * Fills the header from arguments or a profile the view model already holds, hides the second
     * and third qualification rows, and installs adapters and listeners.
     */
    override fun configUi() {
        // Only the Arabic name is used here; configDoctor later applies textOr over Arabic and
        // English.
        doctorName.text = getNameAr()
        doctorClinic.apply {
            text = textOr(
                getClinicNameAr(),
                safeText(
                    getClinicNameEn()
                )
            )
        }.show()
        doctorRate.apply {
            // The rating prefers averageRateArg, then the profile's rate, then 0.
            rating = averageRateArg ?: viewModel.doctorProfile.value?.rate ?: 0f
        }
        doctorConsultation.apply {
            text = (consultationCountArg ?: viewModel.doctorProfile.value?.consultationCount())?.toString()
        }
        doctorAvatar.loadImage(getAvatarUrl(), round = 20f)
        doctorAvatar.setOnClickListener(this)
        docQulT2.hide()
        docQulV2.hide()
        docQulT3.hide()
        docQulV3.hide()
        // The adapters must exist before configDoctor or the JSON block below submits medals,
        // because those submissions go through a nullable cast and are silently skipped without an
        // adapter.
        doctorProfileArticleRecycler.apply {
            adapter = ChatAdapter<ArticleDocProfileUi>(
                R.layout.doctor_profile_article_item_adapter,
                ArticleItemBinder
            ).apply {
                // The click handler keeps this fragment so that it can start the article activity
                // from it.
                onItemClick = ArticleItemClickRef(this@DoctorProfileShowFragment)
            }
        }
        doctorMedalRecycler.apply {
            this.adapter = ChatAdapter<MedalUi>(MedalAdapterFactory).apply {
                // A medal tap opens the medal's image as a one-item list.
                onItemClick = { _, _, item, _ ->
                    showImages(this@DoctorProfileShowFragment.context, listOf(item.url), null)
                }
            }
        }
        doctorProfileBackIV.setOnClickListener(this)
        doctorProfileRateTVShowMoreTV.setOnClickListener(this)
        doctorProfileArticleTVShowMoreTV.setOnClickListener(this)
        doctProfileFAB.setOnClickListener(this)
        // These are the same checks as in configDoctor, so the message and report buttons also
        // appear when no profile ever loads.
        if (auth.isLoggedIn()) {
            doctProfileFAB.hide()
            doctorProfileMessage.show()
            doctorProfileMessage.setOnClickListener(this)
        }
        if (auth.isOwner(safeText(getClinicId()))){
            val canAbuse = auth.currentUserId()?.equals(getDocId()) != true
            if (canAbuse) {
                doctorProfileAbuse.show()
                doctorProfileAbuse.setOnClickListener(this)
            }
        }

        // The doctor model may be passed as JSON in the arguments
        val json = memberIdArg
        if (json != null) {
            // A blank string yields no config; otherwise JsonMapper decodes it as DoctorProfileUi.
            val config: DoctorProfileUi? = if (!json.isEmptyOrBlank()) {
                if (DoctorProfileUi::class.java.isAssignableFrom(List::class.java)) {
                    JsonMapper().read(json, ConfigUiTypeToken().type)
                } else {
                    JsonMapper().read(json, DoctorProfileUi::class.java)
                }
            } else null

            // Only qualifications, info and medals come from the JSON; the name, clinic, rating
            // and avatar keep the values set above.
            if (config != null) {
                //Qualifications
                docQulT1.text = config.qualificationTitle
                docQulV1.text = config.qualificationValue
                docInfoV1.text = textOr(config.infoA, getString(R.string.nothing))
                docInfoV2.text = textOr(config.infoB, getString(R.string.nothing))
                //Medal
                val now = Calendar.getInstance()
                val year = now.get(Calendar.YEAR)
                val month = now.get(Calendar.MONTH) + 1
                val medalsRecycler = doctorMedalRecycler
                val medAdapter = medalsRecycler.adapter as ChatAdapter<MedalUi>?
                val medals = config.medals
                medAdapter?.submit(medals?.filter { it.year == year && it.month == month } ?: emptyList())
                doctorProfileMedalShowAll.isVisible = (medals?.size ?: 0) > 1
                doctorProfileMedal.isVisible = medals?.isNotEmpty() == true
                doctorMedalCard.isVisible = medals?.isNotEmpty() == true
            }
        }

        // This listener is registered on every launch, even while the button stays hidden.
        doctorProfileMedalShowAll.setOnClickListener(this)

    }

    /**
     * Single dispatcher for all views that registered this fragment as their listener, chosen by
     * view id.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.doctProfileFAB ->{

                // Circular reveal from the FAB; onEnd also runs when the reveal fails
                fun revealFromF(onEnd: () -> Unit) {
                    try {
                        // A null view returns before onEnd, so no consultation starts once the
                        // fragment's view is gone.
                        if (view == null) return
                        val fab = doctProfileFAB
                        // The reveal is centred on the FAB's middle in its parent's coordinates; a
                        // FAB at x=100 with width 56 gives fabX 128.
                        val fabX = (fab.x + (fab.width / 2)).toInt()
                        val fabY = (fab.y + (fab.height / 2)).toInt()
                        // The end radius is the root view's larger side; for 1080 by 1920 it is
                        // 1920.
                        val radius = max(requireView().width.toDouble(), requireView().height.toDouble()).toFloat()
                        val anim = ViewAnimationUtils.createCircularReveal(docProfileForgroundView, fabX, fabY, 0f, radius)
                        val anim2 = ViewAnimationUtils.createCircularReveal(docProfileForgroundView2, fabX, fabY, 0f, radius)
                        // Only the second, delayed layer reports completion, so onEnd fires after
                        // about 120 + 650 = 770 ms, when both reveals have finished.
                        anim2.addListener(RevealListener(onEnd))
                        anim2.duration = 650
                        anim.duration = 650
                        anim2.interpolator = AccelerateInterpolator()
                        anim.interpolator = AccelerateInterpolator()
                        anim2.startDelay = 120
                        // The layers are shown before the animations start; onPause hides them
                        // again.
                        docProfileForgroundView.show()
                        docProfileForgroundView2.show()
                        anim2.start()
                        anim.start()

                    }catch (ignore: Throwable){
                        onEnd.invoke()
                    }

                }

                val options = ConsultDialogOptions(false)
                // The trailing lambda resets the FAB drawable to the plus animator while the
                // activity is alive, and to null when it is finishing or gone.
                val dialog = ConsultDialog(R.layout.create_consultation_dialog, options){
                    val f = doctProfileFAB
                    val d = if (activity?.isFinishing == false)
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_plus_animator
                        )
                    else null
                    f.setImageDrawable(d)
                }

                dialog.onPrepareView(ConsultDialogPrepare)

                dialog.onViewAttached = { v, dialog2 ->
                    val b = dialog2.view?.findViewById<RadioButton>(R.id.another)
                    val selectedStatue = if (b?.isChecked == true) {
                        2
                    } else {
                        1
                    }
                    when(v.id){
                        // Ok does not dismiss; it swaps the title and button for the advice
                        // section inside the same dialog.
                        R.id.okBtn -> {
                            dialog2.view?.findViewById<View>(R.id.createConDialogTitle)?.hide()
                            dialog2.view?.findViewById<View>(R.id.okBtn)?.hide()
                            dialog2.view?.findViewById<View>(R.id.adviceContainer)?.show()
                        }
                        R.id.freeBtn -> {
                            // The free and paid starters run as the reveal's onEnd with the chosen
                            // status, while the dialog is dismissed at once.
                            revealFromF(FreeConsultationStarter(this, selectedStatue))
                            dialog2.dismiss()
                        }
                        R.id.payBtn -> {
                            revealFromF(PaidConsultationStarter(this, selectedStatue))
                            dialog2.dismiss()
                        }
                    }
                }
                // After the dialog is shown, the FAB's drawable animation starts if the drawable
                // is an AnimatedVectorDrawable.
                dialog.show(childFragmentManager, "ccb")
                (doctProfileFAB.drawable as? AnimatedVectorDrawable)?.start()
            }
            R.id.doctorProfileBackIV -> {
                activity?.onBackPressed()
            }
            R.id.doctorProfileRateTVShowMoreTV ->{
                // The rate and article screens open in ContainerActivity, with the intent filled
                // by their action objects.
                startActivityWith(ContainerActivity::class.java, null, OpenRatesAction(102, this))
            }
            R.id.doctorProfileArticleTVShowMoreTV ->{
                startActivityWith(ContainerActivity::class.java, null, OpenArticlesAction(102, this))
            }
            R.id.doctorProfileMessage ->{
                viewModel.openChat(safeText(getDocId()), safeText(getNameAr()), safeText(getNameEn()))
            }
            R.id.doctorProfileAbuse ->{
                // Ownership is checked again at click time, not only when the button was shown.
                if (auth.isOwner(safeText(getClinicId()))){
                    val fragmentManager = childFragmentManager
                    val tint = ColorStateList.valueOf(getColor(R.color.colorRed3))
                    val options = ConsultDialogOptions()
                    val dialog = BaseDialog(R.layout.confirm_layout_with_et)
                    dialog.options = options
                    dialog.onPrepareView(ConfirmDialogOptions(R.string.notes, R.string.confirm_send_abuse_report_doctor, R.string.report, null, null, tint))
                    dialog.onViewAttached = { view, dialog2 ->
                        if (view.id == R.id.confirmYes) {
                            val note = safeText(dialog2.view?.findViewById<EditText>(R.id.confirmET)?.text?.toString())
                            viewModel.reportAbuse(safeText(getDocId()), safeText(auth.currentUserId()), note)
                        }
                    }
                    dialog.show(fragmentManager, "logo")
                }
            }
            R.id.doctorAvatar -> {
                openImageActivity(activity, listOf(safeText(getAvatarUrl())), doctorAvatar)
            }
            R.id.doctorProfileMedalShowAll -> {
                // A blank doctor id ignores the tap, since the medal screen is keyed on doc_id.
                if (getDocId().isEmptyOrBlank()) return
                val activity = requireActivity()
                val docid = safeText(getDocId())
                val intent = Intent(activity, ContainerActivity::class.java)
                intent.putExtra("frag_c", 33)
                intent.putExtra("doc_id", docid)
                startActivity(intent)
            }
        }
    }

    /**
     * Starts the profile loads for the doctor id, or leaves the screen through onBackPressed when
     * there is no id.
     */
    override fun onBackPressedDelegate() {

        if (getDocId().isEmptyOrBlank()){
            activity?.onBackPressed()
            return
        }
        // The base profile is fetched only when there is neither an Arabic name nor profile JSON;
        // details and articles load whenever an id exists.
        if (getNameAr().isEmptyOrBlank() && memberIdArg == null) {
            viewModel.loadDoctor(safeText(getDocId()))
        }
        viewModel.loadDoctorDetails(safeText(getDocId()))
        viewModel.loadDoctorArticles(safeText(getDocId()))
    }

    /**
     * Hides both reveal layers so the profile is uncovered when the screen comes back.
     */
    override fun onPause() {
        super.onPause()
        docProfileForgroundView.hide()
        docProfileForgroundView2.hide()
    }

}
