// Stand-in for the shrunk build's name of androidx.activity.FullyDrawnReporter's constructor.
package b

import androidx.activity.FullyDrawnReporter
import java.util.concurrent.Executor

fun k_2(executor: Executor, reportFullyDrawn: () -> Any?) = FullyDrawnReporter(executor) { reportFullyDrawn() }
