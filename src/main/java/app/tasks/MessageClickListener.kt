package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.News
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.ui.vm.HomeVM

/**
 * The jobs' success callbacks, told apart by kind. Kind 26 (HomeRefreshJob): the news read for the
 * home; their texts go to the home's event, whose observer (callbacks2.DispatchLambda 16) shows
 * them under the header, joined.
 */
class MessageClickListener(private val viewModel: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            26 -> a_2.H((viewModel as HomeVM).event, ((value as SnapshotItem).data as List<*>).mapNotNull { (it as News?)?.newsText })
            else -> throw IllegalStateException("MessageClickListener kind $kind is not written yet")
        }
    }
}
