/*
 * Publishes one liveness state to Compose state and uses it to start and stop a single CameraX
 * recording. The recording, finished flag, error text and recorder live in shared holders, and
 * recording events go to FaceScanEventHandler.
 */
package app.account

import android.content.Context
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Publishes the latest liveness state, starts recording into the cache once the state is ready,
 * and closes the recording after every liveness step has been completed.
 */
internal class LegacyLivenessVideoTask(
    private val recorderState: LivenessUiState,
    private val stateHolder: MutableState<LivenessUiState>,
    private val ready: AtomicBoolean,
    private val context: Context,
    private val executor: Executor,
    private val recordingHolder: MutableState<Recording?>,
    private val finishedHolder: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val recordingsHolder: MutableState<VideoCapture<Recorder>?>,
    private val onFinished: (LivenessCaptureResult) -> Unit,
) : Runnable {
    override fun run() {
        val m = recorderState
        stateHolder.value = m
        // Starts only when there is no recording yet, not finished, no error, the ready flag is
        // set and the face is centered; with no recorder bound, nothing starts.
        if (m.centerReady && recordingHolder.value == null && !finishedHolder.value && errorMessage.value == null && ready.get()) {
            recordingsHolder.value?.let { recorder ->
                val file = File(File(context.cacheDir, "kyc-liveness").apply { mkdirs() }, "liveness-${System.currentTimeMillis()}.mp4")
                val active = recorder.output.prepareRecording(context, FileOutputOptions.Builder(file).build()).start(
                    executor,
                    FaceScanEventHandler(file, ready, context, onFinished, recordingHolder, finishedHolder, errorMessage, stateHolder),
                )
                recordingHolder.value = active
            }
        }
        // Finished is set before close, so later runs neither close again nor start a new
        // recording.
        if (m.completed.size == LivenessSteps.requiredCount() && !finishedHolder.value && recordingHolder.value != null) {
            finishedHolder.value = true
            recordingHolder.value?.close()
        }
    }
}
