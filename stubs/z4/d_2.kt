// Stand-in for the shrunk build's name of ML Kit's face-detector component (not served): the
// detection task for each set of options (a) and the executor a detector runs its detections on (b).
package z4

import java.util.concurrent.Executor

class d_2 {
    @JvmField
    val a = Tasks()

    @JvmField
    val b = Executors()

    class Tasks {
        private val tasks = HashMap<Any, f>()

        /** get: the one detection task of [options]. */
        @Synchronized
        fun m(options: Any): Any = tasks.getOrPut(options) { f() }
    }

    /**
     * Detections run here on the thread that hands in the frame, while ML Kit runs them on its own
     * thread pool unless the options name an executor.
     */
    class Executors {
        /** The detections run on the thread that hands in the frame (the camera's analysis thread). */
        fun a(options: x4.d_2): Executor = Executor { it.run() }
    }
}
