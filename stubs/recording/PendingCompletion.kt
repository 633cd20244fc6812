// Stand-in for the shrunk build's invented name of a completion that a surface provider runs once its request is done.
package recording

fun interface PendingCompletion {
    fun complete()
}
