package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {
    public final boolean selected;
    public final AccountViewModel viewModel;
    public final TransferPhase phase;
    public final MutableState enabled;

    public ToggleAction2(boolean selected, AccountViewModel viewModel, TransferPhase phase, MutableState enabled) {
        this.selected = selected;
        this.viewModel = viewModel;
        this.phase = phase;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // While enabled is true, a tap only clears it. The phase is selected only when the flag
        // was already false and this item is selected.
        if ((Boolean) enabled.getValue()) {
            enabled.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        if (selected) {
            AmountFormatter.selectTransferPhase(viewModel, phase);
        }
        return Unit.INSTANCE;
    }
}
