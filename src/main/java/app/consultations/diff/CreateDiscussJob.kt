/*
 * Sends a reply to a discussion. run reads the discussion id, the view model's selected discussion
 * and the patient's name and clinic fields, and passes them with the message and attachments to a
 * DiscussionReplayUploader. It then collects the uploader's flow into the view model through
 * OnChangeAction.
 */
package app.consultations.diff

import app.consultation.Attachment
import app.consultation.model.UserModel
import app.discussion.DiscussionReplayUploader
import kotlinx.coroutines.flow.buffer
import app.ui.adapter.OnChangeAction
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM

internal class CreateDiscussJob(
    private val viewModel: DiscussDetailVM,
    private val discussId: String?,
    private val patient: UserModel?,
    private val message: String,
    private val attachments: List<Attachment>,
) {
    
    /**
     * Suspends until the upload flow completes. buffer(-1) is Channel.CONFLATED, so if the
     * collector falls behind, older emissions are dropped and only the latest is delivered.
     */
    suspend fun run() {
        val viewModel = viewModel
        val discussId = discussId.stringOrDefault("")
        // The account id comes from the currently selected discussion. It is read once when run
        // starts, so later selection changes do not affect this upload.
        val accountId = viewModel.selectedDiscuss.value.stringOrDefault("")
        // patient may be null, and each of its fields is then passed through stringOrDefault with
        // an empty default.
        val nameAr = patient?.nameAr.stringOrDefault("")
        val nameEn = patient?.nameEn.stringOrDefault("")
        val clinicId = patient?.clinicId.stringOrDefault("")
        val clinicAr = patient?.clinicAr.stringOrDefault("")
        val clinicEn = patient?.clinicEn.stringOrDefault("")
        // Results of the upload are delivered to replyState.
        (
            (
                DiscussionReplayUploader(
                    attachments,
                    viewModel.discussRepo,
                    discussId,
                    nameAr,
                    nameEn,
                    clinicId,
                    clinicAr,
                    clinicEn,
                    message,
                    accountId,
                ).upload()
            )
        ).buffer(-1).collect(
            OnChangeAction(viewModel.replyState, 7),
        )
    }
}
