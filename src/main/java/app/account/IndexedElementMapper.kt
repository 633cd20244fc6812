/*
 * Dispatches on kind between index-based element mapping and a few setup or teardown steps. Most
 * kinds read an Int index, fetch that element of source and pass it to function. Kind 22 attaches
 * a view listener once and counts its users, and kinds 25 and 26 register component callbacks.
 * Kind 28 and the default branch release what was held. Several kinds return a CleanupAction that
 * is given the objects involved.
 */
package app.account

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import app.camera.ValueMapper
import app.common.CaseFunction
import android.content.Context
import android.view.View
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Runs one of several one-argument functions, chosen by [kind].
 */
class IndexedElementMapper(
    val kind: Int,
    val function: Any,
    val source: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 7, 8, 9, 10, 11, 12, 13, 15, 16, 18 -> {
                // A non-Number value, an index outside the list or a source that is not a List
                // throws.
                val index = (value as Number).toInt()
                val element = (source as List<*>)[index]
                return (function as ValueMapper).invoke(element)
            }

            4, 5, 6, 19, 20 -> {
                val index = (value as Number).toInt()
                // These kinds need source to be an ArrayList itself; any other List type fails the
                // cast.
                val element = (source as ArrayList<*>)[index]
                return (function as ValueMapper).invoke(element)
            }

            14, 17 -> {
                val index = (value as Number).toInt()
                val element = (source as List<*>)[index]
                // The reducer receives the index as well as the element.
                return (function as ReducerFunction).invoke(index, element)
            }

            21 -> {
                val index = (value as Number).toInt()
                val element = (source as List<*>)[index]
                return (function as MultiCaseFunction).invoke(element)
            }

            22 -> {
                val holder = function as B0.i0_2
                val view = source as View
                // The listener is attached only for the first accessor.
                if (holder.t == 0) {
                    val listener = holder.u
                    s2.A_2.h(view, listener)
                    // Insets are requested at once only for a view that is already attached.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    s2.H_2.k(view, listener)
                }
                // The counter rises on every call, including the first, so later calls skip the
                // setup above.
                holder.t++
                return CleanupAction(2, holder, view)
            }

            23 -> {
                val index = (value as Number).toInt()
                val line = (function as E0.u_2).c(index)
                val spans = line.U as List<*>
                val list2 = ArrayList<Any?>(spans.size)
                var itemIndex = line.T
                // Example: spans of 2 and 1 with line.T of 5 give the pairs (5, a(0, 2)) and (6,
                // a(2, 1)), since start advances by each span.
                var start = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as GridItemSpan).a.toInt()
                    val constraints = a2.a_2((source as E0.l_2).a(start, span))
                    list2.add(Pair(itemIndex, constraints))
                    itemIndex++
                    start += span
                }
                return list2
            }

            24 -> {
                val index = (value as Number).toInt()
                val layout = function as E0.l_2
                val span = layout.e.g(index)
                // Item constraints always start at offset 0 and cover the span reported for this
                // index.
                val constraints = layout.a(0, span)
                val provider = source as E0.k_2
                return provider.a(index, 0, span, provider.c, constraints)
            }

            25 -> {
                val context = function as Context
                val applicationContext = context.getApplicationContext()
                val callbacks = source as E1.X_2
                // The callbacks go on the application context, not the passed one; the returned
                // action keeps the original context and the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return CleanupAction(3, context, callbacks)
            }

            26 -> {
                val context2 = function as Context
                val applicationContext2 = context2.getApplicationContext()
                val callbacks2 = source as E1.Y_2
                applicationContext2.registerComponentCallbacks(callbacks2)
                return CleanupAction(4, context2, callbacks2)
            }

            27 -> {
                val callback = CaseFunction(source as E1.b0_2, 5)
                return E1.I0_2(function as PlatformTextInputMethodRequest, callback)
            }

            28 -> {
                val owner = function as E1.I0_2
                // Under owner.c, e is set and every still-live entry with a pending value has it
                // passed to a and then cleared, so nothing is handed over twice. Dead references
                // are skipped, and then g is called on d.
                synchronized(owner.c) {
                    owner.e = true
                    val references = owner.d
                    val items = references.T
                    val count = references.V
                    for (i in 0 until count) {
                        val entry = (items[i] as WeakReference<Any?>).get() as T1.l_2?
                        if (entry != null) {
                            val pending = entry.b
                            if (pending != null) {
                                entry.a(pending)
                                entry.b = null
                            }
                        }
                    }
                    owner.d.g()
                }
                val reference = (source as E1.b0_2).U
                // Outside the lock, the held reference is cleared and input is stopped.
                reference.b.set(null)
                reference.a.stopInput()
                return Unit
            }

            else -> {
                // Every kind not listed above lands here and removes the entry while holding
                // registry.X.
                val registry = function as E1.g0_2
                val entry = source as E1.i0_2
                synchronized(registry.X) {
                    registry.Z.remove(entry)
                }
                return Unit
            }
        }
    }
}
