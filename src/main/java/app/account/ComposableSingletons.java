/*
 * Ten shared composable lambdas in one class, each picked by the index given at construction. The
 * static block creates lambda0 to lambda9 with indexes 0 to 9, and invoke switches on index to
 * emit one piece of content: a localized prompt for 0, a call to o_2.a.a for 3, and an
 * AmountFormatter.ResourceIcon for the rest. Every case takes the Composer and the changed value
 * Compose passes, and skips its content on an unchanged pass.
 */
package app.account;

import kotlin.Unit;
import P0.O1_2;
import P0.o_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import e1.Modifiers;

public final class ComposableSingletons implements Function2 {
    public static final ComposableSingletons lambda0;
    public static final ComposableSingletons lambda1;
    public static final ComposableSingletons lambda2;
    public static final ComposableSingletons lambda3;
    public static final ComposableSingletons lambda4;
    public static final ComposableSingletons lambda5;
    public static final ComposableSingletons lambda6;
    public static final ComposableSingletons lambda7;
    public static final ComposableSingletons lambda8;
    public static final ComposableSingletons lambda9;
    /**
     * Set once in the constructor and never changed; it alone decides which case invoke runs.
     */
    public final int index;

    static {
        // Indexes 0 to 8 each have their own case; lambda9 has index 9, which falls into the
        // default branch.
        lambda0 = new ComposableSingletons(0);
        lambda1 = new ComposableSingletons(1);
        lambda2 = new ComposableSingletons(2);
        lambda3 = new ComposableSingletons(3);
        lambda4 = new ComposableSingletons(4);
        lambda5 = new ComposableSingletons(5);
        lambda6 = new ComposableSingletons(6);
        lambda7 = new ComposableSingletons(7);
        lambda8 = new ComposableSingletons(8);
        lambda9 = new ComposableSingletons(9);
    }

    /**
     * Public, so callers may create instances beyond the ten shared ones; each such instance still
     * runs only one of the cases below.
     */
    public ComposableSingletons(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Each case skips its content when the composer reports nothing changed.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Content is skipped only when the low two bits of changed equal 2 and
                // composer.skipping also holds. Any other combination emits it.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The English prompt goes through MessageLocalizer.localize with the current
                    // composer, and its result is the first argument to O1_2.b.
                    O1_2.b(MessageLocalizer.localize("Sign out other devices?", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Example: changed 6 gives 6 & 3 = 2, so with skipping true the group is skipped;
                // changed 7 gives 3, so the icon is emitted even while skipping.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Icon labelled "Attach" with Modifiers.a passed through c_2.j with 21 and the
                    // theme's primary color; cases 2, 7, 8 and default follow the same pattern
                    // with their own values.
                    AmountFormatter.ResourceIcon(2131230877, "Attach", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 21), AppTheme.getColorPrimary(), composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 2 is the only icon with a null label, and it takes the theme's error
                    // color.
                    AmountFormatter.ResourceIcon(2131230857, null, androidx.compose.foundation.layout.c_2.j(Modifiers.a, 24), AppTheme.getColorError(), composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The theme background color is the only value argument given here; the others
                    // are null or zero.
                    o_2.a.a(null, 0.0f, 0.0f, null, AppTheme.getColorBackground(), composer, 221184, 15);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 4, 5 and 6 pass 0L instead of a theme color and use the flag pair 432
                    // and 8 rather than 3504 and 0.
                    AmountFormatter.ResourceIcon(2131230832, "Back", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 25), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AmountFormatter.ResourceIcon(2131230875, "Menu", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 25), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AmountFormatter.ResourceIcon(2131230835, "Notifications", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 24), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same first argument as case 8 and default; case 7 and default are identical,
                    // labelled "Dismiss" with 16, while case 8 says "Remove" with 18.
                    AmountFormatter.ResourceIcon(2131230895, "Dismiss", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 16), AppTheme.getColorPrimaryVariant(), composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AmountFormatter.ResourceIcon(2131230895, "Remove", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 18), AppTheme.getColorPrimaryVariant(), composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached by lambda9 and by any index above 8 or below 0, drawing the same
                    // "Dismiss" icon as case 7.
                    AmountFormatter.ResourceIcon(2131230895, "Dismiss", androidx.compose.foundation.layout.c_2.j(Modifiers.a, 16), AppTheme.getColorPrimaryVariant(), composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
