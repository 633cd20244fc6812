/*
 * Draws a percent change as a label, or a localized fallback text when there is no value. The
 * label is coloured according to whether the change is positive.
 */
package app.account;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Locale;

public final class PercentChangeContent implements Function2 {

    public final Double change;
    public final boolean isPositive;

    public PercentChangeContent(Double double1, boolean flag) {
        change = double1;
        isPositive = flag;
    }

    @Override
    public final Object invoke(Object compose, Object obj1) {
        Composer composer = (Composer) compose;
        if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The replace group wraps the choice of text, and localize is called only on the null
            // path.
            composer.startReplaceGroup(-1777573822);
            Locale locale = Locale.US;
            Double double1 = change;
            String text;
            if (double1 != null) {
                // Locale.US keeps the decimal point fixed, and %+ always shows the sign. For
                // example, 12.0 becomes "+12.0%" and -3.0 becomes "-3.0%".
                text = String.format(locale, "%+.1f%%", new Object[] {double1});
            } else {
                text = MessageLocalizer.localize("No recent change", composer);
            }

            composer.endReplaceGroup();
            // isPositive chooses between the two colour constants. The modifier and the
            // labelMedium style are the same as in ButtonContent2 case 1.
            P0.O1_2.b(text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 10, 6), l1.E_2.d(isPositive ? 4290770133L : 4294953422L), 0L, null, 0L, null, 0L, 0, false, 1, 0, ((androidx.compose.material3.Typography) composer.consume(P0.U1_2.a)).getLabelMedium(), composer, 0x30, 3072, 0xdff8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
