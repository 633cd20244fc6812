// Stand-in for the shrunk build's name of androidx.compose.foundation.lazy.grid.LazyGridDslKt
// (LazyVerticalGrid). The shrunk build dropped reverseLayout (always false) and the default mask:
// the parameters that lowered code leaves null take their defaults.
package Y3;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r_2 {
    private r_2() {
    }

    /** LazyVerticalGrid(columns, modifier, state, contentPadding, ..., userScrollEnabled, content). */
    public static void a(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding,
                         Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Object overscrollEffect,
                         Function1 content, Composer composer, int changed) {
        int mask = (modifier == null ? 2 : 0) | (state == null ? 4 : 0) | (contentPadding == null ? 8 : 0)
                | (flingBehavior == null ? 0x80 : 0);
        // overscrollEffect is not passed on, so the grid gets its default overscroll instead of
        // the given one.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, false, verticalArrangement,
                horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, mask);
    }
}
