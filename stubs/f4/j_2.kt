// Stand-in for the shrunk build's name of com.google.android.gms.tasks.TaskExecutors: MAIN_THREAD,
// the executor that runs on the main looper.
package f4

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object j_2 {
    @JvmField
    val a: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
