// Stand-in for the shrunk build's name of a callback of one value (accept), merged into MultiCallbackAdapter.
package e

interface b_2 {
    fun b(value: Any?)
}
