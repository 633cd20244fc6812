/*
 * Downloads an app update on the IO dispatcher and installs it when the app may request package
 * installs. Otherwise it opens the install-permission settings and marks installStarted. Status,
 * progress and error text are reset first and then updated through the view model.
 */
package app.account

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun installUpdate(viewModel: AccountViewModel, updateInfo: AppUpdateInfo) {
    viewModel.setUpdateStatus(UpdateState.DOWNLOADING)
    viewModel.updateProgress.value = 0f
    viewModel.setUpdateError(null)
    try {
        // The download runs off the main thread, and this call suspends until the APK is ready.
        val downloaded = withContext(Dispatchers.IO) { viewModel.updater.downloadApk(updateInfo.release, DashboardHandler(viewModel, 1)) }
        viewModel.setUpdateStatus(UpdateState.READY)
        val updater = viewModel.updater
        val canInstall = updater.context.packageManager.canRequestPackageInstalls()
        if (!canInstall) {
            viewModel.installStarted = true
            updater.openInstallPermissionSettings()
            // The status stays READY and nothing is installed in this call.
            return
        }
        viewModel.installStarted = false
        viewModel.setUpdateStatus(UpdateState.INSTALLING)
        updater.install(downloaded)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled download is not reported as FAILED.
        throw e
    } catch (e: Throwable) {
        viewModel.setUpdateStatus(UpdateState.FAILED)
        if (e is UpdateVerificationException) Log.e("SBankUpdate", "Verification rejected: ${e.details}", e)
        // Only SecurityException gets the verification message; every other failure gets the retry
        // text.
        val message = if (e is SecurityException) "The downloaded update could not be verified." else "The update could not be downloaded. Please try again."
        viewModel.setUpdateError(message)
    }
}
