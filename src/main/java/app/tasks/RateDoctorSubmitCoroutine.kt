package app.tasks

import com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM
import app.consultation.model.UserModel
import app.ui.adapter.StateCollector
import text.TextHelpers

suspend fun RateDoctorDialogVM.rateDoctorSubmitCoroutine(
    fromId: String?, toId: UserModel?,
    comment: String, rating: Float,
    rateType: String, postId: String
) {
    // A null fromId, toId or name is sent as an empty string; toId supplies only nameAr and
    // nameEn.
    rateRepo.submitRating(
        rateType,
        postId,
        userId = TextHelpers.stringOrDefault(fromId, ""),
        userNameAr = TextHelpers.stringOrDefault(toId?.nameAr, ""),
        userNameEn = TextHelpers.stringOrDefault(toId?.nameEn, ""),
        ratingValue = rating,
        ratingMessage = comment
    ).collect(
        StateCollector(ratingLiveData, 7)
    )
}
