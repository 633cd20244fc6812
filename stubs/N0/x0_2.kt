// Stand-in for the shrunk build's name of androidx.compose.foundation.text.selection.TextFieldSelectionManager,
// internal to foundation: here, the text toolbar of a text field's selection.
package N0

import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

class x0_2 {
    @JvmField
    var textToolbar: TextToolbar? = null

    /** hideSelectionToolbar. */
    fun l() {
        if (textToolbar?.status == TextToolbarStatus.Shown) textToolbar?.hide()
    }
}
