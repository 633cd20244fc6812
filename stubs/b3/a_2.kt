// Stand-in for the shrunk build's name of coil.disk.DiskCache.Builder: `a` is its directory, `c`
// the share of the disk it may take and `f` its size in bytes (which wins when set); `a()` builds it.
package b3

import coil.disk.DiskCache
import okio.Path

class a_2 {
    @JvmField var a: Path? = null
    @JvmField var c: Double = 0.02
    @JvmField var f: Long = 0L

    /**
     * With no directory set, a!! throws NullPointerException here, while coil's build() throws
     * IllegalStateException.
     */
    fun a(): DiskCache = DiskCache.Builder().directory(a!!).run { if (f > 0) maxSizeBytes(f) else maxSizePercent(c) }.build()
}
