// Stand-in for the shrunk build's name of CameraX's CameraX instance (androidx.camera.core.CameraX),
// internal there: its camera repository, executor, what its shutdown stops first, and a lazily made
// rotation provider.
package G

import java.util.concurrent.Executor

class w_2(
    @JvmField val a: M.O_2,
    @JvmField val d: Executor,
    @JvmField val n: Stoppable,
    @JvmField val o: LazyValue<Any?>,
) {
    fun interface Stoppable {
        fun f()
    }

    /** A value made on first use; [a] tells whether it was made. */
    class LazyValue<T>(create: () -> T) {
        private val value = lazy(create)

        fun a(): Boolean = value.isInitialized()

        fun getValue(): T = value.value
    }
}
