// Stand-in for the shrunk build's name of com.google.android.gms.tasks.TaskCompletionSource: sets
// the outcome of its task.
package f4

class i {
    private val task = n_2()

    /** trySetException: fails the task with [error]; false when it already had an outcome. */
    fun c(error: Exception): Boolean = task.complete(null, error)
}
