package com.solletor.tabibipatients.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.solletor.tabibipatients.R
import app.auth.CloudDataSource
import app.discussion.ChatRepository
import app.discussion.ConsultationRepository
import app.injection.UploadResultLogger
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.util.AppUtils
import com.solletor.tabibipatients.app.worker.NotificationHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uploads one local file for a consultation as foreground work. It returns failure with "mes" and
 * "code", or success echoing ref, path, mime type and custom id.
 */
class UploadWork(context: Context, wp: WorkerParameters) : CoroutineWorker(context, wp) {

    val uploadRepository: ConsultationRepository
    val fileRepository: ChatRepository

    val channelId = "work_channel_id"

    init {
        // Both repositories share the same data source.
        val dataSource = CloudDataSource()
        uploadRepository = ConsultationRepository(dataSource)
        fileRepository = ChatRepository(dataSource)
    }

    override suspend fun doWork(): Result {
        val ref = inputData.getString("ref").stringOrDefault("")
        val path = inputData.getString("locale_file_path").stringOrDefault("")
        // A missing or non-Int "upload_type" becomes -1. It is only passed to the result logger.
        val type = inputData.keyValueMap["upload_type"] as? Int ?: -1
        // This is derived before path is checked, so an empty path still yields a name for the
        // notification text.
        val fileName = AppUtils.fileNameFromPath(path).stringOrDefault("")
        val mimeType = inputData.getString("mime_type").stringOrDefault("")
        val customId = inputData.getString("custom_id").stringOrDefault("")
        val consultId = inputData.getString("consul_id").stringOrDefault("")
        val userId = inputData.getString("user_id").stringOrDefault("")
        val isDoctor = inputData.keyValueMap["is_doctor"] as? Boolean ?: false

        var errorMessage = ""
        var errorCode = -1

        setForeground(NotificationHelper.createNotification(applicationContext, id, channelId, applicationContext.getString(R.string.upload_starting), fileName, "Upload", true))

        AppUtils.logDebug("ref:$ref")
        AppUtils.logDebug("locale_file_path:$path")
        AppUtils.logDebug("custom_id:$customId")
        AppUtils.logDebug("mime_type:$mimeType")

        // Publishes custom_id as progress so observers can tell which item this running work
        // belongs to.
        val onStart = workDataOf("custom_id" to customId)
        setProgress(onStart)

        // Checks run in this order and only the first empty field is reported. For example, a
        // missing ref and path yields only 5052.
        when {
            ref.isEmptyOrNullString() -> {
                errorMessage = "ref is empty"
                errorCode = 5052
            }

            path.isEmptyOrNullString() -> {
                errorMessage = "path is empty"
                errorCode = 5051
            }

            mimeType.isEmptyOrNullString() -> {
                errorMessage = "mime type is empty"
                errorCode = 5056
            }

            consultId.isEmptyOrNullString() -> {
                errorMessage = "consultation is empty"
                errorCode = 5057
            }

            userId.isEmptyOrNullString() -> {
                errorMessage = "user id is empty"
                errorCode = 5058
            }
        }

        // -1 means every required field was present.
        if (errorCode != -1) {
            AppUtils.logDebug("------------------------UPLOAD WORK-----------------------------message: $errorMessage" + "code:$errorCode" + "----------------------------------------------------------------")

            val map = workDataOf("mes" to errorMessage, "code" to errorCode)

            return ListenableWorker.Result.failure(map)
        }

        val result = uploadRepository.network.uploadFiles(
            true, Request(
                ref, ConstantKind.fourth, mapOf(
                    "upload" to path,
                    "mime_type" to mimeType
                ), DefaultOperation.kindI
            )
        )

        AppUtils.logDebug("------------------------------------------------------------------------------------------    Heads Up    ------------------------------------------------------------------------------------------------------ doWork upload done. result:${result.isSuccess()}")

        if (!result.isSuccess()) {
            val data = workDataOf(
                "mes" to result.errorMessage(),
                "code" to result.errorCode()
            )

            AppUtils.logDebug("----------- failure data: $data")

            setForeground(NotificationHelper.createNotification(applicationContext, id, channelId, applicationContext.getString(R.string.upload_failure), fileName, "Failed", true))
            // Progress is cleared on both exits so observers stop seeing custom_id once the work
            // ends.
            setProgress(Data.EMPTY)

            return ListenableWorker.Result.failure(data)
        }

        AppUtils.logDebug("----- type: $type")

        setForeground(NotificationHelper.createNotification(applicationContext, id, channelId, applicationContext.getString(R.string.upload_completed), fileName, "Completed", false))
        setProgress(Data.EMPTY)

        // This runs outside the worker's scope. The result below neither waits for the logging nor
        // reflects its failure.
        GlobalScope.launch {
            UploadResultLogger(type, this@UploadWork, ref, consultId, customId, userId, isDoctor).log()
        }

        AppUtils.logDebug("start delay of doWork", "mud")
        // Waits 3000 ms (3 s) before returning. The logging launched above is not awaited, only
        // given this head start.
        delay(3000)
        AppUtils.logDebug("done delay of doWork", "mud")

        val data = workDataOf(
            "ref" to ref,
            "path" to path,
            "mime_type" to mimeType,
            "custom_id" to customId
        )

        AppUtils.logDebug("----------- success data: $data")
        return ListenableWorker.Result.success(data)
    }
}
