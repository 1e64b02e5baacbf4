/*
 * Logs the state of every WorkInfo in each update as one comma-joined debug line.
 */
package com.solletor.tabibipatients.ui.consultation

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.discussion.logDebug

internal class ChatListObserver : Observer<List<WorkInfo>> {
    override fun onChanged(value: List<WorkInfo>) {
        logDebug(value.joinToString(transform = ConsultationInfoFormatter), "mud")
    }
}
