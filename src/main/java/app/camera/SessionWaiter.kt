package app.camera

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SessionWaiter(env: AppEnvironment, id: String) : AutoCloseable {
    private val scope: CoroutineScope
    private val pendingSignals = CopyOnWriteArrayList<CompletableDeferred<Unit>>()


    init {
        val dispatcher = env.io.dispatcher
        val handler = CoroutineExceptionHandler(env.exceptionHandler)
        val context = dispatcher + handler
        this.scope = CoroutineScope(context)
        // Setup starts during construction, so it may run before the constructor returns.
        scope.launch { SessionSetup(env, id, this@SessionWaiter).run() }
    }

    /** Returns true if the signal completed before the timeout elapsed. */
    suspend fun waitWithTimeout(timeoutMillis: Long): Boolean {
        val signal = CompletableDeferred<Unit>()
        pendingSignals.add(signal)
        val result = try {
            withTimeoutOrNull(timeoutMillis) { WaitForSignal(signal).invoke() }
        } finally {
            pendingSignals.remove(signal)
        }
        // withTimeoutOrNull yields null only on timeout, because the block returns Unit.
        return result != null
    }
    override fun close() {
        // Cancels the setup and anything else launched in this scope.
        scope.cancel()
    }
}
