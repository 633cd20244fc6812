/*
 * Supplies the body of a disposable Compose effect. On each run with enabled true, it builds a
 * FrontCameraStarter that shares an active flag and a starter reference with the returned
 * RememberedResourceObserver. It then registers that starter as a listener on the object from
 * Z3.j0_2.a(context), to run on executor.
 */
package app.account

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class StartupEffect(
    private val context: Context,
    private val executor: Executor,
    private val enabled: MutableState<Boolean>,
    private val executorService: ExecutorService,
    private val lifecycleOwner: LifecycleOwner,
    private val store: PreviewView,
    private val state: MutableState<Any>,
    private val started: AtomicBoolean,
    private val pending: MutableState<Any>,
    private val ready: MutableState<Any>,
    private val failed: MutableState<Any>,
    private val result: MutableState<Any>,
    private val onComplete: Function1<Any, Any>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // When disabled, no listener, flag or shared reference is created, and NoopRunnable(0) is
        // the disposal result.
        if (!enabled.value) return NoopRunnable(0)

        val grouped = Z3.j0_2.a(context)
        // Starts true, and the same Ref object goes to both the starter and the result, so a
        // change made by one is seen by the other.
        val active = Ref.BooleanRef().apply { element = true }
        // Begins empty and is shared the same way, so a value the starter stores is reachable from
        // the result.
        val starter = Ref.ObjectRef<Any>()

        val runnable = FrontCameraStarter(
            active, scope, grouped, starter, executorService,
            lifecycleOwner, store, executor, state, started,
            context, pending, ready, failed, result, onComplete
        )

        grouped.addListener(runnable, executor)

        return RememberedResourceObserver(active, scope, starter, executorService, pending, grouped)
    }
}
