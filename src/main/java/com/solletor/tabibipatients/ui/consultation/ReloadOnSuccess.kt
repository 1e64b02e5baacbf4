/*
 * Shows the in-app review only when the result succeeded and the flag was set.
 */
package com.solletor.tabibipatients.ui.consultation

class ReloadOnSuccess(
    private val flag: Boolean,
    private val fragment: ConsultationDetailFragment,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success && flag) {
            fragment.showInAppReview()
        }
    }
}
