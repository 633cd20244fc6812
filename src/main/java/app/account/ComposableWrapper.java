/*
 * Carries up to four arguments plus two flag words so that one of three AmountFormatter
 * composables can be redrawn with them later: kind 0 calls DownloadRow, kind 1 StatusBanner, and
 * any other kind ActionButton. Each branch reads the Composer from its first invoke argument,
 * casts the stored slots to that target's parameter types, passes the stored flag words along, and
 * returns Unit.INSTANCE. Instances come either from the general seven-argument constructor or from
 * the typed constructor that fixes kind 0.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import android.net.Uri;

public final class ComposableWrapper implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int changedDefault;
    public final int kind;

    /**
     * The slots are positional and the cast each one receives depends on kind, so for kind 1,
     * first must be a Modifier, second PaddingValues, third a Dp and fourth a Function3.
     */
    public ComposableWrapper(Object first, Object second, Object third, Object fourth, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Argument order differs from slot order: uri lands in third, callback in fourth and the
     * trailing String in second, which matches the order DownloadRow receives them in.
     */
    public ComposableWrapper(String first, Uri uri, Function1 callback, String second, int changed, int changedDefault) {
        this.kind = 0;
        this.first = first;
        this.third = uri;
        this.fourth = callback;
        this.second = second;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of the stored flags is forced on before updateChangedFlags, while changedDefault is
                // passed on unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.first;
                String str2 = (String) this.second;
                AmountFormatter.DownloadRow(str, (Uri) this.third, (Function1) this.fourth, str2, composer, changed, this.changedDefault);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AmountFormatter.StatusBanner((androidx.compose.ui.Modifier) this.first, (androidx.compose.foundation.layout.PaddingValues) this.second, (androidx.compose.ui.unit.Dp) this.third, (Function3) this.fourth, composer, changed, this.changedDefault);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.first;
                // fourth is cast to Integer, so it may be null and is handed to ActionButton as
                // is.
                Integer num = (Integer) this.fourth;
                AmountFormatter.ActionButton(str, (Function0) this.second, (androidx.compose.ui.Modifier) this.third, num, composer, changed, this.changedDefault);
                return Unit.INSTANCE;
            }
        }
    }
}
