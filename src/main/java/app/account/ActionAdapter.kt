/*
 * Runs one of several zero-argument actions picked by type, casting target to the class that type
 * expects, so a mismatched pair fails with ClassCastException. Types 0 to 6 clear a message on an
 * AccountViewModel, 7 to 13 call into views and holders, and 14 flushes pending focus updates by
 * walking up the node tree. Any other value invokes a holder's callback only under a condition.
 * Only types 7 and 9 return their own result; the rest return Unit.
 */
package app.account

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession

class ActionAdapter(val target: Any, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            // Types 0 and 2 clear the info message; 1 and 3 to 6 clear the error.
            0 -> (target as AccountViewModel).setInfo(null)
            1 -> (target as AccountViewModel).setError(null)
            2 -> (target as AccountViewModel).setInfo(null)
            3, 4, 5, 6 -> (target as AccountViewModel).setError(null)
            7 -> {
                val view = target as View
                val sdkInt = Build.VERSION.SDK_INT
                // The SDK checks are independent, so API 30 and up runs both calls; below 29 the
                // result is null.
                if (sdkInt >= 30) {
                    H1.c_2.i(view)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = H1.a_2.a(view)
                    if (session != null) {
                        return H1.b_2(session, view)
                    }
                }
                return null
            }
            8 -> {
                val view = target as E1.z_2
                if (!view.isFocused && !view.hasFocus()) {
                    if (view.hasFocus()) {
                        view.findFocus()?.clearFocus()
                        view.clearFocus()
                    }
                } else {
                    view.clearFocus()
                }
            }
            9 -> return (target as E1.z_2).w()
            10 -> {
                val holder = target as N0.b0_2
                holder.b()
                holder.i()
            }
            11 -> (target as N0.b0_2).k()
            12, 13 -> (target as b.s_2).e()
            14 -> {
                val manager = target as j1.g_2
                val activeNode = manager.c.get() as j1.s_2?
                val inactive = j1.r_2.Inactive
                val focusTargetNodes = manager.d
                val focusEventNodes = manager.e
                // Without an active node every pending event node gets Inactive; an active node
                // whose g0 is false notifies no event node, and only the cleanup below runs.
                if (activeNode == null) {
                    focusEventNodes.forEach { it.M(inactive) }
                } else if (activeNode.g0) {
                    if (focusTargetNodes.contains(activeNode)) {
                        activeNode.L0()
                    }
                    val activeState = activeNode.K0()
                    if (!activeNode.T.g0) {
                        A1.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walk up the ancestors; event nodes above the nearest focus target see it as a parent.
                    var node: e1.q_2? = activeNode.T
                    var layoutNode: D1.K_2? = D1.f.v(activeNode)
                    var focusTargetCount = 0
                    // Layout nodes whose y0.f_2.W has neither 0x1400 bit are skipped. Each node
                    // with the 0x400 bit raises the count, so an event node gets activeState while
                    // at most one such node has been seen and ActiveParent after that; removing it
                    // stops a second update.
                    while (layoutNode != null) {
                        if ((layoutNode.y0.f_2.W and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.V
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is j1.e_2 && focusEventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.M(activeState)
                                        } else {
                                            node.M(j1.r_2.ActiveParent)
                                        }
                                        focusEventNodes.remove(node)
                                    }
                                }
                                node = node.X
                            }
                        }
                        layoutNode = layoutNode.u()
                        node = layoutNode?.y0?.e
                    }
                    focusEventNodes.forEach { it.M(inactive) }
                }
                // The sets are emptied only after b runs, so each flush starts with empty sets.
                manager.b.invoke()
                focusTargetNodes.clear()
                focusEventNodes.clear()
                manager.f = false
            }
            else -> {
                val holder = target as j1.j_2
                // Any other type invokes c only when l is null or f_2 reports Inactive.
                if (holder.l == null || holder.f_2.K0() == j1.r_2.Inactive) {
                    holder.c.invoke()
                }
            }
        }
        return Unit
    }
}
