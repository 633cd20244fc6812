// Stand-in for the shrunk build's name of emoji2's callback for each emoji found in a text
// (androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback).
package A2

interface q_2 {
    /** The result once the text has been processed. */
    fun d(): Any?

    /** Handles the emoji from [start] to [end] of [sequence]; true to go on. */
    fun g(sequence: CharSequence, start: Int, end: Int, metadata: A_2): Boolean
}
