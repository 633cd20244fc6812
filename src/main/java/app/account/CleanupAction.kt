/*
 * A() runs a one-off cleanup chosen by kind, casting target and payload to the types that kind
 * expects. A mismatched pair throws ClassCastException. The kinds cover unbinding camera use
 * cases, removing a lifecycle observer, detaching view listeners once a shared count reaches zero,
 * unregistering component callbacks, cancelling an active press, and removing or adding collection
 * entries. Any kind above 9 falls through to the last branch.
 */
package app.account

import android.content.Context
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.concurrent.PendingFuture

class CleanupAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : S0.E_2 {

    /**
     * Builds kind 0, with the flag as target and the future as payload.
     */
    constructor(flag: kotlin.jvm.internal.Ref.BooleanRef, scope: DisposableEffectScope, future: PendingFuture) : this(0, flag, future)

    override fun a() {
        when (kind) {
            0 -> {
                val future = payload as PendingFuture
                (target as kotlin.jvm.internal.Ref.BooleanRef).element = false
                // unbindAll is tried only once the delegate reports done, and runCatching discards
                // any failure.
                runCatching {
                    if (future.delegate.isDone()) {
                        (future.get() as ProcessCameraProvider).unbindAll()
                    }
                }
            }
            1 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleStateObserver)
            2 -> {
                val holder = target as B0.i0_2
                // Only the last user detaches the listeners from the view
                if (--holder.t == 0) {
                    val view = payload as View
                    s2.A_2.h(view, null)
                    s2.H_2.k(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
            // Both callback kinds unregister from the application context, so the matching
            // registration has to use that same context.
            3 -> (target as Context).applicationContext.unregisterComponentCallbacks(payload as E1.X_2)
            4 -> (target as Context).applicationContext.unregisterComponentCallbacks(payload as E1.Y_2)
            5 -> (target as F0.Z_2).c.add(payload)
            6 -> {
                val state = target as MutableState<Any?>
                // Only an active press is cancelled, with a Cancel built from that press. The
                // state is then cleared, so a repeated call emits nothing.
                val value = state.value as PressInteraction.Press?
                if (value != null) {
                    val interaction = PressInteraction.Cancel(value)
                    (payload as MutableInteractionSource?)?.tryEmit(interaction)
                    state.value = null
                }
            }
            7 -> (target as u0.G_2).a.j(payload as u0.D_2)
            8 -> (target as u0.h0_2).j.remove(payload as u0.h0_2)
            9 -> {
                val owner = target as u0.h0_2
                val value = (payload as u0.c0_2).b.value as u0.b0_2?
                if (value != null) {
                    owner.i.remove(value.T)
                }
            }
            else -> (target as u0.h0_2).i.remove(payload as u0.e0_2)
        }
    }
}
