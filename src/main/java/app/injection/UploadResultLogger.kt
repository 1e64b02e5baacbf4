/*
 * Moves a chat from offline to online through a repository chosen by flag, then logs whether it
 * succeeded.
 */
package app.injection

import options.logViewUtils
import com.solletor.tabibipatients.base.UploadWork

/**
 * Flag 2 uses uploadRepository and passes moveOnline. Flag 3 uses fileRepository without it. Any
 * other flag logs null.
 */
suspend fun UploadWork.logUploadResult(
    flag: Int,
    filePath: String,
    filePath2: String,
    filePath3: String,
    moveOnline: Boolean,
) {
    (
        "----------moveResult.isSuccess: ${
            when (flag) {
                2 -> uploadRepository.moveChatFromOfflineToOnline(
                    filePath,
                    filePath2,
                    filePath3,
                    moveOnline,
                )

                3 -> fileRepository.moveChatFromOfflineToOnline(
                    filePath,
                    filePath2,
                    filePath3,
                )

                else -> null
            }?.isSuccess()
        }"
    ).logViewUtils()
}
