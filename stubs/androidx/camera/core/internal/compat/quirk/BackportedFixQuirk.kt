// Stand-in for the CameraX quirk that the shrunk build names BackportedFixQuirk (no CameraX jar holds
// it): the quirk, made on first read.
package androidx.camera.core.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class BackportedFixQuirk private constructor() : Quirk {
    companion object {
        @JvmField
        val a: Lazy<BackportedFixQuirk> = lazy { BackportedFixQuirk() }
    }
}
