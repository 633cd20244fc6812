// Stand-in for the shrunk build's name of the emoji2 views helper's Editable.Factory: once the
// platform's text change watcher class [c] is known, editables are emoji2 SpannableBuilders with it.
package C2

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

class a_2 : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        // Nothing here sets c; emoji2's factory looks it up when built.
        val watcherClass = c
        return if (watcherClass != null) SpannableBuilder.create(watcherClass, source) else super.newEditable(source)
    }

    companion object {
        /** Guards the building of the shared factory. */
        @JvmField
        val a = Any()

        /** The shared factory, null until built. */
        @Volatile
        @JvmField
        var b: a_2? = null

        /** android.text.DynamicLayout's ChangeWatcher class, null when it was not found. */
        @JvmField
        var c: Class<*>? = null
    }
}
