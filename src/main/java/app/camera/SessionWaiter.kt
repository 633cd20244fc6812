package app.camera

import app.threading.ThreadConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SessionWaiter(env: AppEnvironment, id: String) : AutoCloseable {
    private val scope: CoroutineScope
    private val pendingChannels = CopyOnWriteArrayList<CompletableDeferred<Unit>>()


    init {
        // Construction throws ClassCastException if env.io is not a ThreadConfig.
        val dispatcher = (env.io as ThreadConfig).dispatcher
        val handler = coroutines.core.B0_2(env.exceptionHandler as c5.g0_2)
        val context = dispatcher + handler
        this.scope = CoroutineScope(context)
        // Setup starts during construction, so it may run before the constructor returns.
        scope.launch { SessionSetup(env, id, this@SessionWaiter).run() }
    }

    /** Returns true if the signal completed before the timeout elapsed. */
    suspend fun waitWithTimeout(timeoutMillis: Long): Boolean {
        val signal = CompletableDeferred<Unit>()
        pendingChannels.add(signal)
        val result = try {
            withTimeoutOrNull(timeoutMillis) { WaitForSignal(signal).invoke() }
        } finally {
            pendingChannels.remove(signal)
        }
        // withTimeoutOrNull yields null only on timeout, because the block returns Unit.
        return result != null
    }
    override fun close() {
        // Cancels the setup and anything else launched in this scope.
        scope.cancel()
    }
}
