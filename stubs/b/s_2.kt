// Stand-in for the shrunk build's name of androidx.activity.OnBackPressedDispatcher: the
// dispatcher with its fallback, and onBackPressed under its short name e.
package b

import androidx.activity.OnBackPressedDispatcher

class s_2(fallbackOnBackPressed: Runnable?) {
    val dispatcher = OnBackPressedDispatcher(fallbackOnBackPressed)

    /** onBackPressed. */
    fun e() = dispatcher.onBackPressed()
}
