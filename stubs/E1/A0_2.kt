// Stand-in for the shrunk build's name of androidx.compose.ui.platform.DisposableSaveableStateRegistry,
// internal to Compose UI: a saveable state registry with the call that disposes it.
package E1

import androidx.compose.runtime.saveable.SaveableStateRegistry

class A0_2(
    registry: SaveableStateRegistry,
    /** onDispose: unregisters the registry from its saved state owner. */
    @JvmField val a: () -> Any?,
) : SaveableStateRegistry by registry
