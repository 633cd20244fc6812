// Stand-in for the shrunk build's name of com.google.android.gms.tasks.OnSuccessListener.
package f4

interface e_2 {
    /** onSuccess. */
    fun c(result: Any?)
}
