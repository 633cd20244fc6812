// Stand-in for the shrunk build's name of com.google.android.gms.tasks.OnCompleteListener.
package f4

interface c_2 {
    fun onComplete(task: h_2)
}
