// Stand-in for the shrunk build's outlined step of Compose UI's Layout (androidx.compose.ui.layout):
// remembers the composite key hash and hands it to the node's setter.
package r;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class L_2 {
    private L_2() {
    }

    /**
     * Always stores and applies the value. Compose's Updater.set skips both when the composer is
     * not inserting and the remembered value already equals the new one.
     */
    public static void l(int hash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
