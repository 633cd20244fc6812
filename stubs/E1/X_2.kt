// Stand-in for the shrunk build's names of the component callbacks that Compose UI registers for its
// resource caches (androidx.compose.ui.platform.AndroidCompositionLocals; the caches are internal
// there, so their calls are handed in): X_2 keeps the image vector cache in step with the
// configuration, Y_2 clears the resource id cache on a new configuration; both clear on low memory.
package E1

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class X_2(
    private val configuration: Configuration,
    /** ImageVectorCache.prune: drops the entries that the configuration changes affect. */
    private val prune: (Int) -> Unit,
    /** ImageVectorCache.clear. */
    private val clear: () -> Unit,
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        prune(configuration.updateFrom(newConfig))
        configuration.setTo(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = clear()

    override fun onTrimMemory(level: Int) = clear()
}

class Y_2(
    /** ResourceIdCache.clear. */
    private val clear: () -> Unit,
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = clear()

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = clear()

    override fun onTrimMemory(level: Int) = clear()
}
