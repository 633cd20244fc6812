// Stand-in for the shrunk build's name of a callback of one value, merged into MultiCallbackAdapter.
package o

interface a_2 {
    fun c(value: Any?)
}
