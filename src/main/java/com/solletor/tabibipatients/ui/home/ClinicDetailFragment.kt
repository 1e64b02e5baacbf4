/*
 * Shows one clinic's header and its list of doctors. The clinic name and a Gson-parsed clinic JSON
 * from the fragment arguments fill the header. The clinic id argument goes into ClinicDetailVM,
 * whose doctor list and refresh flag are observed here. Rows are drawn by a generic ItemAdapter
 * that is diffed with DoctorDiffCallback. Row taps go to onDoctorItemClick. Pull-to-refresh calls
 * fetchDoctors, and focusing the search field opens SearchDoctorActivity limited to this clinic.
 */
package com.solletor.tabibipatients.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import adapter.ItemAdapter
import base.BaseFragment
import base.DoctorArgs
import model.DoctorUi
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.vm.ClinicDetailVM
import com.solletor.tabibipatients.utils.joinByLayoutDirection
import com.solletor.tabibipatients.utils.loadImage
import com.solletor.tabibipatients.utils.openImageZoomWithDefaults
import com.solletor.tabibipatients.utils.toNonNullString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tabiby.tabibyusers.R
import extensions.hideKeyboardOn
import extensions.isNotNullOrEmptyText
import extensions.isNullOrEmptyText
import extensions.normalizeText
import java.util.Date
import kotlin.math.min
import kotlinx.android.synthetic.main.clinic_detail_fragment.*

class ClinicDetailFragment : BaseFragment(), View.OnClickListener {

    private val viewModel by viewModels<ClinicDetailVM>()
    // The id, name and clinic JSON are read from the fragment arguments under these keys. Each may
    // be null.
    private val clinicId by argumentProperty<String?>("bun_id")
    private val clinicName by argumentProperty<String?>("bun_na")
    private val clinicJson by argumentProperty<String?>("bun_mo")

    override fun getLayoutId(): Int {
        return R.layout.clinic_detail_fragment
    }

    override fun configUi() {
        doctorSearchLabel.text =
            clinicName.normalizeText() joinByLayoutDirection getString(R.string.department)
        doctorSearchClinicDoctorsTV.text = getString(
            R.string.doctors_of__clinic, clinicName
        )
        // A blank JSON string yields no clinic, and a null parse result does the same. In either
        // case the count and rating views keep their layout defaults.
        clinicJson?.let {
            // List types need a TypeToken to keep their element type
            val clinic: Clinic? = if (it.isNullOrEmptyText()) null
            else if (Clinic::class.java.isAssignableFrom(List::class.java))
                Gson().fromJson(it, object : TypeToken<Clinic>() {}.type)
            else Gson().fromJson(it, Clinic::class.java)
            if (clinic != null) {
                clinicDetailConsultationCount.text =
                    "${clinic.consultationCount.toNonNullString()} ${getString(R.string.consultation)}"
                // A clinic with no rate shows zero stars.
                clinicDetailRate.rating = clinic.rate ?: 0f
            }
        }

        val consultation = getString(R.string.consultation)
        val adapter = ItemAdapter(diffCallback = DoctorDiffCallback(),
            layoutId = R.layout.doctor_item_adapter,
            bind = { _ ->
                val doctor = getItem() as DoctorUi?
                if (doctor != null) {
                    // The medal is looked up for the current moment. Its icon view is hidden when
                    // the icon is null or empty, so a doctor with no medal shows only the avatar.
                    val medal = doctor.medalAt(Date())?.icon
                    (get(R.id.doctorAvatar) as ImageView).loadImage(doctor.image, radius = 20f)
                    (get(R.id.doctorMedal) as ImageView).loadImage(medal, isCircle = true)
                    get(R.id.doctorMedal).isVisible = medal.isNotNullOrEmptyText()
                    (get(R.id.doctorName) as TextView).text = (getItem() as DoctorUi?)?.name
                    (get(R.id.doctorConsultation) as TextView).text =
                        consultation joinByLayoutDirection doctor.consultationCount().toString()
                    (get(R.id.doctorRate) as AppCompatRatingBar).rating = min(doctor.rate, 5f)
                    // The whole row and the avatar share one click callback. onDoctorItemClick
                    // tells them apart by the clicked view's id.
                    setOnItemClick(itemView)
                    setOnItemClick(get(R.id.doctorAvatar)) // doctor avatar
                }
            },
            subBinding = {})

        adapter.onItemClick = ::onDoctorItemClick

        doctorSearchRecycler.adapter = adapter

        doctorSearchRefresh.setOnRefreshListener {
            viewModel.fetchDoctors()
        }

        // The clinic id is read from the ViewModel when the field gains focus, so it is the value
        // that initClinicId stored.
        clinicDetailSearch.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                startActivity<SearchDoctorActivity, SearchDoctorArgs>(
                    requiredArgs = SearchDoctorArgs(
                        name = SearchData(pageType = PageType.CLINIC,
                            id = viewModel.clinicId.value,
                            name = clinicName))
                )
            }
        }

        clinicDetailBackIV.setOnClickListener(this)
        clinicDetailSearch.hideKeyboardOn()
    }

    // An avatar tap zooms that single image. Any other tap opens ContainerActivity with the doctor
    // as DoctorArgs.
    private fun onDoctorItemClick(view: View, position: Int, doctor: DoctorUi, tag: String?) {
        if (view.id == R.id.doctorAvatar) {
            openImageZoomWithDefaults(activity, listOf(doctor.image.normalizeText()), view)
        } else {
            // The row's avatar and name are passed as shared elements under the transition names
            // doctor_img and doctor_name.
            openActivity(
                activityClass = ContainerActivity::class.java,
                options = sharedElementOptions(
                    Pair(view.findViewById<View>(R.id.doctorAvatar), "doctor_img"),
                    Pair(view.findViewById<View>(R.id.doctorName), "doctor_name"),
                ).toBundle(),
                arguments = DoctorArgs(doctor)
            )
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Each new list is diffed against the shown one. If the adapter is not an ItemAdapter,
            // the cast yields null and nothing is submitted.
            doctorList.observe(this@ClinicDetailFragment) {
                (doctorSearchRecycler.adapter as? ItemAdapter<DoctorUi>)?.submitList(it)
            }
            // The tryAgainBtn value turns the pull-to-refresh spinner on or off.
            tryAgainBtn.observe(this@ClinicDetailFragment) {
                doctorSearchRefresh.isRefreshing = it
            }
        }
    }

    override fun initClinicId() {
        // With no usable clinic id, the host activity is finished and the ViewModel is never given
        // an id.
        if (clinicId.isNullOrEmptyText()) {
            activity?.finish()
            return
        }
        viewModel.clinicId.value = clinicId.normalizeText()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clinicDetailBackIV -> {
                activity?.onBackPressed()
            }
        }
    }
}
