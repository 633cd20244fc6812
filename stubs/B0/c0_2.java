// Stand-in for the shrunk build's name of androidx.compose.foundation.layout.RowScopeInstance, as
// lowered code calls it statically.
package B0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class c0_2 {
    private c0_2() {
    }

    /** RowScope.weight(weight, fill = true). */
    public static Modifier a(Modifier modifier, float weight) {
        return a(modifier, weight, true);
    }

    /** RowScope.weight(weight, fill). */
    public static Modifier a(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
