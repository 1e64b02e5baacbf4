package tasks

import app.consultation.model.SnapshotItem
import app.injection.LiveDataHelper
import app.model2.NotificationHistory
import app.query.ModelChange
import app.query.TextFilters
import com.google.firebase.firestore.DocumentChange
import com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM

/**
 * The doctor's notification history load (NotificationHistoryVM at start, the indicator's retry):
 * watches the history, applies each batch of changes to the shown list (newest first) and posts
 * the list, then the state; a failure posts only the state.
 */
class LoadHistoryTask(private val viewModel: NotificationHistoryVM) {
	@Suppress("UNCHECKED_CAST")
	suspend fun run() {
		LiveDataHelper.postLoading(viewModel, viewModel.loadState)
		val items = ArrayList<NotificationHistory>()
		viewModel.notificationRepo.fetchNotifications(20, null, null, TextFilters.automatic).collect { value ->
			val result = value as app.injection.Result<Any?>
			if (result.isSuccess()) {
				val changes = ((result.getOrNull() as SnapshotItem?)?.data as List<ModelChange>?).orEmpty()
				for (change in changes) {
					val item = change.model as NotificationHistory
					items.removeAll { it.id == item.id }
					if (change.changeType != DocumentChange.Type.REMOVED) items.add(item)
				}
				items.sortByDescending { it.createdAt }
				viewModel.notifications.value = ArrayList(items)
				LiveDataHelper.postSuccess(viewModel, viewModel.loadState, null, 2)
			} else {
				LiveDataHelper.postErrorMessage(viewModel, viewModel.loadState, result.errorMessage ?: "", result.errorCode, 0)
			}
		}
	}
}
