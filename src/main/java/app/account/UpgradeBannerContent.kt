/*
 * Draws the app-update prompt in two forms: a centred full-screen body for a mandatory release and
 * a bottom banner card for an optional one. Each form wraps the same UpgradeBannerContent column
 * of message, version details and actions. ForceUpdateContent and UpdateBanner read the pending
 * update from AccountViewModel, return early when nothing should show, and invoke ChainedFunction
 * with a last argument of 0 or 1. The actions read download status, progress and error from the
 * view model, so the same column tracks a running download.
 */
package app.account

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
private fun UpgradeBannerContent(update: AppUpdateInfo, viewModel: AccountViewModel) {
    Column(
        modifier = Modifier.heightIn(max = 430.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "A newer version of the mobile application is available.".localize(),
            modifier = Modifier.fillMaxWidth(1f),
            color = AppTheme.colorPrimaryVariant,
            textAlign = TextAlign.Center,
        )
        UpdateDetails(update)
        UpdateActions(viewModel)
    }
}

/** The ForceUpdate screen, drawn by its restart lambda (ChainedFunction 0). */
@Composable
internal fun ForceUpdateContent(viewModel: AccountViewModel) {
    // With no pending update the screen draws nothing.
    val update = viewModel.getPendingUpdate() ?: return
    ChainedFunction(viewModel, update, 0, 0)(currentComposer, 0)
}

/** The ForceUpdate screen: the mandatory release, with nothing to do but install it. */
@Composable
internal fun ForceUpdateBody(viewModel: AccountViewModel, update: AppUpdateInfo) {
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(localize("Application update"), style = MaterialTheme.typography.titleLarge)
        UpgradeBannerContent(update, viewModel)
    }
}

/** The banner of an optional release over the screen, until it is dismissed. */
@Composable
internal fun UpdateBanner(viewModel: AccountViewModel) {
    val update = viewModel.getPendingUpdate()
    // Only an optional release with the prompt still visible gets a banner; a mandatory one
    // returns here.
    if (update == null || update.mandatory || !viewModel.updatePromptVisible) return
    ChainedFunction(viewModel, update, 0, 1)(currentComposer, 0)
}

/** The optional release's banner card at the foot of the screen. */
@Composable
internal fun UpdateBannerBody(viewModel: AccountViewModel, update: AppUpdateInfo) {
    Box(Modifier.fillMaxSize().navigationBarsPadding().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        BankCard {
            Text(localize("Application update"), style = MaterialTheme.typography.titleLarge)
            UpgradeBannerContent(update, viewModel)
        }
    }
}

/** The release's version and download size. */
@Composable
private fun UpdateDetails(update: AppUpdateInfo) {
    InfoRow("Version", update.release.versionCode.toString())
    // The size row appears only for a positive byte count, so a size of 0 shows just the version.
    if (update.release.fileSize > 0) InfoRow("Size", Formatter.formatShortFileSize(LocalContext.current, update.release.fileSize))
}

/** The download's progress and error, and the buttons: install, and skip unless the release is mandatory. */
@Composable
private fun UpdateActions(viewModel: AccountViewModel) {
    // The bar shows only while DOWNLOADING; its progress lambda is read at draw time, so progress
    // changes don't recompose the column.
    if (viewModel.updateStatus == UpdateState.DOWNLOADING) LinearProgressIndicator({ ViewModelAction(viewModel, 0).invoke() as Float }, Modifier.fillMaxWidth())
    ErrorBanner(viewModel.updateErrorState.value?.localize(), ClearErrorRef(viewModel, 4))
    ViewModelActionWithIndex(viewModel, 0, 4)(currentComposer, 0)
    // Comparing with false hides the skip button both for a mandatory release and when no update
    // is pending, since null is not false.
    if (viewModel.getPendingUpdate()?.mandatory == false) DismissUpdateButton(viewModel)
}
