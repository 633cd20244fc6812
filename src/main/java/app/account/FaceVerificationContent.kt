/*
 * Draws a full-screen black face-verification screen in three layers: a header with a close button
 * and title, a centre that shows either a circular camera preview with a liveness overlay or a
 * camera-access prompt, and a bottom column of status text. Everything shown is read from the
 * State holders passed in, so the screen recomposes when faceState, isCameraVisible or
 * errorMessage change. The only actions it starts are onCloseRequest and the camera request built
 * from cameraLauncher.
 */
package app.account

import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Takes State holders rather than plain values, so reading .value inside invoke subscribes this
 * composition to later changes.
 */
class FaceVerificationContent(
    private val onCloseRequest: () -> Unit,
    private val cameraLauncher: c.h_2<String, Boolean>,
    private val isCameraVisible: State<Boolean>,
    private val lifecycleOwner: PreviewView,
    private val faceState: State<LivenessUiState>,
    private val errorMessage: State<String?>
) {
    @Composable
    operator fun invoke() {
        // Box stacks its children, so the header, centre and bottom column overlap, and each one
        // uses align to find its own place.
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            Column(Modifier.fillMaxWidth().statusBarsPadding().padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The same onCloseRequest is also handed to the camera prompt and the retry
                    // button, so every exit from this screen goes through one callback.
                    IconButton(
                        onClick = onCloseRequest,
                        colors = IconButtonDefaults.iconButtonColors(containerColor = Color.White.copy(alpha = 0.09f))
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(
                        MessageLocalizer.localize("Face verification"),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            // The preview and overlay are composed only while the camera is visible; otherwise the
            // prompt takes their place.
            if (isCameraVisible.value) {
                // Circular camera preview with the liveness overlay drawn on top of it
                Box(
                    Modifier.align(Alignment.Center)
                        .padding(horizontal = 30.dp)
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(Color.Black, RectangleShape)
                        .border(1.dp, Color.White.copy(alpha = 0.18f), CircleShape)
                ) {
                    // remember keeps one factory object across recompositions and builds a new one
                    // only when a different lifecycleOwner instance is passed.
                    val previewFactory = remember(lifecycleOwner) { CameraPreviewFactory(lifecycleOwner, 0) }
                    AndroidView(factory = previewFactory, modifier = Modifier.fillMaxSize())
                }
                // The overlay is a sibling of the clipped preview box, not a child, so the circle
                // clip does not cut it. With 22dp of side padding instead of 30dp, it is 16dp
                // wider, and because of the 1:1 aspect ratio also 16dp taller, than the preview.
                AccountUiUtils.LivenessOverlay(
                    faceState.value,
                    Modifier.align(Alignment.Center).padding(horizontal = 22.dp).aspectRatio(1f)
                )
            } else {
                // Keyed on cameraLauncher, so the prompt keeps the same action object until the
                // launcher itself changes.
                val requestCamera = remember(cameraLauncher) { LaunchPickerAction(cameraLauncher, 1) }
                AccountUiUtils.CameraAccessPrompt(onCloseRequest, requestCamera)
            }
            Column(
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 24.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    MessageLocalizer.localize(faceState.value.message),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    MessageLocalizer.localize("Move your head slowly until all four sides are filled."),
                    color = Color.White.copy(alpha = 0.68f),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The count is built in code and not localized; for example, two completed sides
                // shows "2 / 4".
                Text(
                    "${faceState.value.completed.size} / 4",
                    color = Color.White.copy(alpha = 0.64f),
                    style = MaterialTheme.typography.bodySmall
                )
                // The error line is localized and appears only while errorMessage holds a non-null
                // value.
                errorMessage.value?.let {
                    Text(
                        MessageLocalizer.localize(it),
                        color = Color(0xFFFFB4B4),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Shown under the same condition as the error text; the button only calls
                // onCloseRequest, so trying again means leaving and reopening this screen.
                if (errorMessage.value != null) {
                    AccountUiUtils.ActionButton("Close and try again", onCloseRequest, Modifier.fillMaxWidth(), 2131230882)
                }
            }
        }
    }
}
