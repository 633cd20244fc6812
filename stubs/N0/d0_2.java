// Stand-in for the shrunk build's name of androidx.compose.foundation.text.selection.SelectionContainerKt.
package N0;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d0_2 {
    private d0_2() {
    }

    /** SelectionContainer(modifier, content). */
    public static void c(Modifier modifier, Function2 content, Composer composer, int changed, int mask) {
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, mask);
    }
}
