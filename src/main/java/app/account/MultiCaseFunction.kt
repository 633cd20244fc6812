/*
 * Groups unrelated one-argument functions behind one type, and the constructor's kind picks the
 * branch. Each branch casts its argument, so a value of the wrong type throws ClassCastException.
 */
package app.account

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher

/** Several small lambdas sharing one class; [kind] selects which one runs. */
class MultiCaseFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns the first character as a string, or an empty string for empty input.
            0 -> (p1 as String).take(1)
            1 -> -(p1 as Int)
            2 -> -(p1 as Int)
            3 -> (p1 as LoanItem).detailId
            4 -> if (p1 is Array<*>) {
                // Nested arrays are rendered recursively.
                val transform = MultiCaseFunction(4)
                // Elements are joined with commas inside brackets, so nested arrays print like [1,
                // [2, 3]]; other values use toString.
                p1.joinToString(prefix = "[", postfix = "]") { transform(it) as CharSequence }
            } else {
                p1.toString()
            }

            5 -> {
                p1 as List<*>
                Unit
            }

            6 -> (p1 as G.F0_2).i_2
            // Yields a value from 65536 up to Int.MAX_VALUE inclusive, since 2147418111 + 65536 =
            // 2147483647.
            7 -> Random.nextInt(2147418112) + 65536
            8 -> p1 == null
            9 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope?
                Unit
            }

            10 -> p1 as Z2.h_2?
            11 -> {
                p1 as Void?
                ProcessCameraProvider.Companion
            }

            // Returns null when the context is not a CoroutineDispatcher.
            12 -> (p1 as CoroutineContext?) as? CoroutineDispatcher
            13 -> {
                p1 as z.I_2
                true
            }

            14 -> {
                // Logs only when the Y3.Z1_2.e check passes; the throwable itself is not read.
                p1 as Throwable?
                if (Y3.Z1_2.e("CXCP", 3)) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed")
                }
                Unit
            }

            15 -> {
                p1 as Throwable?
                if (Y3.Z1_2.e("CXCP", 3)) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed")
                }
                Unit
            }

            else -> {
                p1 as z.m0_2
                Unit
            }
        }
    }
}
