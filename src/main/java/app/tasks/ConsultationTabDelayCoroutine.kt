/*
 * Switches tab by passing the new page with selectedTab to a_2.H, emptying items, waiting 400 ms,
 * then calling reload.
 */
package app.tasks

import android.support.v4.media.session.a_2
import kotlinx.coroutines.delay
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM

suspend fun ConsultationTabVM.consultationTabDelayCoroutine(page: Int?) {
    a_2.H(
        selectedTab,
        page
    )
    items.value = emptyList()
    delay(400)
    reload()
}
