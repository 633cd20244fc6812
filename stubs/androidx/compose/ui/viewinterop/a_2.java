// Stand-in for the shrunk build's name of androidx.compose.ui.viewinterop.AndroidView_androidKt.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {
    }

    /** AndroidView(factory, modifier, update). */
    public static void b(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int mask) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, mask);
    }
}
