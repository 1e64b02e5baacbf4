/*
 * Downloads one file in the background as a WorkManager job. It reads url, locale_file_path and
 * custom_id from the input data and shows a foreground notification. It checks its inputs, then
 * passes a single Request to CloudDataSource.downloadFiles. The outcome becomes output data: url,
 * path and custom_id on success, or mes and code on failure.
 */
package com.solletor.tabibipatients.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.auth.CloudDataSource
import app.notification.LayoutInflater2
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.read.options.ViewUtils
import app.ui.util.UiHelpers
import options.logViewUtils
import java.io.File
import com.solletor.tabibipatients.R

public class DownloadWork(context : Context ,wp : WorkerParameters) : CoroutineWorker(context, wp) {

    private val dataSource : CloudDataSource = CloudDataSource()
    private val channelId : String = "work_channel_id"

    override suspend fun doWork() : Result {

        // Each input string goes through UiHelpers.stringOrDefault with "" as its default, and its
        // emptiness is checked further down.
        val url : String = UiHelpers.stringOrDefault(inputData.getString("url") , "")
        val path : String = UiHelpers.stringOrDefault(inputData.getString( "locale_file_path") , "")
        val customId : String  = UiHelpers.stringOrDefault(inputData.getString("custom_id") , "")
        // The name is the last segment of the path, for example "/data/files/report.pdf" gives
        // "report.pdf", and it is shown as the notification text.
        val name : String = UiHelpers.stringOrDefault( File(path).name , "")

        val sts = "download file name :"
        val info : ForegroundInfo = LayoutInflater2.createForegroundInfo(applicationContext, id, channelId,
            applicationContext.getString(R.string.app_name),
            name, "Download" , true)
        // The worker enters the foreground before any input check, so even a run that fails on an
        // empty url shows the notification first.
        setForeground(info)


        ("${sts}${name}").logViewUtils()
        ("url:${url}").logViewUtils()
        ("locale_file_path:${path}").logViewUtils()
        ("custom_id:$customId").logViewUtils()

        var mesError : String = ""
        var codeError : Int = -1
        val mp = HashMap<String,Any>()
        mp["custom_id"] = customId
        // Progress carries only custom_id, so an observer can match this running job to the id its
        // caller supplied.
        setProgress(Data.Builder().putAll(mp).build())

        // The url is checked before the path, so when both are empty only code 5050 is reported.
        if(UiHelpers.isEmptyOrNullString(url)){
            mesError ="url is empty"
            codeError = 5050
        }
        else if(UiHelpers.isEmptyOrNullString(path)){
            mesError = "path is empty";
            codeError = 5051; }

        // Here -1 means that neither check failed.
        if(codeError !=-1){
            val mp = HashMap<String,Any>()
            mp["mes"] = mesError
            mp["code"] =codeError
            return Result.failure(Data.Builder().putAll(mp).build())
        }


         // The remaining request parameters keep their defaults.
         val downloadResult: app.injection.Result<Any?> =
             dataSource.downloadFiles(true, arrayOf<Request>( Request(
                 url,
                 ConstantKind.fourth,
                 emptyMap<String, Any>(),
                 DefaultOperation.kindD,
                 null, path, false
             ) ))



        "---------------- doWork done.".logViewUtils()
        // Failure output uses the same mes and code keys as the input checks, and a null
        // errorMessage becomes "", so observers read both kinds of failure the same way.
        if(downloadResult.isSuccess) {
            val mp = HashMap<String,Any>()
            mp["url"] = url
            mp["path"] = path
            mp["custom_id"] = customId
            return Result.success(Data.Builder().putAll(mp).build())
        }
        else {
            val mp = HashMap<String,Any>()
            mp["mes"] = downloadResult.errorMessage ?: ""
            mp["code"] = downloadResult.errorCode
            return Result.failure(Data.Builder().putAll(mp).build())
        }

    }

}
