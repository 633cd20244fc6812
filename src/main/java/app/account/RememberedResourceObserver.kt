package app.account

import app.capture.CaptureProvider
import app.concurrent.PendingFuture
import app.imaging.ImageResource
import app.result.ResultHolder
import app.ui.runtime.EffectDisposer
import app.ui.runtime.EffectScope
import app.ui.runtime.StateValue
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref

/**
 * Cleanup for a remembered effect; unusedState is never read.
 */
class RememberedResourceObserver(
    val activeFlag: Ref.BooleanRef,
    unusedState: EffectScope,
    val sessionRef: Ref.ObjectRef<*>,
    val executor: ExecutorService,
    val resultState: StateValue,
    val pendingFuture: PendingFuture
) : EffectDisposer {
    // Releases every held resource once the effect leaves the composition.
    override fun onForgotten() {
        val future = pendingFuture
        activeFlag.element = false
        // Failures from close are wrapped and dropped, so later steps still run.
        try {
            val resource = resultState.getValue() as ImageResource?
            resource?.close()
        } catch (t: Throwable) {
            ResultHolder.failure(t)
        }
        val analyzer = sessionRef.element as ImageAnalyzer?
        if (analyzer != null) {
            analyzer.detector.close()
        }
        try {
            // get() is called only once the future is done, so it never blocks here.
            if (future.delegate.isDone) {
                (future.get() as CaptureProvider).binder.unbindAll()
            }
        } catch (t: Throwable) {
            ResultHolder.failure(t)
        }
        // Last step: it stops the executor and interrupts running tasks.
        executor.shutdownNow()
    }
}
