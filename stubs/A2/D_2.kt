// Stand-in for the shrunk build's name of emoji2's Spannable wrapper
// (androidx.emoji2.text.UnprecomputeTextOnModificationSpannable): hands every call on to the
// text it wraps.
package A2

import android.text.Spannable

/**
 * Unlike emoji2's wrapper, never copies precomputed text before span changes.
 */
class D_2(private val text: Spannable) : Spannable by text {
    override fun toString(): String = text.toString()
}
