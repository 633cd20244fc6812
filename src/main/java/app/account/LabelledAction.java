package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * There is one body for all kinds. Kind is passed to sectionHeader as its first argument rather
 * than choosing a branch.
 */
public final class LabelledAction implements Function2<Object, Object, Object> {

    /**
     * First string argument forwarded to the underlying composable.
     */
    public final String first;

    /**
     * Second string argument forwarded to the underlying composable.
     */
    public final String second;

    /**
     * Selects which composable body to launch.
     */
    public final int kind;

    public LabelledAction(int kind, int unused, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerO, Object changedO) {
        Composer composer = (Composer) composerO;
        ((Integer) changedO).getClass();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(433). The int given to the constructor after kind is not
        // stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(433);
        KycFormScreens.INSTANCE.sectionHeader(kind, first, second, composer, changed);
        return Unit.INSTANCE;
    }
}
