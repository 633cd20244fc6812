/*
 * Captures the four arguments of SupportUiKt.SettingRow and replays them with the composer handed
 * to invoke, so the row can be drawn again with the same values.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DocumentPickerContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function1 onClick;

    public DocumentPickerContent(String title, String subtitle, boolean enabled, Function1 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument of invoke and the one given to the constructor are both ignored;
        // flags always come from 55.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
        SupportUiKt.SettingRow(this.title, this.subtitle, this.enabled, this.onClick, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
