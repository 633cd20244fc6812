// Stand-ins for the shrunk build's camera-pipe internals (androidx.camera.camera2.pipe) that
// ScreenActions' completion handler names: a request whose result goes to a deferred (N0_2), the
// loader that runs it in its scope (U0_2), its relaunch (P0_2) and the load's target (h1_2).
package w

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** A request: [d] gets its result. */
class N0_2(@JvmField val d: CompletableDeferred<Any?>)

/** What a load is for. */
class h1_2

/** The loader: [b] holds the scope ([b].f) that its loads run in; [load] runs one. */
class U0_2(@JvmField val b: Scope, private val load: suspend (h1_2, N0_2) -> Unit) {
    class Scope(@JvmField val f: CoroutineScope)

    suspend fun a(target: h1_2, request: N0_2) = load(target, request)
}

/** The relaunch of [loader]'s load of [request] for [target]. */
class P0_2(private val loader: U0_2, private val target: h1_2, private val request: N0_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loader.a(target, request)
}
