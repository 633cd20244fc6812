// Stand-in for the shrunk build's name of kotlin.LazyKt: hands on to lazy().
package Y3

object o_2 {
    @JvmStatic
    fun a(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = lazy(mode, initializer)
}
