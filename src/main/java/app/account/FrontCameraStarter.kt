/*
 * When run with permission granted, waits for the camera provider and binds three use cases to the
 * front camera: a preview on the given view, an HD-or-SD video recorder, and a frame analyzer
 * whose callback updates the passed Compose states. The VideoCapture is published through
 * resultState and the analyzer through cameraHolder, so callers can record and reach the analyzer
 * afterwards. Any failure along the way ends as a message in errorMessageState instead of an
 * exception.
 */
package app.account

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class FrontCameraStarter(private val permissionState: Ref.BooleanRef, composeState: Any?, private val cameraProviderFuture: Future<ProcessCameraProvider>, private val cameraHolder: Ref.ObjectRef<Any>, private val backgroundExecutor: ExecutorService, private val lifecycleOwner: LifecycleOwner, private val previewView: PreviewView, private val mainExecutor: Executor, private val recordingState: MutableState<Any>, private val startedFlag: AtomicBoolean, private val appContext: Context, private val errorState: MutableState<Any>, private val statusState: MutableState<Any>, private val errorMessageState: MutableState<Any>, private val resultState: MutableState<Any>, private val stateFlowHolder: Function1<Any, Any>) : Runnable {
    override fun run() {
        // With permission false nothing happens, not even an error message.
        if (permissionState.element) {
            // Binds preview, frame analysis and video capture to the front camera.
            val result = runCatching {
                // get() blocks this thread until the provider is ready; a failed future throws
                // here and is caught by runCatching.
                val provider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.getSurfaceProvider())
                // HD is tried first, then SD; if neither is supported the fallback takes the
                // nearest quality below HD, or above it if none is lower.
                val recorder = Recorder.Builder().setQualitySelector(QualitySelector.fromOrderedList(listOf(Quality.HD, Quality.SD), FallbackStrategy.lowerQualityOrHigherThan(Quality.HD))).build()
                val videoCapture = VideoCapture.withOutput(recorder)
                // Only the newest frame is kept, so a slow analyzer drops frames instead of
                // queueing them.
                val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                val analyzer = ImageAnalyzer(ScreenContentBuilder2(mainExecutor, recordingState, startedFlag, appContext, errorState, statusState, errorMessageState, resultState, stateFlowHolder))
                cameraHolder.element = analyzer
                imageAnalysis.setAnalyzer(backgroundExecutor, analyzer)
                // Unbinding first drops use cases bound by an earlier run before these three are
                // bound.
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageAnalysis, videoCapture)
                resultState.value = videoCapture
            }
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                val message = throwable.message
                // A throwable without a message gets a fixed fallback text.
                errorMessageState.value = if (message == null) "Front camera could not be started." else message
            }
        }
    }
}
