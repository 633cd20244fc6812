/*
 * Tears down camera capture state through dispose: it clears the shared active flag, closes any
 * Recording held in resultState and the detector of any ImageAnalyzer held in sessionRef, unbinds
 * the camera provider, then stops the executor with shutdownNow. Failures from closing the
 * recording or from unbinding go to ResultHolder.failure instead of propagating, so the later
 * steps still run.
 */
package app.account

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recording
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.concurrent.PendingFuture
import results.ResultHolder
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref

class RememberedResourceObserver(
    val activeFlag: Ref.BooleanRef,
    unusedState: DisposableEffectScope,
    val sessionRef: Ref.ObjectRef<*>,
    val executor: ExecutorService,
    val resultState: State<Any?>,
    val pendingFuture: PendingFuture
) : DisposableEffectResult {
    // Releases every held resource once the effect leaves the composition.
    override fun dispose() {
        val future = pendingFuture
        activeFlag.element = false
        try {
            val resource = resultState.value as Recording?
            resource?.close()
        } catch (t: Throwable) {
            ResultHolder.failure(t)
        }
        val analyzer = sessionRef.element as ImageAnalyzer?
        if (analyzer != null) {
            analyzer.detector.close()
        }
        try {
            // get() is called only after the delegate reports done; if the provider future has not
            // finished yet, unbindAll is skipped.
            if (future.delegate.isDone) {
                (future.get() as ProcessCameraProvider).unbindAll()
            }
        } catch (t: Throwable) {
            ResultHolder.failure(t)
        }
        executor.shutdownNow()
    }
}
