package app.tasks

import com.solletor.tabibipatients.ui.vm.DoctorLandingVM

/** Loads date-scoped discussion data and forwards it to the landing state owner. */
internal suspend inline fun DoctorLandingVM.loadScheduledDiscussions(
    startDate: java.util.Date?,
    list: List<*>
) {
    // Uses the same collector type as the other landing loads, but with 1 where they pass 0 and 2.
    discussionRepository.loadDiscussions(
        1,
        null,
        null,
        null,
        startDate,
        list
    ).collect(
        DoctorLandingCollector(this, 1)
    )
}
