// Stand-in for the shrunk build's merged class of foundation layout functions
// (androidx.compose.foundation.layout SpacerKt and WindowInsetsPadding_androidKt).
package B0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    /** Spacer(modifier). */
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** navigationBarsPadding(): used on the content that sits at the bottom of the screen. */
    public static Modifier g(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** statusBarsPadding(): used on the bar that sits at the top of the screen. */
    public static Modifier h(Modifier modifier) {
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }
}
