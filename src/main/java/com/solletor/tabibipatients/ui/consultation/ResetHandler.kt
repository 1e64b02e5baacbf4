/*
 * Calls tryClose and ignores its result, so nothing else follows.
 */
package com.solletor.tabibipatients.ui.consultation

internal class ResetHandler(private val fragment: ConsultationDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.tryClose()
    }
}
