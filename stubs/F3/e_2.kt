// Stand-in for the shrunk build's name of a Play services cloud messaging continuation: the outcome
// of the retried request is the outcome of the call.
package F3

object e_2 {
    @JvmField
    val W: f4.a_2 = object : f4.a_2 {
        override fun i(task: f4.h_2): Any? = task.g()
    }
}
