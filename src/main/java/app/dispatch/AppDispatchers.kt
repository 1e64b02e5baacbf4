package app.dispatch

import app.flow.FlowSource

/** Hands out the carousels' auto-scroll ticker (the home screens' top-doctors carousels). */
object AppDispatchers {
    /** One tick every four seconds; each caller gets its own ticker. */
    @JvmStatic
    fun getFlowSource(): FlowSource = FlowSource(4000L)
}
