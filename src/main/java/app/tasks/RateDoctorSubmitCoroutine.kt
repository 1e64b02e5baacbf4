package app.tasks

import com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM
import app.consultation.model.UserModel
import app.discussion.RatingSubmitter
import app.ui.util.UiHelpers as TextHelpers
import app.injection.ErrorEvent
import app.injection.MessageEvent

suspend fun RateDoctorDialogVM.rateDoctorSubmitCoroutine(
    fromId: String?, toId: UserModel?,
    comment: String, rating: Float,
    rateType: String, postId: String
) {
    // A null fromId, toId or name is sent as an empty string; toId supplies only nameAr and
    // nameEn.
    RatingSubmitter(rateRepo,
        rateType,
        userId = TextHelpers.stringOrDefault(fromId, ""),
        userNameAr = TextHelpers.stringOrDefault(toId?.nameAr, ""),
        userNameEn = TextHelpers.stringOrDefault(toId?.nameEn, ""),
        consultationId = postId,
        rate = rating,
        text = comment
    ).submit().collect {
        // not in the build yet: ratingLiveData.value = AppUtils.mapResultToState(it, null)
        // Its mapping for a Result<Unit>: success is an ErrorEvent, failure a MessageEvent.
        ratingLiveData.value = if (it.isSuccess()) ErrorEvent("", "")
            else MessageEvent(TextHelpers.stringOrDefault(it.getErrorMessage(), ""), it.errorCode)
    }
}
