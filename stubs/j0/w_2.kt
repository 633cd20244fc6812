// Stand-in for the shrunk build's name of a function of a time in milliseconds, merged into
// MultiCallbackAdapter; a plain type.
package j0

interface w_2 {
    fun m(value: Long): Any?
}
