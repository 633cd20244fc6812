/*
 * Removes the profile photo on the server, then clears the cached photo URL and reloads account
 * data. Each stage reports its failures through handleError.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

internal class ProfilePhotoUploadJob(
    private val viewModel: AccountViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.api.delete("/api/mobile/v1/profile/photo")
        } catch (error: Throwable) {
            viewModel.handleError(error)
            // Returning here leaves the local user unchanged when the server delete failed.
            return
        }
        try {
            viewModel.setUser(viewModel.getUser().copy(profilePhotoUrl = null))
            viewModel.bootstrap()
        } catch (error: Throwable) {
            viewModel.handleError(error)
        }
    }
}
