package app.tasks

import app.collect.LiveCollector
import app.consultation.model.UserModel
import app.data.parser.FlowBlock
import app.discussion.OpenConsultationAction
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

/**
 * Sends a chat message with the sender's names and collects the result into the consultation live data.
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
    val message = Q5.a_2.P0(msg, "")
    val senderAr = Q5.a_2.P0(senderInfo?.nameAr, "")
    val senderEn = Q5.a_2.P0(senderInfo?.nameEn, "")

    // The collector writes into consultationLive with code 3.
    O7.E_2.d(
        FlowBlock(OpenConsultationAction(repository, roomId, message, senderAr, senderEn, uid, null)),
        -1
    ).collect(
        LiveCollector(consultationLive, this, msg, senderInfo, 3)
    )

}
