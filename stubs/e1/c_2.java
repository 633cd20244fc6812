// Stand-in for the shrunk build's name of androidx.compose.ui.Alignment.Companion; the letters follow
// the declaration order of its values (T = TopStart ... h0 = End).
package e1;

import androidx.compose.ui.Alignment;

public final class c_2 {
    private c_2() {
    }

    public static final Alignment T = Alignment.Companion.getTopStart();
    public static final Alignment W = Alignment.Companion.getCenterStart();
    public static final Alignment X = Alignment.Companion.getCenter();
    public static final Alignment a0 = Alignment.Companion.getBottomCenter();
    public static final Alignment.Vertical c0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical d0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal f0 = Alignment.Companion.getStart();
    public static final Alignment.Horizontal g0 = Alignment.Companion.getCenterHorizontally();
}
