// Stand-in for the shrunk build's name of androidx.compose.material3.MaterialThemeKt.
package P0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class h0_2 {
    private h0_2() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @SuppressWarnings("unchecked")
    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        // Passes mask 0, so no argument falls back to its default.
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 0);
    }
}
