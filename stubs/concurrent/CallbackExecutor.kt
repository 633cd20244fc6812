// Stand-in for the shrunk build's invented name of CameraX's executor of a processor's GL work.
package concurrent

import java.util.concurrent.Executor

fun interface CallbackExecutor : Executor
