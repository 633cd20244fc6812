// Stand-in for the shrunk build's invented name of androidx.activity.ComponentActivity's static state,
// which the merged code reads so the class is loaded first.
package activity

object BaseComponentActivity {
    @JvmField
    val initToken = 0
}
