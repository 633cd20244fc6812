// Stand-in for the shrunk build's name of androidx.compose.foundation.lazy.LazyListScope, whose
// default-argument forms it calls statically.
package D0;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    private g_2() {
    }

    /** item(key, content) with the default mask (bit 0 key, bit 1 contentType). */
    public static void n(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /**
     * items(count, key, contentType, itemContent); a composable lambda is every FunctionN at once, which
     * Kotlin's cast to Function4 refuses (it counts the first arity only), so the cast is Java's.
     */
    public static void o(LazyListScope scope, int count, Function1 key, Function1 contentType, Object itemContent) {
        scope.items(count, key, contentType, (Function4) itemContent);
    }
}
