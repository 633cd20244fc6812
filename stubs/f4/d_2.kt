// Stand-in for the shrunk build's name of com.google.android.gms.tasks.OnFailureListener.
package f4

interface d_2 {
    /** onFailure. */
    fun j(error: Exception)
}
