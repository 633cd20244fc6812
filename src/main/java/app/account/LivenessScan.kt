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

// The live face scan's pieces under the names that its files call them.
typealias FaceScanAnalyzer = ImageAnalyzer
typealias FrameAnalyzer = ImageAnalyzer
typealias AnalysisCallback = ScreenContentBuilder2
typealias LivenessRecordingListener = FaceScanEventHandler

/** The analyzer's scan state under the names ScreenContentBuilder reads. */
var ImageAnalyzer.steadyFrames: Int
    get() = frameCount
    set(value) { frameCount = value }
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
    fun requiredCount() = LivenessDirection.entries.size
}

fun MutableState<Boolean>.isSet() = value

/**
 * The analyzer's callback for each scan status: on the main thread, the status is shown and the
 * recording starts, or closes once every turn is done (LegacyLivenessVideoTask).
 */
class ScreenContentBuilder2(
    private val mainExecutor: Executor, private val status: MutableState<Any>, private val ready: AtomicBoolean, private val context: Context,
    private val recording: MutableState<Any>, private val finished: MutableState<Any>, private val error: MutableState<Any>,
    private val videoCapture: MutableState<Any>, private val onResult: Function1<Any, Any>,
) : (LivenessUiState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: LivenessUiState) = mainExecutor.execute(
        LegacyLivenessVideoTask(
            state, status as MutableState<LivenessUiState>, ready, context, mainExecutor, recording as MutableState<Recording?>,
            finished as MutableState<Boolean>, error as MutableState<String?>, videoCapture as MutableState<VideoCapture<Recorder>?>, { onResult(it) },
        ),
    )
}

/**
 * What the analyzer does with the faces found in a frame: ScreenContentBuilder's kind 1 (the same
 * constructor), whose file can't be compiled until the other screens it draws are. Until then its
 * rules run here: one face, centred and of a fair size; four steady frames start the movement;
 * each direction counts once held for three frames in a row.
 */
class FrameResultCallback(private val analyzer: ImageAnalyzer, private val frame: FrameInfo, private val rotation: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val faces = result as List<Face>
        val scan = analyzer
        val face = faces.singleOrNull()
        val turned = rotation % 180 != 0
        val width = (if (turned) frame.height else frame.width).toFloat()
        val height = (if (turned) frame.width else frame.height).toFloat()
        val message = when {
            face == null -> {
                scan.steadyFrames = 0
                if (faces.isEmpty()) "Position your face inside the circle" else "Only one face should be visible"
            }
            face.boundingBox.exactCenterX() / width !in 0.30f..0.70f || face.boundingBox.exactCenterY() / height !in 0.26f..0.74f ||
                face.boundingBox.width() / width !in 0.24f..0.72f -> {
                scan.steadyFrames = 0
                "Centre your face and adjust the distance"
            }
            !scan.processing -> {
                val steady = Math.abs(face.headEulerAngleY) < 8f && Math.abs(face.headEulerAngleX) < 8f
                scan.steadyFrames = if (steady) scan.steadyFrames + 1 else 0
                if (scan.steadyFrames >= 4) scan.processing = true
                if (scan.processing) "Slowly move your head" else "Look straight at the camera"
            }
            else -> {
                val direction = when {
                    face.headEulerAngleY >= 14f -> LivenessDirection.RIGHT
                    face.headEulerAngleY <= -14f -> LivenessDirection.LEFT
                    face.headEulerAngleX >= 11f -> LivenessDirection.UP
                    face.headEulerAngleX <= -11f -> LivenessDirection.DOWN
                    else -> null
                }
                if (direction == null || direction in scan.seen) {
                    scan.candidateDirection = null
                    scan.candidateFrames = 0
                } else if (scan.candidateDirection == direction) {
                    if (++scan.candidateFrames >= 3) {
                        scan.seen.add(direction)
                        scan.candidateDirection = null
                        scan.candidateFrames = 0
                    }
                } else {
                    scan.candidateDirection = direction
                    scan.candidateFrames = 1
                }
                if (scan.seen.size == 4) "Scan complete" else "Slowly move your head"
            }
        }
        scan.pending(FaceScanStatus(scan.processing, scan.seen.toSet(), message))
    }
}

/** Hands a detection task's result on to [callback] (the face scan's kind 1 of the merged adapter). */
class ListenerAdapter(private val callback: (Any?) -> Unit, kind: Int) : f4.e_2 {
    override fun c(result: Any?) = callback(result)
}

/** Once a frame's detection is over, the frame is closed and the analyzer takes the next one (kind 0). */
class FrameCompletion(kind: Int, private val analyzer: ImageAnalyzer, private val frame: G.v0_2) : f4.c_2 {
    override fun onComplete(task: f4.h_2) {
        frame.close()
        analyzer.closed.set(false)
    }
}

/** The factory of the AndroidView that shows the camera's preview (kind 0). */
class CameraPreviewFactory(private val preview: PreviewView, kind: Int) : (Context) -> View {
    override fun invoke(context: Context) = preview
}
