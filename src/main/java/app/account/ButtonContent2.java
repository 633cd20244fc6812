/*
 * Renders one of six small Compose contents, chosen by classId, from a single captured string. It
 * serves as a Function2 slot that receives a Composer and an integer of change flags. Cases 0, 2,
 * 4 and the default draw the string as text through P0.O1_2.b, and cases 2, 4 and the default
 * first pass it through MessageLocalizer.localize with the current composer. Case 1 draws the
 * string unlocalized with padding, a colour and a style, while case 3 uses it only to choose an
 * icon tint.
 */
package app.account;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ButtonContent2 implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and any other value falls
     * to the default, which behaves exactly like case 2.
     */
    public final int classId;
    /**
     * The captured string read by every branch; case 3 only tests it for blankness.
     */
    public final String title$inlined;

    /**
     * The string comes first and classId second, which is the reverse of the field order.
     */
    public ButtonContent2(String s, int i) {
        classId = i;
        title$inlined = s;
    }

    @Override
    public final Object invoke(Object compose, Object obj1) {
        switch (classId) {
            case 0: {
                Composer composer = (Composer) compose;
                // In every branch, drawing is skipped and composer.skipToGroupEnd() called only when the low
                // two bits of obj1 equal 2 and composer.skipping is true.
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Case 0 passes the string unchanged, with no localization, and leaves every
                    // optional argument as null, 0 or false.
                    P0.O1_2.b(title$inlined, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) compose;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Branch 1 shows title$inlined without localizing it. It uses
                    // AppTheme.colorPrimaryVariant and the labelMedium style read from composer.consume(P0.U1_2.a).
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 10, 6);
                    long l = AppTheme.getColorPrimaryVariant();
                    androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composer.consume(P0.U1_2.a)).getLabelMedium();
                    // Unlike case 0, this branch fills in the modifier, colour and style
                    // arguments.
                    P0.O1_2.b(title$inlined, modifier, l, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0x1b0, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) compose;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Localization runs inside the composition with composer, so the text is
                    // resolved again on every call that is not skipped.
                    P0.O1_2.b(MessageLocalizer.localize(title$inlined, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1fffe);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) compose;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Here title$inlined is read as an image URI and only picks the tint. The tint
                    // is colorPrimaryVariant when it is blank, and white otherwise.
                    String imageUri = title$inlined;

                    // The label is always this fixed literal, whatever title$inlined holds.
                    final String text = "Send";
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.ui.Modifier.Companion, 19);
                    long tint;
                    // For example, a title$inlined of "  " is blank and gives colorPrimaryVariant,
                    // while any non-blank text gives white.
                    if (StringsKt.isBlank(imageUri)) {
                        tint = AppTheme.getColorPrimaryVariant();
                    } else {
                        tint = AppTheme.getColorWhite();
                    }

                    // Draws the icon from the fixed resource id with the fixed label, a modifier
                    // of size 19 and the tint chosen above.
                    AmountFormatter.drawIcon(0x7f0800a4, text, modifier, tint, composer, 0x1b0, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) compose;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = title$inlined;
                    title = MessageLocalizer.localize(title, composer);
                    // Unlike the default branch, case 4 passes the bodySmall style read from the
                    // Typography supplied by composer.consume.
                    androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composer.consume(P0.U1_2.a)).getBodySmall();
                    P0.O1_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 0xfffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) compose;
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = title$inlined;
                    title = MessageLocalizer.localize(title, composer);
                    P0.O1_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
