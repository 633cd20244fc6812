/*
 * Holds every argument of an options-panel call and replays it. Each invoke with a Composer calls
 * AmountFormatter.OptionsPanel with the stored title, view model, flags and callbacks, in the
 * order they were captured.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFormLambda implements Function2 {
    public final String title;
    public final AccountViewModel viewModel;
    public final boolean selected;
    public final Function0 onSelect;
    public final Function0 layoutMode;
    public final Function0 imageDecoder;
    public final Function0 textLayout;
    public final boolean enabled;

    /**
     * The changed argument is not stored; invoke builds its flags from a fixed value instead.
     */
    public ComposeFormLambda(String title, AccountViewModel viewModel, boolean selected, Function0 onSelect, Function0 layoutMode, Function0 imageDecoder, Function0 textLayout, boolean enabled, int changed) {
        this.title = title;
        this.viewModel = viewModel;
        this.selected = selected;
        this.onSelect = onSelect;
        this.layoutMode = layoutMode;
        this.imageDecoder = imageDecoder;
        this.textLayout = textLayout;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;
        // The flag word 3073 is a constant, so the flags never depend on the second argument the
        // caller passes, which is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        AmountFormatter.OptionsPanel(
            title,
            viewModel,
            selected,
            onSelect,
            layoutMode,
            imageDecoder,
            textLayout,
            enabled,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
