// Stand-in for the shrunk build's names of androidx.compose.ui.text.font types: FontFamily,
// FontStyle and FontSynthesis (boxed), the font family resolver (FontFamilyResolverImpl, named
// by the public interface it implements) and TypefaceResult.Immutable (internal there: a result
// that holds its typeface for good).
package S1

import androidx.compose.runtime.State

typealias i = androidx.compose.ui.text.font.FontFamily
typealias p_2 = androidx.compose.ui.text.font.FontStyle
typealias q_2 = androidx.compose.ui.text.font.FontSynthesis
typealias j_2 = androidx.compose.ui.text.font.FontFamily.Resolver

class F_2(
    /** value: the typeface. */
    @JvmField val T: Any,
) : State<Any> {
    override val value: Any get() = T
}
