// Stand-in for the shrunk build's name of androidx.compose.ui.text.input.NullableInputConnectionWrapper,
// internal to Compose UI: holds an input connection until it is closed.
package T1

import android.os.Build
import android.view.inputmethod.InputConnection

open class l_2(
    /** delegate: the wrapped connection; null once it is closed. */
    @JvmField var b: InputConnection?,
) {
    /** closeDelegate: closes [delegate] where the platform can (API 24 and above). */
    open fun a(delegate: InputConnection) {
        if (Build.VERSION.SDK_INT >= 24) delegate.closeConnection()
    }
}
