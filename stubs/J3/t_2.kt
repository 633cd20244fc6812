// Stand-in for the shrunk build's name of com.google.android.gms.common.internal.Preconditions:
// hands on to it.
package J3

import com.google.android.gms.common.internal.Preconditions

object t_2 {
    /** checkNotNull. */
    @JvmStatic
    fun <T : Any> f(reference: T?): T = Preconditions.checkNotNull(reference)!!

    /** checkArgument. */
    @JvmStatic
    fun a(expression: Boolean, message: Any) = Preconditions.checkArgument(expression, message)
}
