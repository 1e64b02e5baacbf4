/*
 * Runs as a foreground worker and changes its notification once partway through. It shows one
 * notification, waits three seconds, then shows a second one on the same channel for six more
 * seconds before it reports success.
 */
package com.solletor.tabibipatients.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.notification.LayoutInflater2
import app.read.options.ViewUtils
import kotlinx.coroutines.delay

public class TestWork(context : Context,wp : WorkerParameters) : CoroutineWorker(context, wp) {

    override suspend fun doWork() : Result {

        ViewUtils.log("--------------------testWork: doWork" , "mud")
        var info = LayoutInflater2.createForegroundInfo(applicationContext, id, "ch_id",
            "title_test",
            "text_test", "ticker_test" , true)
        setForeground(info)
        ViewUtils.log("testWork: doWork-------------------------" , "mud")
        // Both setForeground calls use this worker's id, so the second one changes the same
        // notification's text.
        delay(3000)
        info = LayoutInflater2.createForegroundInfo(applicationContext, id, "ch_id",
            "title_test2",
            "text_test2", "ticker_test2" , true)
        setForeground(info)
        delay(6000)
        ViewUtils.log("-------------------------Done-------------------------" , "mud")
        return Result.success()
    }
}
