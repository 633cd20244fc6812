package app.account;

import D4.Unit;
import R4.Function0;
import R4.Function2;

/**
 * classId picks the text style. 0 uses DialogTokens.buttonContent and every other value uses
 * TextStyles.textStyle20. content$ is passed through unchanged.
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
                S0.o_2 composer = (S0.o_2) obj;
                // Drawing is skipped in favour of composer.O() only when the low two bits of obj1
                // equal 2 and composer.y() is true.
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.y()) {
                    a1.d_2 cardtypography = DialogTokens.buttonContent;
                    P0.o1_2.g(content$, null, false, null, null, null, cardtypography, composer, 0x30000000, 510);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            default:
                S0.o_2 composer1 = (S0.o_2) obj;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer1.y()) {
                    a1.d_2 cardtypography1 = TextStyles.textStyle20;
                    P0.o1_2.g(content$, null, false, null, null, null, cardtypography1, composer1, 0x30000000, 510);
                } else {
                    composer1.O();
                }
                return Unit.INSTANCE;
        }
    }
}
