/*
 * Splits a pair into anchors and a target, then passes both, with the state's drag scope, to the
 * held DragAction.
 */
package camera.requests

class SessionConfigLambda(
    private val action: DragAction,
    private val state: DragState
) {
    private var input: Any? = null

    /**
     * The pair is stored on a fresh copy because invokeSuspend reads it from that field.
     */
    suspend fun invoke(input: Pair<*, *>): Any {
        val lambda = SessionConfigLambda(action, state)
        lambda.input = input
        return lambda.invokeSuspend()
    }

    suspend fun invokeSuspend(): Any {

        val pair = input as Pair<*, *>

        val anchors = pair.first as Anchors
        val target = pair.second

        action.perform(
            state.dragScope,
            anchors,
            target
        )

        return Unit
    }
}
