// Stand-ins for the shrunk build's invented names of Compose material3's anchored-drag internals
// (the drag state, its anchors, target and scope, and the actions run with the latest of them),
// which it merged into camera.requests: plain types with just the members the merged code uses.
package camera.requests

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The positions that a drag can settle at, by their values. */
class Anchors(val positions: Map<Any?, Float>)

/** The scope a drag moves the state in. */
class DragScope

/** A value a drag settles at. */
interface DragTarget

/** A drag's state: its anchors and the value it moves towards, read as snapshot state. */
class DragState(val dragScope: DragScope) {
    var anchors by mutableStateOf(Anchors(emptyMap()))
    var target: Any? by mutableStateOf(null)
        private set

    fun setDragTarget(value: Any?) {
        target = value
    }
}

/** What a drag does with the latest anchors and target. */
interface DragAction {
    suspend fun perform(scope: DragScope, anchors: Anchors, target: Any?)
}

/** The inputs a drag's action restarts on: the state's anchors and target (kind 0 for a new set of anchors, 1 for a new target). */
class StateInputs(val state: DragState, val kind: Int) : () -> Pair<Anchors, Any?> {
    override fun invoke() = Pair(state.anchors, state.target)
}

/** The action run with the latest anchors: the session's handler takes them in the drag's scope. */
class AnchorsAction(private val handler: SessionStateLambda, private val state: DragState) {
    suspend fun invoke(input: Pair<*, *>): Any = handler.invoke(state.dragScope, input.first as Anchors)
}
