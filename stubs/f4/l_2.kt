// Stand-in for the shrunk build's name of the Play services tasks listener entry: once a task
// completes, it runs on its executor, either the continuation behind continueWith (completing the
// result task with what it gives or throws) or an OnCompleteListener.
package f4

import java.util.concurrent.Executor

class l_2 private constructor(private val executor: Executor, private val action: (h_2) -> Unit) {
    constructor(executor: Executor, continuation: a_2, result: n_2) : this(executor, { task ->
        try {
            result.complete(continuation.i(task), null)
        } catch (e: Exception) {
            // A RuntimeExecutionException is kept as it is, where Play services tasks fail the
            // result with its cause.
            result.complete(null, e)
        }
    })

    /** addOnCompleteListener's entry: [listener] hears of the completed task. */
    constructor(executor: Executor, listener: c_2) : this(executor, listener::onComplete)

    internal fun run(task: h_2) {
        executor.execute { action(task) }
    }
}
