// Stand-in for the shrunk build's invented name of the outlined step of Compose UI's Layout
// (androidx.compose.ui.layout): remembers the composite key hash and hands it to the node's setter.
package outline;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        r.L_2.l(hash, composer, value, setter);
    }
}
