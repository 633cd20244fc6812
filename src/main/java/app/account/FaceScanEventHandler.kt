package app.account

import android.content.Context
import androidx.camera.video.VideoRecordEvent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class FaceScanEventHandler(
    private val file: File,
    private val recordingActive: AtomicBoolean,
    private val context: Context,
    private val onResult: (LivenessCaptureResult) -> Unit,
    private val videoState: MutableState<Any?>,
    private val savingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val settings: MutableState<LivenessUiState>,
) : Consumer<VideoRecordEvent> {
    override fun accept(event: VideoRecordEvent) {
        // Only the final event matters. Start, status and pause events are ignored.
        if (event !is VideoRecordEvent.Finalize) return
        // Cleared on every finalize, whether saving succeeded or not.
        videoState.value = null
        if (event.error != VideoRecordEvent.Finalize.ERROR_NONE) {
            file.delete()
            savingState.value = false
            errorMessage.value = "The face scan video could not be saved. Please try again."
            return
        }
        // A recording that finished after saving stopped or recording was deactivated is discarded
        // and produces no result.
        if (!AccountUiUtils.isSaving(savingState) || !recordingActive.get()) {
            file.delete()
            return
        }
        // The authority must match a FileProvider declared for this package.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
        onResult(
            LivenessCaptureResult(
                uri = uri,
                durationMs = event.recordingStats.recordedDurationNanos / 1_000_000L,
                directions = settings.value.completed,
                capturedAtMs = System.currentTimeMillis(),
            )
        )
    }
}
