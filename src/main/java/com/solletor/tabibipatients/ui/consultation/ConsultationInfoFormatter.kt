package com.solletor.tabibipatients.ui.consultation

import androidx.work.WorkInfo

/** Describes the state of a [WorkInfo] for debug logging. */
object ConsultationInfoFormatter : (WorkInfo) -> String {
    /**
     * isFinished is true for SUCCEEDED, FAILED and CANCELLED states.
     */
    override fun invoke(info: WorkInfo): String =
        "name: ${info.state.name}, isFinished:${info.state.isFinished}, toString ${info.state.toString()}"
}
