// Stand-in for the shrunk build's name of androidx.compose.foundation.layout.Arrangement; the letters
// follow the declaration order of its values (a = Start, b = End, c = Top).
package B0;

import androidx.compose.foundation.layout.Arrangement;

public final class j_2 {
    private j_2() {
    }

    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
