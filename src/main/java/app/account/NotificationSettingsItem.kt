/*
 * Builds the device-notification card: a localized title and explanation, then a permission button
 * on API 33 and later that runs a LauncherAction over the given launcher. Below that comes a
 * settings button backed by a SettingsIntentProvider for the context.
 */
package app.account

import android.content.Context
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** List item holding the device notification card. */
@Composable
internal fun NotificationSettingsItem(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    context: Context,
) {
    BankCard {
        Text(
            text = localize("Device notifications"),
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = localize(
                "Notifications can appear on the Android lock screen. Sensitive details are redacted in the public lock-screen version."
            ),
            color = MutedTextColor,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(10.dp))
        // The permission button is only offered from API level 33 on.
        if (Build.VERSION.SDK_INT >= 33) {
            // Below API 33 Android has no runtime notification permission to request, so only the
            // settings button appears there.
            val onAllow = remember(permissionLauncher) { LauncherAction(permissionLauncher, 6) }
            ButtonWidget(
                text = "Allow notifications",
                onClick = onAllow,
                modifier = Modifier.fillMaxWidth(),
                icon = 2131230835,
            )
        }
        // Remembered per context, so recomposition reuses the same handler until a different
        // Context is passed; this button is shown on every API level.
        val onOpenSettings = remember(context) { SettingsIntentProvider(context, 1) }
        SecondaryButton(
            "Open Android settings",
            onOpenSettings,
            Modifier.fillMaxWidth(),
            2131230886,
        )
    }
}
