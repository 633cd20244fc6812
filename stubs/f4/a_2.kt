// Stand-in for the shrunk build's name of com.google.android.gms.tasks.Continuation.
package f4

interface a_2 {
    /** then: what follows from the completed [task]. */
    fun i(task: h_2): Any?
}
