// Stand-in for the shrunk build's name of androidx.compose.ui.text.platform.AndroidParagraphIntrinsics,
// internal to Compose UI: here, the font family resolver of a paragraph and the typefaces it resolved.
package W1

import androidx.compose.ui.text.font.FontFamily

class c_2(
    /** fontFamilyResolver. */
    @JvmField val X: FontFamily.Resolver,
) {
    /** resolvedTypefaces: the last of the typefaces resolved so far; null before the first. */
    @JvmField
    var c0: A2.u_2? = null
}
