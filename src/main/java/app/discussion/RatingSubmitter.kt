/*
 * Saves a patient's rating of a doctor in one batch, then emits that batch's outcome as a single
 * result with no value. The batch adds a rating document under the doctor's users_ratings
 * collection and updates the consultation document to mark the doctor as rated. Unlike the reply
 * uploader, this flow emits no in-progress result first.
 */
package app.discussion

import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.read.options.ViewUtils
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RatingSubmitter(
    private val repository: DataRepository,
    private val doctorId: String,
    private val userId: String,
    private val userNameAr: String,
    private val userNameEn: String,
    private val consultationId: String,
    private val rate: Float,
    private val text: String
) {
    fun submit(): Flow<Result<Unit>> = flow {
        val nw = repository.network

        val path1 = "docs/$doctorId/users_ratings"
        val rating = mapOf(
            "user_id" to userId,
            "user_name_ar" to userNameAr,
            "user_name_en" to userNameEn,
            "consultation_id" to consultationId,
            "rate" to rate,
            "text" to text,
            "user_avatar" to ViewUtils.avatarForUid(userId),
            "status" to 1,
            "created_at" to FieldValue.serverTimestamp()
        )

        val req1 = Request(path1, ConstantKind.first, rating, DefaultOperation.add)

        val path2 = "consultations/".plus(consultationId)

        val extra = mapOf("is_doctor_rated" to true)
        val req2 = Request(path2, ConstantKind.second, extra)

        // Sending both requests in one postBatch call keeps the rating and the consultation flag
        // together in a single write.
        val req = arrayOf(req1, req2)
        val batchResult = nw.postBatch(*req)

        // ignoreValue keeps only success or failure, which matches the flow's Result<Unit> type.
        val result = batchResult.ignoreValue()
        emit(result)
    }
}
