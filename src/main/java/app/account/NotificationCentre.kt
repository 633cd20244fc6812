package app.account

import S0.content
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The notification centre (Screen.Notifications): what is unread, with the way to mark it all
 * read, the notifications (a tap marks one read and follows its link) and the money alerts.
 */
@Composable
fun NotificationsScreen(viewModel: AccountViewModel) {
    // The top bar's bell only opens the screen: its start loads the list and the alerts as the server keeps them.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = OnStartSuspendLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel) { MoneyAlertPrefsFetcher(viewModel, viewModel.moneyInAlertsState, viewModel.moneyOutAlertsState).fetch() }
    val scope = rememberCoroutineScope()
    val notifications = viewModel.notifications
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        item { UnreadSummary(notifications.count { !it.isRead }, viewModel::markNotificationsRead) }
        if (notifications.isEmpty() && !viewModel.isBusy) item { EmptyCard(localize("No notifications yet."), null, R.drawable.bell) }
        items(notifications, key = { it.id }) { notificationItem(it, ActionRunnable(2, viewModel, it)) }
        item { NotificationSettings(1, viewModel, viewModel.moneyInAlertsState, viewModel.moneyOutAlertsState, scope)(null, currentComposer, 0) }
        item { NotificationSettingsItem(rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}, LocalContext.current) }
    }
}

/** The count of unread notifications; while there are any, the way to mark them all read. */
@Composable
private fun UnreadSummary(count: Int, onMarkAllRead: () -> Unit) {
    BankCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppIcon(
                if (count > 0) R.drawable.ic_notifications else R.drawable.ic_notifications_read, null, Modifier.size(24.dp),
                Color((if (count > 0) CardColors.attention else CardColors.calm).toULong()),
            )
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(localize(if (count > 0) "Updates that need attention" else "You're all caught up"), style = MaterialTheme.typography.titleMedium)
                Text(
                    if (count > 0) "$count " + localize(if (count == 1) "unread notification" else "unread notifications")
                    else localize("New account activity will appear here."),
                    color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        if (count > 0) ActionButton(localize("Mark all as read"), onMarkAllRead, Modifier.fillMaxWidth(), R.drawable.ic_notifications_read)
    }
}

/** A notification in the list, drawn by its restart lambda (ComposableRouter 1); [onClick] opens it. */
@Composable
fun notificationItem(notification: BankNotification, onClick: () -> Unit) = ComposableRouter(0, 1, notification, onClick)(currentComposer, 0)

/** A notification's card (NotificationCard). */
@Composable
fun notificationItemBody(notification: BankNotification, onClick: () -> Unit) {
    ContentCard(Modifier.clickable(onClick = onClick), content = columnContent(NotificationCard(notification, 0)))
}

/** One money alert's switch, as NotificationSettings draws it with its composer. */
fun Composer.notificationToggle(title: String, summary: String, current: Boolean, callback: (Boolean) -> Unit) =
    content { SupportUiKt.SettingRow(localize(title), localize(summary), current, callback) }

/** The click that asks for a permission or picks a file (LaunchPickerAction; tag 6 asks to post notifications). */
typealias LauncherAction = LaunchPickerAction

fun LauncherAction(launcher: ManagedActivityResultLauncher<String, Boolean>, tag: Int) = LaunchPickerAction(c.h_2(launcher), tag)

/** The click that opens a system settings screen (kind 1: this app's notification settings). */
typealias ContextAction = SettingsIntentProvider
