// Stand-in for the shrunk build's name of emoji2's span for one emoji
// (androidx.emoji2.text.TypefaceEmojiSpan): marks a range of text with the emoji's data.
package A2

/**
 * A plain holder here; emoji2's span draws the emoji.
 */
class B_2(@JvmField val metadata: A_2)
