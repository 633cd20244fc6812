/*
 * Builds the screen that asks for startup permissions. The camera group is always listed, and
 * notifications are added only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission.
 * PermissionsBody gives every PermissionRequestItem card the same request object, denied set and
 * pending permission. The launcher's answer updates those and bumps a counter. That counter and a
 * resume counter key the list, so the cards are rebuilt and read their grant state again after
 * each answer and each return to the screen.
 */
package app.account

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

/** The permission that a group's card asks for. */
val StartupPermissionGroup.permission: String get() = permissions.first()

/**
 * True only when every permission of the group is granted right now. The camera group has one
 * permission, so its card follows CAMERA alone; an empty list would count as granted.
 */
fun AccountUiUtils.isPermissionGranted(context: Context, group: StartupPermissionGroup) =
    group.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

object AccountUiUtils2 {
    /** The label of the button that opens the app's settings. */
    @JvmField val settingsButtonContent = CaptureKeys.lambdaOne
}

/** The startup permissions: a card for each, then on into the app with what was given. */
@Composable
internal fun PermissionsBody(viewModel: AccountViewModel) {
    val context = LocalContext.current
    // Holds the permissions refused on this screen. It only grows, and the set absorbs a
    // permission refused twice.
    val denied = remember { mutableStateOf<Set<String>>(emptySet()) }
    // Holds the permission waiting for an answer. The callback uses it only when it holds a
    // String, so a denial with anything else recorded adds nothing to denied.
    val pending = remember { mutableStateOf<Any?>(null) }
    val answers = remember { mutableIntStateOf(0) }
    // Example: pending holds the camera permission and the user refuses. denied gains it, pending
    // goes back to null and answers goes from 0 to 1, which changes the key below. A grant skips
    // only the first step.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) (pending.value as? String)?.let { denied.value += it }
        pending.value = null
        answers.intValue++
    }
    // Built once per launcher instance, so the cards keep the same request object across
    // recompositions.
    val request = remember(launcher) { c.h_2(launcher) }
    val groups = startupPermissionGroups()
    // Back from Android's settings, the cards read the permissions again: each resume counts (LifecycleStateObserver 0).
    val owner = LocalLifecycleOwner.current
    val resumes = remember { mutableIntStateOf(0) }
    // Keyed on the owner: when the owner changes, the effect is disposed through CleanupAction,
    // its dispose result, before a new observer is registered.
    DisposableEffect(owner) {
        val observer = LifecycleStateObserver(resumes, 0)
        owner.lifecycle.addObserver(observer)
        CleanupAction(1, owner, observer)
    }
    // A change to either counter throws away the list's content and composes it anew. State
    // remembered inside the cards restarts, and each card checks its permission again.
    key(answers.intValue, resumes.intValue) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Text(localize("Allow access"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
                Text(localize("The app works best with these permissions. You can change them later in Android settings."), color = AppTheme.colorPrimaryVariant)
            }
            items(groups.size) { PermissionRequestItem(groups, context, request, denied, pending)(this, it, currentComposer, 0) }
            item {
                // On into the app (ResetStateJob) with what was given; the label is CaptureKeys' second.
                @Suppress("UNCHECKED_CAST")
                val onward = ResetStateJob(viewModel, null) as suspend CoroutineScope.() -> Unit
                // Launched in viewModelScope, so the job keeps running after this screen leaves;
                // every tap starts another one.
                Button({ viewModel.viewModelScope.launch(block = onward) }, Modifier.fillMaxWidth().heightIn(min = 48.dp), shape = AppTheme.Shapes.medium) {
                    CaptureKeys.lambdaTwo.invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
