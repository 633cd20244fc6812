// Stand-in for the shrunk build's names of androidx.compose.ui.text.font types: FontFamily,
// FontStyle and FontSynthesis (boxed), the font family resolver (FontFamilyResolverImpl, named
// by the public interface it implements) and TypefaceResult.Immutable (internal there: a result
// that holds its typeface for good).
package S1

import androidx.compose.runtime.State

class F_2(
    /** value: the typeface. */
    @JvmField val T: Any,
) : State<Any> {
    override val value: Any get() = T
}
