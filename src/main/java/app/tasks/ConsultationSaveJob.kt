package app.tasks

import app.collect.LiveCollector
import app.consultation.model.UserModel
import app.discussion.OpenConsultationAction
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

/**
 * The doctor's swipe on a new consultation: takes it (OpenConsultationAction: the doctor's id and
 * names, status 2) and collects the result into the consultation live data, which then sends the
 * typed message with the sender's names.
 */

internal suspend fun DetailConsultationVM.consultationSaveJob(
    roomId: String,
    isDoc: Boolean,
    msg: String,
    senderInfo: UserModel?,
    uid: String,
) {


    // The action gets these processed values, but the collector still receives the raw msg and
    // senderInfo.
    val senderAr = UiHelpers.stringOrDefault(senderInfo?.nameAr, "")
    val senderEn = UiHelpers.stringOrDefault(senderInfo?.nameEn, "")

    // The collector writes into consultationLive with code 3.
    flow<app.injection.Result<Any>> {
        OpenConsultationAction(repository, roomId, uid, senderAr, senderEn, UiHelpers.stringOrDefault(detail.value?.model?.clinicId, ""))(this)
    }.buffer(-1).collect(
        LiveCollector(consultationLive, this, msg, senderInfo, 3)
    )

}
