package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
private fun UpgradeBannerContent(update: AppUpdateInfo, viewModel: AccountViewModel) {
    // Height is capped at 430dp, and longer update details scroll instead of growing the dialog.
    Column(
        modifier = Modifier.heightIn(max = 430.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = "A newer version of the mobile application is available.".localize(),
            modifier = Modifier.fillMaxWidth(1f),
            color = AppTheme.colorPrimaryVariant,
            textAlign = TextAlign.Center,
        )
        // Details come before actions, so the buttons follow the update text in the scroll.
        UpdateDetails(update)
        UpdateActions(viewModel)
    }
}

@Composable
private fun UpgradeBannerAction(viewModel: AccountViewModel, state: MutableState<Boolean>) {
    ButtonWidget(
        action = remember(viewModel) {
            ActionRunnable(14, viewModel, state)
        }, label = SettingsLambdaCache.p
    )
}
