package callbacks

import android.support.v4.media.session.a_2
import app.consultation.News
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

/**
 * A view model's success callback (missing; written from its caller DoctorHomeRefreshJob), kind
 * 17: the doctor home's active news, whose texts make the home's tags line
 * (DoctorHomeVM.consultationList, shown by HomeUiUpdater 1).
 */
class ViewModelCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val viewModel = owner as DoctorHomeVM
        // The news come as the SnapshotItem of DataRepository.fetchNews, its data the list.
        a_2.H(viewModel.consultationList, ((value as SnapshotItem).data as List<*>).map { (it as News).newsText })
    }
}
