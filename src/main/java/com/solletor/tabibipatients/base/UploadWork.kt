/*
 * Uploads one local file as a WorkManager foreground job, driven entirely by the worker's input
 * data. It reads and checks the required inputs and fails early with a message and numeric code
 * when one is empty. Otherwise it sends the file through the consultation repository's network
 * upload. The foreground notification and progress data are updated at start, on failure and on
 * completion. On success it starts result logging in the background, waits three seconds and
 * returns the upload details as output data.
 */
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
import app.discussion.Request
import app.discussion.uploadFiles
import app.injection.logUploadResult
import app.notification.LayoutInflater2
import app.ui.util.UiHelpers
import options.logViewUtils
import java.io.File
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadWork(context: Context, wp: WorkerParameters) : CoroutineWorker(context, wp) {

    val uploadRepository: ConsultationRepository
    val fileRepository: ChatRepository

    /**
     * The same channel id is passed to every createForegroundInfo call, so the start, failure and
     * completion notifications all use one channel.
     */
    val channelId = "work_channel_id"

    init {
        // Both repositories share the same data source.
        val dataSource = CloudDataSource()
        uploadRepository = ConsultationRepository(dataSource)
        fileRepository = ChatRepository(dataSource)
    }

    override suspend fun doWork(): Result {
        // Each string input goes through stringOrDefault with an empty default, so the emptiness
        // checks below can treat a missing key and a blank value alike.
        val ref = UiHelpers.stringOrDefault(inputData.getString("ref"), "")
        val path = UiHelpers.stringOrDefault(inputData.getString("locale_file_path"), "")
        // The type is read from keyValueMap with a safe cast, so a missing or non-Int value
        // becomes -1. It is only logged and passed to logUploadResult, never checked.
        val type = inputData.keyValueMap["upload_type"] as? Int ?: -1
        val fileName = UiHelpers.stringOrDefault(File(path).name, "")
        val mimeType = UiHelpers.stringOrDefault(inputData.getString("mime_type"), "")
        val customId = UiHelpers.stringOrDefault(inputData.getString("custom_id"), "")
        val consultId = UiHelpers.stringOrDefault(inputData.getString("consul_id"), "")
        val userId = UiHelpers.stringOrDefault(inputData.getString("user_id"), "")
        val isDoctor = inputData.keyValueMap["is_doctor"] as? Boolean ?: false

        var errorMessage = ""
        var errorCode = -1

        // The notification is shown before any validation, so even an early failure first appears
        // to the user as an upload that has started.
        setForeground(LayoutInflater2.createForegroundInfo(applicationContext, id, channelId, applicationContext.getString(R.string.upload_starting), fileName, "Upload", true))

        ("ref:$ref").logViewUtils()
        ("locale_file_path:$path").logViewUtils()
        ("custom_id:$customId").logViewUtils()
        ("mime_type:$mimeType").logViewUtils()

        // Progress carries only the custom id while the upload runs. It is reset to Data.EMPTY on
        // both the upload failure path and the success path.
        val onStart = workDataOf("custom_id" to customId)
        setProgress(onStart)

        // Only the first matching branch runs, so a single error is reported. For example, if ref
        // and path are both empty, the result is code 5052. The custom id is not checked here.
        when {
            UiHelpers.isEmptyOrNullString(ref) -> {
                errorMessage = "ref is empty"
                errorCode = 5052
            }

            UiHelpers.isEmptyOrNullString(path) -> {
                errorMessage = "path is empty"
                errorCode = 5051
            }

            UiHelpers.isEmptyOrNullString(mimeType) -> {
                errorMessage = "mime type is empty"
                errorCode = 5056
            }

            UiHelpers.isEmptyOrNullString(consultId) -> {
                errorMessage = "consultation is empty"
                errorCode = 5057
            }

            UiHelpers.isEmptyOrNullString(userId) -> {
                errorMessage = "user id is empty"
                errorCode = 5058
            }
        }

        // errorCode stays -1 only when every check above passed.
        if (errorCode != -1) {
            ("------------------------UPLOAD WORK-----------------------------message: $errorMessage" + "code:$errorCode" + "----------------------------------------------------------------").logViewUtils()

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

        ("------------------------------------------------------------------------------------------    Heads Up    ------------------------------------------------------------------------------------------------------ doWork upload done. result:${result.isSuccess()}").logViewUtils()

        // The failure output uses the same "mes" and "code" keys as the validation failure, so
        // observers can read both failures the same way.
        if (!result.isSuccess()) {
            val data = workDataOf(
                "mes" to result.errorMessage,
                "code" to result.errorCode
            )

            ("----------- failure data: $data").logViewUtils()

            setForeground(LayoutInflater2.createForegroundInfo(applicationContext, id, channelId, applicationContext.getString(R.string.upload_failure), fileName, "Failed", true))
            setProgress(Data.EMPTY)

            return ListenableWorker.Result.failure(data)
        }

        ("----- type: $type").logViewUtils()

        setForeground(LayoutInflater2.createForegroundInfo(applicationContext, id, channelId, applicationContext.getString(R.string.upload_completed), fileName, "Completed", false))
        setProgress(Data.EMPTY)

        // Launched in GlobalScope, so doWork neither waits for the logging nor cancels it when the
        // work ends.
        GlobalScope.launch {
            this@UploadWork.logUploadResult(type, consultId, customId, userId, isDoctor)
        }

        ("start delay of doWork").logViewUtils()
        delay(3000)
        ("done delay of doWork").logViewUtils()

        // The success output repeats the validated inputs, so observers can match the result to
        // the file that was uploaded.
        val data = workDataOf(
            "ref" to ref,
            "path" to path,
            "mime_type" to mimeType,
            "custom_id" to customId
        )

        ("----------- success data: $data").logViewUtils()
        return ListenableWorker.Result.success(data)
    }
}
