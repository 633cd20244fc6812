// Stand-in for the shrunk build's name of androidx.activity.Cancellable, internal there.
package b

fun interface b_2 {
    fun cancel()
}
