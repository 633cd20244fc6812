/*
 * Draws the notification centre. Two effects start the list load and the fetch of the money-alert
 * preferences. The list is filtered by a chip kept in local state, and the rows, the alert
 * switches and the system settings entry all go into one LazyColumn. A notification's category is
 * derived from the prefix of its kind.
 */
package app.account

import S0.content
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The notification centre (Screen.Notifications): the list ([LazyColumnBuilder]: what is
 * unread with the way to mark it all read, the category chips, the notifications, a tap marks one
 * read and follows its link), then the money alerts and the device's notification settings.
 */
@Composable
fun NotificationsScreen(viewModel: AccountViewModel) {
    // The top bar's bell only opens the screen: its start loads the list and the alerts as the server keeps them.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = OnStartSuspendLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Reads the alert settings into the view model's in and out states. The NotificationSettings
    // item below receives those states along with a coroutine scope.
    LaunchedEffect(viewModel) { MoneyAlertPrefsFetcher(viewModel, viewModel.moneyInAlertsState, viewModel.moneyOutAlertsState).fetch() }
    val scope = rememberCoroutineScope()
    // The chip choice lives only in this composition and starts at "all", so it resets each time
    // the screen opens.
    val category = remember { mutableStateOf("all") }
    val notifications = viewModel.notifications
    // With "all", every notification passes; otherwise only those whose kind maps to the chosen
    // chip. For example, kind "transfer_sent" passes under "money".
    val shown = notifications.filterTo(ArrayList()) { category.value == "all" || notificationCategory(it.kind) == category.value }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The unread count covers all notifications, not just the filtered ones, so it does not
        // change when a chip hides unread items.
        LazyColumnBuilder(viewModel, shown, notifications.count { !it.isRead }, category)(this)
        item { NotificationSettings(1, viewModel, viewModel.moneyInAlertsState, viewModel.moneyOutAlertsState, scope)(null, currentComposer, 0) }
        // The launcher requests a runtime permission and ignores the result.
        item { NotificationSettingsItem(rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}, LocalContext.current) }
    }
}

/** The chip (TransferFormItems 4) a notification's kind falls under, as push messages pick their channel. */
fun notificationCategory(kind: String) = when {
    // Prefixes are tested in order: transfer and transaction kinds are money, security kinds are
    // security, and every other kind falls under support.
    kind.startsWith("transfer") || kind.startsWith("transaction") -> "money"
    kind.startsWith("security") -> "security"
    else -> "support"
}

/** A notification in the list, drawn by its restart lambda (ComposableRouter 1); [onClick] opens it. */
@Composable
fun notificationItem(notification: BankNotification, onClick: () -> Unit) = ComposableRouter(0, 1, notification, onClick)(currentComposer, 0)

/** A notification's card (NotificationCard). */
@Composable
fun notificationItemBody(notification: BankNotification, onClick: () -> Unit) {
    // The whole card is clickable, so a tap anywhere on it runs onClick.
    ContentCard(Modifier.clickable(onClick = onClick), content = columnContent(NotificationCard(notification, 0)))
}

/** One money alert's switch, as NotificationSettings draws it with its composer. */
fun Composer.notificationToggle(title: String, summary: String, current: Boolean, callback: (Boolean) -> Unit) =
    content { SupportUiKt.SettingRow(localize(title), localize(summary), current, callback) }

/** The click that asks for a permission or picks a file (LaunchPickerAction; tag 6 asks to post notifications). */
fun LauncherAction(launcher: ManagedActivityResultLauncher<String, Boolean>, tag: Int) = LaunchPickerAction(c.h_2(launcher), tag)
