package app.util

import app.injection.Result
import app.injection.TaggedEvent

/** A result as the screen state AppUtils.mapResultToState gives (missing; written from its caller ActiveConsultationsLoader). */
fun Result<*>.toUiState(currentState: Any?): TaggedEvent = AppUtils.mapResultToState(this, currentState)
