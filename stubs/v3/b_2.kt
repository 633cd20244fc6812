// Stand-in for the shrunk build's name of the transport runtime's ClientMetrics.Builder: T the window,
// U the log source metrics, V the global metrics, W the app's namespace.
package v3

class b_2 {
    @JvmField var T: Any? = null
    @JvmField var U: List<Any?> = ArrayList()
    @JvmField var V: Any? = null
    @JvmField var W: String = ""

    fun build(): a_2 = a_2(T, U, V, W)
}
