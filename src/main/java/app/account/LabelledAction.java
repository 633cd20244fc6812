package app.account;

import androidx.compose.runtime.Composer;

/**
 * There is one body for all kinds. Kind is passed to sectionHeader as its first argument rather
 * than choosing a branch.
 */
public final class LabelledAction implements R4.e_2 {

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
    public final Object f(Object composerO, Object changedO) {
        Composer composer = (Composer) composerO;
        ((Integer) changedO).getClass();
        // The flags are always S0.b_2.x(433). The int given to the constructor after kind is not
        // stored.
        int changed = S0.b_2.x(433);
        KycFormScreens.INSTANCE.sectionHeader(kind, first, second, composer, changed);
        return D4.r_2.a;
    }
}
