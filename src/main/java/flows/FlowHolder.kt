package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow DoctorHomeVM hands to DoctorOnlineUpdate, as the unread-notification flag: kind 2 sends
 * [source] itself once (Boolean.FALSE when there is no context); kind 4 sends true for each item of
 * the [source] flow (LimitedFlow 4 passes on only batches with unread, newly added notifications).
 */
class FlowHolder(private val source: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 4) {
            (source as Flow<*>).collect { collector.emit(true) }
        } else {
            collector.emit(source)
        }
    }
}
