// Stand-in for the shrunk build's name of the Play services tasks listener behind continueWith:
// once a task completes, runs the continuation on the executor and completes the result task with
// what it gives or throws.
package f4

import java.util.concurrent.Executor

class l_2(private val executor: Executor, private val continuation: a_2, private val result: n_2) {
    internal fun run(task: h_2) {
        executor.execute {
            try {
                result.complete(continuation.i(task), null)
            } catch (e: Exception) {
                result.complete(null, e)
            }
        }
    }
}
