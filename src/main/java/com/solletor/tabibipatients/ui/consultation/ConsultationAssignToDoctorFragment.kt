/*
 * Lets the user assign a consultation either to a doctor or to a clinic. A radio group switches
 * between the two modes and shows or hides the doctor list. Clinic selection goes through the view
 * model's selectedClinic, whose observer moves the check mark. Doctor selection is kept in the
 * adapter's CheckableModel items and changed in place. The floating button reads the mode and the
 * selected item, merges them with the deserialized "con_mode" argument, and calls assignToDoctor
 * or assignToClinic. The assignState observer then drives the button's progress display, and after
 * success it returns to LandingActivity.
 */
package com.solletor.tabibipatients.ui.consultation

import adapter.ChatAdapter
import adapter.CheckableAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.UiState
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.ui.model.DoctorProfileClinicUi
import com.solletor.tabibipatients.ui.model.DoctorProfileUi
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup
import com.solletor.tabibipatients.uidoctor.LandingActivity
import com.solletor.tabibipatients.uidoctor.model.CheckableModel
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM
import com.solletor.tabibipatients.utils.addSpacingDecoration
import com.solletor.tabibipatients.utils.findItem
import com.solletor.tabibipatients.utils.loadImage
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.tabiby.tabibyusers.R
import config.UiConfig
import extensions.defaultIfEmpty
import extensions.deserialize
import extensions.dpToPx
import extensions.hide
import extensions.isEmptyString
import extensions.nullToEmpty
import extensions.showView
import fragment.BaseAppFragment
import listener.EmptyStateListener

class ConsultationAssignToDoctorFragment :
    BaseAppFragment(), View.OnClickListener,
    RadioButtonsGroup.OnCheckedChangeListener {
  /**
   * Maps view ids to views already found in the current view hierarchy. It is cleared in
   * onDestroyView, so views from a destroyed hierarchy are not handed out after the view is
   * recreated.
   */
  @JvmField
  val viewCache = LinkedHashMap<Int, View>()
  val viewModel: ConsultationAssignToDoctorVM by viewModels()
  private val consultationMode by argument<String?>("con_mode")

  /**
   * Returns the cached view if there is one, otherwise looks the id up under the fragment's root
   * view. It returns null when the fragment has no view or the id is absent. Misses are not
   * cached, so a later call tries the lookup again.
   */
  fun findViewCached(id: Int): View? {
    viewCache[id]?.let { return it }
    val found = this.view?.findViewById<View>(id) ?: return null
    viewCache[id] = found
    return found
  }

  override fun getLayoutResId(): Int = R.layout.consultation_assign__to_doctor_fragment

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun clearViewCache() {
    viewCache.clear()
  }

  /**
   * Only events from the consulAssignType group are handled, and only check events, so the uncheck
   * of the previously selected button is ignored. Clinic mode hides the doctor list container and
   * its indicator; doctor mode shows them again. The clinic recycler is not toggled here.
   */
  override fun onCheckedChanged(radioId: Int, groupId: Int, isChecked: Boolean) {
    when (groupId) {
      R.id.consulAssignType -> {
        if (!isChecked) return
        when (radioId) {
          ConsultationAssignTo.clinic -> {
            (findViewCached(R.id.consulAssignDoctorsListContainer) as ConstraintLayout).hide()
            (findViewCached(R.id.consulAssignListIndicator) as LinearIndicatorView).hide()
          }

          ConsultationAssignTo.doctor -> {
            (findViewCached(R.id.consulAssignDoctorsListContainer) as ConstraintLayout).showView()
            (findViewCached(R.id.consulAssignListIndicator) as LinearIndicatorView).showView()
          }
        }
      }
    }
  }

  /**
   * Radio items carry the ConsultationAssignTo ids (doctor 0x02, clinic 0x01), and
   * onCheckedChanged and onClick compare against these same ids.
   */
  override fun setupViews() {
    (findViewCached(R.id.consulAssignType) as RadioButtonsGroup).run {
      setData(listOf(
          RadioButtonsGroup.RadioItem(getString(R.string.doctor), ConsultationAssignTo.doctor),
          RadioButtonsGroup.RadioItem(getString(R.string.clinic), ConsultationAssignTo.clinic),
      ))
    }
    (findViewCached(R.id.consulAssignType) as RadioButtonsGroup).setOnCheckedChangeListener(this)
    (findViewCached(R.id.discussDetailBackIV) as ImageView).setOnClickListener(this)
    (findViewCached(R.id.consulAssignFAB) as FloatingActionButton).setOnClickListener(this)
    (findViewCached(R.id.consulAssignRefresh) as SwipeRefreshLayout).setOnRefreshListener {
      // Both swipe-to-refresh and the indicator's retry callback reload through viewModel.refresh.
      // The spinner is stopped later in the listState observer.
      viewModel.refresh()
    }
    (findViewCached(R.id.consulAssignListIndicator) as LinearIndicatorView).run {
      setIndicatorGravity(Gravity.BOTTOM)
      setCallback { viewModel.refresh() }
    }
    val colorGreen = ColorStateList.valueOf(getColorComp(R.color.colorGreen2))
    val colorBlue = ColorStateList.valueOf(getColorComp(R.color.colorBlue4))
    (findViewCached(R.id.consulAssignClinicRecycler) as RecyclerView).run {
      // Adds 8dp, converted to pixels, before and after each clinic item.
      addSpacingDecoration(start = 8f.dpToPx().toInt(), end = 8f.dpToPx().toInt())
      adapter = ChatAdapter<DoctorProfileClinicUi>(R.layout.home_clinic_item_adapter) { _ ->
        get<TextView>(R.id.homeClinicNameTV).text = getItem<DoctorProfileClinicUi>()?.clinic?.nameAr
        // A null clinic falls back to resource id 0.
        get<ImageView>(R.id.homeClinicIV).setImageResource(getItem<DoctorProfileClinicUi>()?.clinic?.imageRef ?: 0)
        setOnItemClick(itemView)
        // The checked clinic is highlighted
        if (getItem<DoctorProfileClinicUi>()?.isChecked == true) {
          // Green tint and selected text mark the checked clinic, and blue marks every other one.
          // Both branches set all three properties, so a recycled view never keeps the previous
          // item's highlight.
          itemView.backgroundTintList = colorGreen
          get<TextView>(R.id.homeClinicNameTV).isSelected = true
          get<TextView>(R.id.homeClinicAllTV).isSelected = true
        } else {
          itemView.backgroundTintList = colorBlue
          get<TextView>(R.id.homeClinicNameTV).isSelected = false
          get<TextView>(R.id.homeClinicAllTV).isSelected = false
        }
      }.apply { onItemClick = this@ConsultationAssignToDoctorFragment::onClinicItemClicked }
    }
    // Items are matched by equality of the wrapped DoctorProfileUi, and contents are compared by
    // id only. A change in isChecked alone is therefore not reported as a content change, which is
    // why onDoctorItemClick redraws the whole list.
    val diffCallback = object : DiffUtil.ItemCallback<CheckableModel<DoctorProfileUi>>() {
      override fun areItemsTheSame(
        oldItem: CheckableModel<DoctorProfileUi>, newItem: CheckableModel<DoctorProfileUi>
      ) = oldItem.item == newItem.item

      override fun areContentsTheSame(
        oldItem: CheckableModel<DoctorProfileUi>, newItem: CheckableModel<DoctorProfileUi>
      ) = oldItem.item.id == newItem.item.id
    }
    (findViewCached(R.id.consulAssignRecycler) as RecyclerView).run {
      adapter =
          CheckableAdapter<DoctorProfileUi>(diffCallback, R.layout.consultation_assign_to_doctors_doctors_item_adapter,
              onBind = { _ ->
                val checkable = getItem<CheckableModel<DoctorProfileUi>>()
                if (checkable != null) {
                  get<ImageView>(R.id.doctorAvatar).loadImage(checkable.item.avatar, centerCrop = true)
                  get<TextView>(R.id.doctorName).text =
                    getItem<CheckableModel<DoctorProfileUi>>()?.item?.name
                  get<View>(R.id.doctorConsultationCount).showView()
                  // The text is the count followed by a space and the plural word. For example, a
                  // count of 3 gives "3 " plus the plural form for quantity 3, and an empty count
                  // string is replaced by "0".
                  get<TextView>(R.id.doctorConsultationCount).text =
                    defaultIfEmpty(getItem<CheckableModel<DoctorProfileUi>>()?.item?.consultationCount().toString(),
                        "0") + " " + this@ConsultationAssignToDoctorFragment.resources.getQuantityString(R.plurals.consultation,
                        getItem<CheckableModel<DoctorProfileUi>>()?.item?.consultationCount() ?: 0)
                  // The radio button only mirrors the model's isChecked; clicks on the row go to
                  // onDoctorItemClick.
                  get<RadioButton>(R.id.doctorCB).isChecked = checkable.isChecked
                  setOnItemClick(itemView)
                }
              }, onViewRecycled = {

          }).apply {
            onItemClickListener = this@ConsultationAssignToDoctorFragment::onDoctorItemClick
          }
    }
    ((findViewCached(R.id.consulAssignRecycler) as RecyclerView).adapter as CheckableAdapter<DoctorProfileUi>?)
        ?.apply {
          // Shows the error label while the doctors list is empty
          registerAdapterDataObserver(EmptyStateListener {
            ((findViewCached(R.id.consulAssignRecycler) as RecyclerView).adapter as CheckableAdapter<DoctorProfileUi>?)
                ?.currentItems().isNullOrEmpty().let {
                  // A missing adapter also counts as empty, so in that case the error label is
                  // shown.
                  when (it) {
                    true -> (findViewCached(R.id.consulAssignErrorLabel) as AppTextView).showView()
                    else -> (findViewCached(R.id.consulAssignErrorLabel) as AppTextView).hide()
                  }
                }
          })
        }
  }

  /**
   * Keeps a single selection. It unchecks the first checked item, checks the clicked one, and
   * redraws the whole list. Clicking an already checked doctor unchecks it and then checks it
   * again, so it stays selected.
   */
  private fun onDoctorItemClick(view: View, position: Int, item: CheckableModel<DoctorProfileUi>, tag: String?) {
    ((findViewCached(R.id.consulAssignRecycler) as RecyclerView).adapter as CheckableAdapter<DoctorProfileUi>?)
        ?.currentItems()?.firstOrNull { it.isChecked }?.isChecked = false
    item.isChecked = true
    (findViewCached(R.id.consulAssignRecycler) as RecyclerView).adapter?.notifyDataSetChanged()
  }

  private fun onClinicItemClicked(view: View, position: Int, item: DoctorProfileClinicUi, tag: String?) {
    // Only the view model is told here. The highlight changes when the selectedClinic observer
    // runs.
    viewModel.selectClinic(item.clinic)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.consulAssignFAB -> {
        // Any id other than doctor, including when nothing is selected, takes the clinic branch
        // below.
        val selectedId = (findViewCached(
            R.id.consulAssignType
        ) as RadioButtonsGroup).selectedId
        when (selectedId) {
          ConsultationAssignTo.doctor -> {
            // This is null when no doctor is checked; the doctor fields then pass through
            // nullToEmpty before the call.
            val selectedDoctor =
                ((findViewCached(R.id.consulAssignRecycler) as RecyclerView).adapter as CheckableAdapter<DoctorProfileUi>?)
                    ?.currentItems()?.firstOrNull { it.isChecked }?.item
            // The argument is deserialized again on every click. A missing argument leaves
            // consulMode null, and every consultation field then goes through nullToEmpty.
            val consulMode = consultationMode?.deserialize<UiConfig>()

            viewModel.run {
              val consultationId = nullToEmpty(consulMode?.consultationId)
              val doctorId = nullToEmpty(selectedDoctor?.id)
              val doctorName = nullToEmpty(selectedDoctor?.name)
              val doctorDesc = nullToEmpty(selectedDoctor?.description)
              val doctorImg = nullToEmpty(selectedDoctor?.image)
              val doctorMobile = nullToEmpty(selectedDoctor?.mobile)
              val doctorPhone = nullToEmpty(selectedDoctor?.phone)
              val childName = nullToEmpty(consulMode?.childName)
              // This is true only when newConsultation is exactly 1; a null config gives false.
              val isNewConsultation = consulMode?.newConsultation == 1
              val childId = nullToEmpty(consulMode?.childId)
              val relationId = nullToEmpty(consulMode?.relationId)
              val relationName = nullToEmpty(consulMode?.relationName)
              assignToDoctor(consultationId, doctorId, doctorName, doctorDesc, doctorImg,
                  doctorMobile, doctorPhone, childName, isNewConsultation, childId, relationId,
                  relationName)
            }
          }

          else -> {
            // The clinic comes from the view model's LiveData, which is set by selectClinic and
            // not read from the adapter.
            val selectedClinic = viewModel.selectedClinic?.value
            val consulMode = consultationMode?.deserialize<UiConfig>()

            viewModel.run {
              val consultationId = nullToEmpty(consulMode?.consultationId)
              val clinicId = nullToEmpty(selectedClinic?.id)
              val clinicNameAr = nullToEmpty(selectedClinic?.nameAr)
              val clinicNameEn = nullToEmpty(selectedClinic?.nameEn)
              val childName = nullToEmpty(consulMode?.childName)
              val isNewConsultation = consulMode?.newConsultation == 1
              val childId = nullToEmpty(consulMode?.childId)
              val relationId = nullToEmpty(consulMode?.relationId)
              val relationName = nullToEmpty(consulMode?.relationName)
              assignToClinic(consultationId, clinicId, clinicNameAr, clinicNameEn, childName,
                  isNewConsultation, childId, relationId, relationName)
            }
          }
        }
      }

      R.id.discussDetailBackIV -> {
        // The back arrow delegates to the activity's back handling.
        activity?.onBackPressed()
      }
    }
  }

  override fun observeViewModel() {
    // Items are replaced on each emission, and the recycler is made visible once a non-empty list
    // arrives. This observer never hides it again.
    viewModel.clinics.observe(this) {
      ((findViewCached(R.id.consulAssignClinicRecycler) as RecyclerView).adapter as ChatAdapter<DoctorProfileClinicUi>?)
          ?.setItems(newList = it)

      if (it.isNotEmpty()) (findViewCached(R.id.consulAssignClinicRecycler) as RecyclerView).showView()
    }
    viewModel.doctors.observe(this) {
      ((findViewCached(R.id.consulAssignRecycler) as RecyclerView).adapter as CheckableAdapter<DoctorProfileUi>?)
          ?.submitItems(newList = it)
    }
    // Every list state ends a pull-to-refresh and is forwarded to the indicator.
    viewModel.listState.observe(this) {
      (findViewCached(R.id.consulAssignRefresh) as SwipeRefreshLayout).apply {
        isRefreshing = false
      }
      (findViewCached(R.id.consulAssignListIndicator) as LinearIndicatorView).updateState(state = it)
    }
    // Loading disables the button and shows its progress bar. Success hides the progress, leaves
    // the button disabled, shows a 2000 ms snackbar, and after 2000 ms opens LandingActivity with
    // CLEAR_TOP and SINGLE_TOP, but only if canUpdateUi allows it. Error re-enables the button and
    // shows the message for 3200 ms when it is not empty.
    viewModel.assignState.observe(this) {
      when (it) {
        is UiState.Idle -> {}
        is UiState.Loading -> {
          (findViewCached(R.id.consulAssignFAB) as FloatingActionButton).isEnabled = false
          (findViewCached(R.id.consulAssignFABIndicator) as ProgressBar).showView()
        }

        is UiState.Success -> {
          (findViewCached(R.id.consulAssignFABIndicator) as ProgressBar).hide()
          Snackbar.make(requireView(), R.string.consultation_assigned_successfully, 2000).show()
          runDelayed(2000) {
            if (canUpdateUi()) {
              val intent = Intent(context, LandingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
              }
              startActivity(intent, null)
            }
          }
        }

        is UiState.Error -> {
          (findViewCached(R.id.consulAssignFAB) as FloatingActionButton).isEnabled = true
          (findViewCached(R.id.consulAssignFABIndicator) as ProgressBar).hide()
          val errorMsg = it.message
          if (!errorMsg.isEmptyString()) {
            Snackbar.make(requireView(), errorMsg, 3200).show()
            runDelayed(3200) {
              canUpdateUi()
            }
          }
        }
      }
    }

    // Moves the check mark to the clinic selected in the view model
    viewModel.selectedClinic.observe(this) { newItem ->
      newItem?.id?.let { cliId ->
        (findViewCached(R.id.consulAssignClinicRecycler) as RecyclerView?)
            ?.findItem<DoctorProfileClinicUi> { it.isChecked }?.isChecked = false
        (findViewCached(R.id.consulAssignClinicRecycler) as RecyclerView?)
            ?.findItem<DoctorProfileClinicUi> { it.clinic.id == cliId }?.isChecked = true
        (findViewCached(R.id.consulAssignClinicRecycler) as RecyclerView?)
            ?.adapter?.notifyDataSetChanged()
      }
    }
  }

  override fun onResumeFragment() {
    applyResumeDefaults()
  }

  override fun onBackPressed(): Boolean {
    // With no assign state yet, this returns false so that default back handling runs.
    val state = viewModel.assignState.value ?: return false
    // After a successful assignment, back goes to LandingActivity instead of the previous screen
    // and the event is consumed.
    if (state is UiState.Success) {
      val intent = Intent(context, LandingActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      }
      startActivity(intent, null)
      return true
    }
    return false
  }

  companion object {
    const val defaultFlag = 0
  }

  /**
   * These ids are shared by the radio items and the when branches, so changing one value changes
   * both the radio binding and the branch taken.
   */
  private object ConsultationAssignTo {
    const val doctor = 0x02
    const val clinic = 0x01
  }
}
