// Stand-in for the shrunk build's name of the emoji2 views helper's TextWatcher for an EditText:
// typed text gets its emoji processed by EmojiCompat once that has loaded.
package C2

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

class i(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.isInEditMode || !EmojiCompat.isConfigured() || before > count || s !is Spannable) return
        val emojiCompat = EmojiCompat.get()
        // Before loading ends nothing happens; emoji2's watcher registers a callback to process
        // later.
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            emojiCompat.process(s, start, start + count)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
