// Stand-in for the shrunk build's name of emoji2's data of one emoji
// (androidx.emoji2.text.TypefaceEmojiRasterizer), whose flags are private there: a plain holder.
package A2

class A_2 {
    /** Cached flags; bit 4 marks an emoji that gets no span. */
    @JvmField var c: Int = 0
}
