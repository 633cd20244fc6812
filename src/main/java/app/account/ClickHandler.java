/*
 * Renders one of two rows from a title, a subtitle, an action and two ints. The Function1
 * constructor sets kind 0, which leads to SupportUiKt.LanguagePicker; the Function0 constructor
 * sets kind 1, which leads to AmountFormatter.TitleActionRow. The shared action field is cast back
 * to the type its constructor took.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ClickHandler implements Function2<Object, Object, Object> {

    // Selects which composable invoke renders.
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Function action;
    public final int resId;
    public final int iconId;

    public ClickHandler(String title, Function1 action, String subtitle, int resId, int iconId) {
        kind = 0;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.resId = resId;
        this.iconId = iconId;
    }

    public ClickHandler(String title, String subtitle, Function0 action, int resId, int iconId) {
        kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.resId = resId;
        this.iconId = iconId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 takes the first branch; kind 1, and any other value, reaches default, which
        // casts action to Function0.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // resId, with its lowest bit set, becomes the changed flags. iconId is passed last
                // here but second to TitleActionRow, so argument order differs between the two
                // branches.
                int x = RecomposeScopeImplKt.updateChangedFlags(resId | 1);
                String subtitle = this.subtitle;
                int iconId = this.iconId;
                SupportUiKt.LanguagePicker(title, (Function1) action, subtitle, composer, x, iconId);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int x = RecomposeScopeImplKt.updateChangedFlags(resId | 1);
                String title = this.title;
                Function0 action = (Function0) this.action;
                AmountFormatter.TitleActionRow(x, iconId, action, composer, title, subtitle);
                return Unit.INSTANCE;
            }
        }
    }
}
