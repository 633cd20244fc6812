// Stand-in for the shrunk build's name of androidx.compose.material3.TypographyKt.
package P0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class U1_2 {
    private U1_2() {
    }

    /** LocalTypography. */
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
