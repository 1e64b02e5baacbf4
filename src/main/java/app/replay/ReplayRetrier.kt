package app.replay

import app.auth.CloudDataSource
import app.query.ConstantKind
import app.query.EqualQuery
import app.injection.FailureResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ReplayRetrier {
    var filters: List<String> = emptyList()

    suspend fun checkAndRetry() {
        if (filters.isEmpty()) {
            // Starting at attempt 2 allows only attempts 2 and 3, the first after a 6 s wait.
            retryWithBackoff(2)
        }
    }

    fun launchReplay(scope: CoroutineScope) {
        scope.launch {
            retryWithBackoff(0)
        }
    }

    // Loads the filters, waiting longer before each further attempt; stops after attempt 3.
    suspend fun retryWithBackoff(attempt: Int) {
        if (attempt > 3 || filters.isNotEmpty()) return
        // The wait grows with the attempt number: attempt 0 fetches at once, attempt 2 waits 6 s,
        // attempt 3 waits 9 s.
        delay(3000L * attempt)

        // The active entries of userInputBlackLists, as DataRepository.fetchBlackLists reads them.
        val result = CloudDataSource().getDocuments("userInputBlackLists", ConstantKind.COLLECTION, null, arrayOf(EqualQuery("active", true)))

        result.onSuccess { data ->
            filters = data.documents.mapNotNull { it.getString("text") }
        }

        if (result.value is FailureResult) {
            retryWithBackoff(attempt + 1)
        }
    }

    // True when fewer than three characters remain once every filter match is removed.
    fun matchesFilters(input: String): Boolean {
        val regexRes = filters

        if (regexRes.isNullOrEmpty()) return false

        // Each filter is used as raw regex, so ["ab", "c"] becomes "(ab|c)".
        val pattern = "(" +
                regexRes.joinToString("|") { it } +
                ")"

        val regex = Regex(pattern)
        val trimmed = input.trim()


        val remaining = trimmed.replace(regex, "")
         val matches = remaining.length < 3

        val message = "regex: $regex, input: $input, result: $matches"
        println(message)

        return matches
    }
}
