package app.flow

import kotlinx.coroutines.delay

/**
 * A ticker the carousels iterate with `for (tick in source)`: each iteration waits [periodMillis]
 * and then yields one tick, until the iterating coroutine is cancelled.
 */
class FlowSource(private val periodMillis: Long) {

    operator fun iterator(): Ticks = Ticks()

    inner class Ticks {
        suspend operator fun hasNext(): Boolean {
            delay(periodMillis)
            return true
        }

        operator fun next(): Unit = Unit
    }
}
