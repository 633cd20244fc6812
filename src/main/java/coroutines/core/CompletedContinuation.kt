package coroutines.core

import kotlin.coroutines.CoroutineContext

/**
 * State of a continuation that has completed, together with its cancel handlers
 * and the cause it was cancelled with, if any.
 */
public data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((Throwable, Any?, CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
