/*
 * Joins the face scan's image analyzer to the scan screen. Extension properties give
 * ImageAnalyzer's fields the names the scan logic uses, and ScreenContentBuilder2 posts each
 * LivenessUiState to the main executor as a LegacyLivenessVideoTask. FrameCompletion releases a
 * frame once its detection completes, and CameraPreviewFactory hands the preview to AndroidView.
 * LivenessSteps fixes how many distinct directions a scan needs.
 */
package app.account

import android.content.Context
import android.view.View
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import app.camera.FrameInfo
import com.google.mlkit.vision.face.Face
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** The analyzer's scan state under the names ScreenContentBuilder reads. */
var ImageAnalyzer.steadyFrames: Int
    get() = frameCount
    set(value) { frameCount = value }
/**
 * Each property reads and writes the analyzer's own field, so a change made through either name
 * shows through the other. candidateDirection is stored in lastProxy, and seen is stored in
 * pendingListeners.
 */
var ImageAnalyzer.candidateFrames: Int
    get() = mask
    set(value) { mask = value }
var ImageAnalyzer.candidateDirection: LivenessDirection?
    get() = lastProxy
    set(value) { lastProxy = value }
val ImageAnalyzer.pending: ScreenContentBuilder2 get() = detectorOptions
@Suppress("UNCHECKED_CAST")
val ImageAnalyzer.seen: MutableSet<LivenessDirection> get() = pendingListeners as MutableSet<LivenessDirection>

/** The head turns a scan must complete: every direction. */
object LivenessSteps {
    // Counted from the enum at run time: LEFT, RIGHT, UP and DOWN make 4.
    fun requiredCount() = LivenessDirection.entries.size
}

/**
 * The analyzer's callback for each scan status: on the main thread, the status is shown and the
 * recording starts, or closes once every turn is done (LegacyLivenessVideoTask).
 */
class ScreenContentBuilder2(
    private val mainExecutor: Executor, private val status: MutableState<Any>, private val ready: AtomicBoolean, private val context: Context,
    private val recording: MutableState<Any>, private val finished: MutableState<Any>, private val error: MutableState<Any>,
    private val videoCapture: MutableState<Any>, private val onResult: Function1<Any, Any>,
) : (LivenessUiState) -> Unit {
    /**
     * invoke returns as soon as the task is posted; the work itself runs later on mainExecutor.
     * The casts only change the declared types, so a state holding the wrong type fails where the
     * task reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: LivenessUiState) = mainExecutor.execute(
        LegacyLivenessVideoTask(
            state, status as MutableState<LivenessUiState>, ready, context, mainExecutor, recording as MutableState<Recording?>,
            finished as MutableState<Boolean>, error as MutableState<String?>, videoCapture as MutableState<VideoCapture<Recorder>?>, { onResult(it) },
        ),
    )
}

/** Once a frame's detection is over, the frame is closed and the analyzer takes the next one (kind 0). */
class FrameCompletion(kind: Int, private val analyzer: ImageAnalyzer, private val frame: G.v0_2) : f4.c_2 {
    override fun onComplete(task: f4.h_2) {
        frame.close()
        analyzer.closed.set(false)
    }
}

/** The factory of the AndroidView that shows the camera's preview: ContextValueProvider (kind 0 the face scan, 1 the photo camera), its value the preview. */
class CameraPreviewFactory(preview: PreviewView, kind: Int) : (Context) -> View {
    private val provider = ContextValueProvider(kind, preview)

    /**
     * A provider result that is not a View throws ClassCastException.
     */
    override fun invoke(context: Context) = provider(context) as View
}
