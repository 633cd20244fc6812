/*
 * Reads the controller's primary value as a DragTarget and passes it to the value handler.
 */
package camera.requests

import app.session.AppController
import handler.ValueHandler

class SessionStateLambda(
    private val holder: AppController,
    private val source: ValueHandler
) {
    suspend fun invoke(
        state: DragScope,
        value: Anchors
    ): Any {

        return SessionStateLambda(
            holder,
            source
        ).invokeSuspend()
    }

    suspend fun invokeSuspend(): Any {

        // Throws ClassCastException when primary is not a DragTarget.
        val target = holder.primary as DragTarget

        source.handle(target)

        return Unit
    }
}
