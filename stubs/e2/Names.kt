// Stand-in for the shrunk build's names of androidx.compose.ui.window's DialogWrapper (q_2) and
// PopupLayout (t_2), internal to Compose UI: a dialog and a popup window view that show composable
// content in a compose view of their own.
package e2

import android.content.Context
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class q_2(context: Context, content: @Composable () -> Unit) : ComponentDialog(context) {
    /** dialogLayout. */
    @JvmField
    val Z = Layout(context, content)

    init {
        setContentView(Z)
    }

    class Layout(context: Context, private val content: @Composable () -> Unit) : AbstractComposeView(context) {
        @Composable
        override fun Content() = content()

        /** disposeComposition. */
        fun d() = disposeComposition()
    }
}

class t_2(
    context: Context,
    /** windowManager: the window manager the popup view is added to. */
    @JvmField val j0: WindowManager,
    private val content: @Composable () -> Unit,
) : AbstractComposeView(context) {
    @Composable
    override fun Content() = content()

    /** disposeComposition. */
    fun d() = disposeComposition()
}
