// Stand-in for the shrunk build's name of com.google.android.gms.tasks.Task: the outcome of an
// operation, a value or an error.
package f4

abstract class h_2 {
    /** isSuccessful: true once completed with a value. */
    abstract fun i(): Boolean

    /** getResult: the value completed with. */
    abstract fun g(): Any?
}
