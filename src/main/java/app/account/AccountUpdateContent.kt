/*
 * Two update-prompt buttons that pass clicks straight to view model methods: one installs the
 * pending update, the other skips an optional one.
 */
package app.account

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun InstallUpdateButton(viewModel: AccountViewModel) {
    // Installing is not possible while the update package is still downloading
    Button(
        onClick = viewModel::installUpdate,
        enabled = viewModel.updateStatus != UpdateState.DOWNLOADING,
    ) {
        Text("Update and restart")
    }
}

@Composable
internal fun DismissUpdateButton(viewModel: AccountViewModel) {
    // Always enabled, unlike the install button, so the update can be skipped even while it
    // downloads.
    TextButton(onClick = viewModel::dismissOptionalUpdate) {
        Text("Skip this update")
    }
}
