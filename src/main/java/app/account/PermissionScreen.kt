package app.account

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

// The permissions the app asks for when it opens: the camera (identity document, face check) and
// notifications (money in and out, support, security), each a card of PermissionRequestItem.

/** The permission groups the app asks for when it opens; notifications need asking from Android 13. */
fun startupPermissionGroups(): List<StartupPermissionGroup> = listOfNotNull(
    StartupPermissionGroup(
        "camera", "Camera", "Photograph your identity document and take the face check.", R.drawable.ic_camera,
        listOf(Manifest.permission.CAMERA),
    ),
    StartupPermissionGroup(
        "notifications", "Notifications", "Hear about money in and out, replies from support and security alerts.",
        R.drawable.ic_notifications, listOf(Manifest.permission.POST_NOTIFICATIONS),
    ).takeIf { Build.VERSION.SDK_INT >= 33 },
)

typealias PermissionEntry = StartupPermissionGroup

/** The permission that a group's card asks for. */
val StartupPermissionGroup.permission: String get() = permissions.first()

val StartupPermissionGroup.iconRes: Int get() = icon

fun AccountUiUtils.isPermissionGranted(context: Context, group: StartupPermissionGroup) =
    group.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/** A card's request of its permission; [pendingRequest] says which one the answer is for. */
class PermissionClick(
    private val entry: PermissionEntry, private val launcher: c.h_2<String, Boolean>, private val context: Context,
    private val pendingRequest: S0.Y_2, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pendingRequest.value = entry.permission
        LaunchPickerAction(launcher, if (entry.permission == Manifest.permission.CAMERA) 1 else 6).invoke()
    }
}

typealias OpenSettingsClick = OpenSettingsAction

object AccountUiUtils2 {
    private val settingsButton: @Composable RowScope.() -> Unit = { Text(localize("Open app settings")) }

    /** The label of the button that opens the app's settings. */
    @JvmField val settingsButtonContent = settingsButton as ComposableLambda
}

/** The startup permissions: a card for each, then on into the app with what was given. */
@Composable
internal fun PermissionsBody(viewModel: AccountViewModel) {
    val context = LocalContext.current
    val denied = remember { mutableStateOf<Set<String>>(emptySet()) }
    val pending = remember { mutableStateOf<Any?>(null) }
    val answers = remember { mutableIntStateOf(0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) (pending.value as? String)?.let { denied.value += it }
        pending.value = null
        answers.intValue++
    }
    val request = remember(launcher) { c.h_2(launcher) }
    val groups = startupPermissionGroups()
    key(answers.intValue) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Text(localize("Allow access"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
                Text(localize("The app works best with these permissions. You can change them later in Android settings."), color = AppTheme.colorPrimaryVariant)
            }
            items(groups.size) { PermissionRequestItem(groups, context, request, denied, pending)(this, it, currentComposer, 0) }
            item {
                val allGranted = groups.all { AccountUiUtils.isPermissionGranted(context, it) }
                PrimaryButton(localize(if (allGranted) "Continue" else "Continue with limited access"), { viewModel.resetScreenStack(Screen.Home) }, Modifier.fillMaxWidth())
            }
        }
    }
}
