/*
 * Emits the repository's clinic ids as one paged result; the !! throws if clinicIds is null.
 */
package app.discussion

import app.injection.Result
import app.paging.pagedResult
import kotlinx.coroutines.flow.FlowCollector

class EmitListJob(
    private val source: DataRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(pagedResult(source.clinicIds!!))
    }
}
