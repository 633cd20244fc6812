// Stand-in for the shrunk build's name of the Play services cloud messaging executor that runs
// each task at once on the calling thread.
package F3

import java.util.concurrent.Executor

object i {
    @JvmField
    val V = Executor { it.run() }
}
