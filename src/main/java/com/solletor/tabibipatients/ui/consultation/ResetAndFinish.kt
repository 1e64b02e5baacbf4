/*
 * Finishes the owner's activity only when tryClose returns true; nothing happens without an
 * attached activity.
 */
package com.solletor.tabibipatients.ui.consultation

internal class ResetAndFinish(
    private val fragment: ConsultationDetailFragment,
    private val owner: ConsultationDetailFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.tryClose()) {
            owner.activity?.finish()
        }
    }
}
