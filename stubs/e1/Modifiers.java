// Stand-in for the shrunk build's second name of androidx.compose.ui.Modifier.Companion.
package e1;

import androidx.compose.ui.Modifier;

public final class Modifiers {
    private Modifiers() {
    }

    /** The empty modifier. */
    public static final Modifier a = Modifier.Companion;
}
