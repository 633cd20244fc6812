// Stand-in for the shrunk build's name of the Play services tasks library's Task implementation:
// holds the outcome once it is set, and runs the queued listeners then.
package f4

import com.google.android.gms.tasks.RuntimeExecutionException

class n_2 : h_2() {
    /** The listeners waiting for the outcome. */
    @JvmField
    val b = Listeners()

    private var done = false
    private var value: Any? = null
    private var error: Exception? = null

    @Synchronized
    override fun i(): Boolean = done && error == null

    @Synchronized
    override fun g(): Any? {
        check(done) { "Task is not yet complete" }
        error?.let { throw RuntimeExecutionException(it) }
        return value
    }

    /** addOnSuccessListener: [listener] gets the value once the task succeeds. */
    fun c(executor: java.util.concurrent.Executor, listener: e_2): n_2 {
        // Adding never flushes: a listener added after the outcome waits for o(), where Play
        // services runs it at once.
        b.r(l_2(executor, object : c_2 {
            override fun onComplete(task: h_2) {
                if (task.i()) listener.c(task.g())
            }
        }))
        return this
    }

    /** addOnFailureListener: [listener] gets the error once the task fails. */
    fun b(executor: java.util.concurrent.Executor, listener: d_2): n_2 {
        b.r(l_2(executor, object : c_2 {
            override fun onComplete(task: h_2) {
                synchronized(this@n_2) { error }?.let(listener::j)
            }
        }))
        return this
    }

    /** Runs the queued listeners when the outcome is set. */
    fun o() {
        if (synchronized(this) { done }) b.run(this)
    }

    /** Sets the outcome unless it is already set; false then. */
    internal fun complete(value: Any?, error: Exception?): Boolean {
        synchronized(this) {
            if (done) return false
            done = true
            this.value = value
            this.error = error
        }
        o()
        return true
    }

    /** The queue of listeners; each runs once. */
    class Listeners {
        private val queue = ArrayDeque<l_2>()

        fun r(listener: l_2) {
            synchronized(this) { queue.addLast(listener) }
        }

        internal fun run(task: h_2) {
            while (true) {
                val listener = synchronized(this) { queue.removeFirstOrNull() } ?: return
                listener.run(task)
            }
        }
    }
}
