package app.account;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId picks the text style. 0 uses DialogTokens.buttonLabel and every other value uses
 * ContentSlots.cancelOperationButton. content$ is passed through unchanged.
 */
public final class IconContent implements Function2 {

    public final int classId;

    public final Function0 content$;

    public IconContent(Function0 function0, int i) {
        classId = i;
        content$ = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Drawing is skipped in favour of composer.skipToGroupEnd() only when the low two bits of obj1
                // equal 2 and composer.skipping is true.
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    kotlin.jvm.functions.Function3 cardtypography = DialogTokens.buttonLabel;
                    P0.o1_2.g(content$, null, false, null, null, null, cardtypography, composer, 0x30000000, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) obj;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer1.getSkipping()) {
                    a1.d_2 cardtypography1 = ContentSlots.cancelOperationButton;
                    P0.o1_2.g(content$, null, false, null, null, null, cardtypography1, composer1, 0x30000000, 510);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
