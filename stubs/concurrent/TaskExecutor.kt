// Stand-in for the shrunk build's invented name of CameraX's sequential executor of an encoder's or recorder's tasks.
package concurrent

import java.util.concurrent.Executor

fun interface TaskExecutor : Executor
