package app.tasks

import androidx.lifecycle.MutableLiveData
import app.consultation.DoctorItem
import app.ui.base.ConsumableEvent
import app.query.TextFilters
import app.util.AppUtils
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM

/** Loads the selected doctor's profile and publishes it together with the load state. */
internal suspend inline fun DoctorProfileVM.loadDoctorHeader(provider: String?, profile: String?, specialty: String?, cvUrl: String?) {
    val profileItem = repository.loadProfile(provider, profile, TextFilters.profileFilter)
    val _consultationTypeList = _profileState
    val consultationTypeList = _listLiveData
    // The item event is published only on success, while the state below is published for every
    // outcome.
    if (profileItem.isSuccess) {
        // Falls back to an item built from the given fields when the list yields none
        val consultationType = (profileItem.getOrNull() as List<*>?)
            ?.let { n7.k_2.D0(it) as DoctorItem? }
            ?: DoctorItem(null, null, null, specialty, cvUrl, null, profile, null, null, null)
        (consultationTypeList as? MutableLiveData<Any?>)?.value = ConsumableEvent(consultationType)
    }
    (_consultationTypeList as? MutableLiveData<Any?>)?.value = AppUtils.mapResultToState(profileItem, null)
}
