/*
 * Chooses between the capture screen and the standard front-camera selfie screen. Each gets a
 * reset action and a CaptureCallback that passes the result on and clears a busy flag.
 */
package app.account

import S0.content
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Camera screen content: kind 0 shows the capture screen, any other kind the standard
 * selfie screen on the front camera.
 */
class SelfieScreenContent(
    private val onResult: (Any) -> Unit,
    private val flag: MutableState<Boolean>,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) = p1.content {
        when (kind) {
            0 -> {
                // Remembered without keys, so the reset action keeps the flag from the first
                // composition.
                val reset = remember { ValueResetAction(flag, 3) }
                // Rebuilt when onResult changes; kind 0 casts the result to LivenessCaptureResult
                // and clears the liveness busy flag.
                val onCapture = remember(onResult) { CaptureCallback(onResult, flag, 0) }
                AccountUiUtils.CaptureScreen(reset, onCapture)
            }

            else -> {
                val reset = remember { ValueResetAction(flag, 5) }
                // Kind 2 uses CaptureCallback's fallback branch, which expects a Uri and clears
                // the selfie busy flag.
                val onCapture = remember(onResult) { CaptureCallback(onResult, flag, 2) }
                AccountUiUtils.StandardSelfieScreen(
                    "Standard selfie",
                    CameraSelector.DEFAULT_FRONT_CAMERA,
                    true,
                    "Look directly at the camera and keep your full face inside the circle.",
                    reset,
                    onCapture,
                )
            }
        }
    }
}
