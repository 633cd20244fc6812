/*
 * Loads the archived conversion requests into AccountViewModel. It marks the view model busy,
 * clears its error, fetches the archive JSON and stores the mapped "requests" entries in
 * archivedConversionsState. Any failure goes to handleError.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ArchiveLoadJob(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form ViewModelLoadCoroutine starts it in. */
    constructor(viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val busyState = viewModel.busyState
        busyState.value = true
        viewModel.setError(null)

        try {
            val response = viewModel.apiClient.getJson("/api/mobile/v1/conversions/archive")
            val requests = response.optJSONArray("requests")
                ?.toJsonObjectList()
                ?.map { it.toConversionRequest() }
            // A response without a "requests" array stores an empty list instead of leaving the
            // old value.
            viewModel.archivedConversionsState.value = requests ?: emptyList()
        } catch (throwable: Throwable) {
            viewModel.handleError(throwable)
        } finally {
            // Runs on success and failure alike, so busyState never stays true after the call
            // ends.
            busyState.value = false
        }
    }
}
