/*
 * Delegates to the lookup repository's check-and-retry and suspends until it returns.
 */
package app.clinic.compose

import lookup.LookupRepository

suspend fun prefetchLookups() {
    LookupRepository.checkAndRetry()
}
