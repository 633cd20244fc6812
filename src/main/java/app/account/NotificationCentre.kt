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
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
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
        // What is unread, with the way to mark it all read (SectionContent 1: SectionContent 0 in a card).
        item { SectionContent(notifications.count { !it.isRead }, viewModel, 1)(this, currentComposer, 0) }
        if (notifications.isEmpty() && !viewModel.isBusy) item { EmptyCard(localize("No notifications yet."), null, R.drawable.bell) }
        items(notifications, key = { it.id }) { notificationItem(it, ActionRunnable(2, viewModel, it)) }
        item { NotificationSettings(1, viewModel, viewModel.moneyInAlertsState, viewModel.moneyOutAlertsState, scope)(null, currentComposer, 0) }
        item { NotificationSettingsItem(rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}, LocalContext.current) }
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
