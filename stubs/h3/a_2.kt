// Stand-in for the shrunk build's name of coil.memory.MemoryCache.Builder: `b` is the share of the
// app's memory it may take, `a` builds it.
package h3

import android.content.Context
import coil.memory.MemoryCache

class a_2(private val context: Context) {
    @JvmField var b: Double = 0.25

    fun a(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(b).build()
}
