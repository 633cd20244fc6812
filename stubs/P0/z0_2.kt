// Stand-in for the shrunk build's name of material3's ModalBottomSheetDialogWrapper, internal there:
// a dialog that shows composable content in a compose view of its own.
package P0

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class z0_2(context: Context, content: @Composable () -> Unit) : ComponentDialog(context) {
    /** The dialog's compose view. */
    @JvmField
    val Z = Layout(context, content)

    /**
     * Sets only the view, unlike material3's, which also handles window and back.
     */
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
