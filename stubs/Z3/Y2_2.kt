// Stand-in for the shrunk build's name of com.google.android.gms.tasks.Tasks: forException, a task
// that has already failed.
package Z3

object Y2_2 {
    @JvmStatic
    fun d(error: Exception): f4.n_2 = f4.n_2().also { it.complete(null, error) }
}
