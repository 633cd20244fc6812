package camera.requests

class SessionConfigLambda(
    private val controller: DragAction,
    private val session: DragState
) {
    private var scope: Any? = null

    suspend fun invoke(input: Pair<*, *>): Any {
        val lambda = SessionConfigLambda(controller, session)
        // The pair must be stored before invokeSuspend, which expects Anchors as its first
        // element.
        lambda.scope = input
        return lambda.invokeSuspend()
    }

    suspend fun invokeSuspend(): Any {

        val state = scope as Pair<*, *>

        val sc = state.first as Anchors
        val r = state.second

        controller.perform(
            session.dragScope,
            sc,
            r
        )

        return Unit
    }
}
