/*
 * Composable pieces for the account screens. One is an error panel with a back button, shown when
 * a document fails to open. Another is a signed-in devices header whose sign-out-all button only
 * sets a confirmation flag owned by the caller. Item wraps that header in a BankCard so it can sit
 * inside a lazy list.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object DeviceSessionsSection {
    @Composable
    fun DocumentError(
        scope: ColumnScope,
        errorMessage: MutableState<String?>,
        viewModel: AccountViewModel
    ) {
        AppIcon(2131230831, null, Modifier.size(28.dp), AppColors.danger)
        Text(
            text = localize("Document could not be opened"),
            style = MaterialTheme.typography.titleLarge
        )
        // A null message is shown as an empty string passed through localize.
        Text(
            text = localize(errorMessage.value ?: ""),
            color = AppColors.muted
        )
        // The back callback is remembered per view model, so it is rebuilt only when a different
        // view model is passed.
        AppButton(
            "Back",
            remember(viewModel) { { viewModel.popScreen() } },
            Modifier.fillMaxWidth(),
            2131230832
        )
    }

    @Composable
    fun Sessions(
        scope: ColumnScope,
        viewModel: AccountViewModel,
        confirmSignOutOthers: MutableState<Boolean>
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconBadge(2131230887, tint = AppColors.accent)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    text = localize("Signed-in devices"),
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = localize(
                        "Only keep sessions that you recognise."
                    ),
                    color = AppColors.muted,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        when {
            // The button appears only when at least one listed device is not the current one; with
            // just this device, nothing is drawn.
            viewModel.devices.count { !it.isCurrent } > 0 -> {
                // The click only sets the flag to true, and whoever watches that state performs
                // the sign-out. The lambda is remembered without a key, so it keeps the state
                // object seen on first composition.
                AppButton(
                    "Sign out all other devices",
                    remember { { confirmSignOutOthers.value = true } },
                    Modifier.fillMaxWidth(),
                    R.drawable.ic_email
                )
            }
        }
    }

    @Composable
    fun Item(
        scope: LazyItemScope,
        viewModel: AccountViewModel,
        confirmSignOutOthers: MutableState<Boolean>
    ) {
        // Sessions receives the BankCard's content scope as its ColumnScope argument.
        BankCard { Sessions(this, viewModel, confirmSignOutOthers) }
    }
}
