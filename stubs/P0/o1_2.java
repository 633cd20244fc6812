// Stand-in for the shrunk build's merged class of material3 buttons (androidx.compose.material3
// ButtonKt, IconButtonKt and IconButtonDefaults). The default mask and the changed flags follow the
// real parameter order and are handed on, so the real function fills in its own defaults; the
// parameters that the shrunk build dropped go in as null with their default bit set.
package P0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class o1_2 {
    private o1_2() {
    }

    /**
     * TextButton(onClick, modifier, enabled, contentPadding, content): the shrunk build kept two more
     * parameters that lowered code always leaves null and at their defaults.
     */
    public static void g(Function0 onClick, Modifier modifier, boolean enabled, Object unused1, Object unused2,
                         PaddingValues contentPadding, Function3 content, Composer composer, int changed, int mask) {
        // 0x178 sets bits 3 to 6 and 8, so shape, colors, elevation, border and interactionSource
        // take TextButton's defaults; unused1 and unused2 are dropped even when non-null.
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, contentPadding, null, content, composer, changed, mask | 0x178);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void b(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
                         Composer composer, int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, changed, mask | 0x100);
    }

    /** IconButton(onClick, modifier, enabled, colors, content). */
    public static void d(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                         Function2 content, Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, content, composer, changed, mask | 0x10);
    }

    /** IconButtonDefaults.iconButtonColors(containerColor). */
    public static IconButtonColors j(long containerColor, Composer composer) {
        return ColorsKt.iconButtonColors(containerColor, composer);
    }
}
