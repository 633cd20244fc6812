// Stand-in for the shrunk build's names of androidx.compose.foundation.lazy.layout types, internal to
// foundation, as their disposal code reads them: plain holders of the fields it clears or fills.
package F0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composer

/** LazyLayoutItemContentFactory.CachedItemContent. */
class t_2 {
    /** _content: the item's composable content, made on first use; null once it is disposed. */
    @JvmField
    var d: Function2<Composer, Int, Unit>? = null
}

/** LazyLayoutPrefetchState. */
class J_2 {
    /** prefetchHandleProvider: set while the lazy layout is composed. */
    @JvmField
    var c: Any? = null
}

/** LazyLayoutPinnableItem. */
class F_2 {
    /** Whether the item has left the composition. */
    @JvmField
    var f = false
}

/** LazySaveableStateHolder. */
class Z_2 {
    /** previouslyComposedKeys: keys whose saved state is kept for when their item comes back. */
    @JvmField
    val c = MutableScatterSet<Any?>()
}
