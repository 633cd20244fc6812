// Stand-in for the shrunk build's name of kotlin.coroutines.intrinsics.CoroutineSingletons.
package I4

object a_2 {
    /** The marker that a suspending call returns when it suspends. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
