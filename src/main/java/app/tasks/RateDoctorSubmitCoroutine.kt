/*
 * Submits a doctor rating through a RatingSubmitter built on rateRepo, and writes every result it
 * emits into ratingLiveData as a UI state.
 */
package app.tasks

import com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM
import app.consultation.model.UserModel
import app.discussion.RatingSubmitter
import app.ui.util.UiHelpers as TextHelpers
import app.util.AppUtils

suspend fun RateDoctorDialogVM.rateDoctorSubmitCoroutine(
    fromId: String?, toId: UserModel?,
    comment: String, rating: Float,
    rateType: String, postId: String
) {
    // Missing ids and names go through stringOrDefault with an empty default, and postId is sent
    // as the consultation id.
    RatingSubmitter(rateRepo,
        rateType,
        userId = TextHelpers.stringOrDefault(fromId, ""),
        userNameAr = TextHelpers.stringOrDefault(toId?.nameAr, ""),
        userNameEn = TextHelpers.stringOrDefault(toId?.nameEn, ""),
        consultationId = postId,
        rate = rating,
        text = comment
    ).submit().collect {
        ratingLiveData.value = AppUtils.mapResultToState(it, null)
    }
}
