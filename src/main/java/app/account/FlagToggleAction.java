/*
 * Toggle callback that receives the new Boolean and writes it into flagState at once. It then
 * launches a MoneyAlertsSaver coroutine in the given scope with the view model and both states.
 * The variant only decides the order in which flagState and otherState reach the saver's
 * constructor.
 */
package app.account;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FlagToggleAction implements Function1 {
    public final int variant;
    public final MutableState flagState;
    public final CoroutineScope scope;
    public final AccountViewModel viewModel;
    public final MutableState otherState;

    public FlagToggleAction(int variant, AccountViewModel accountViewModel, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope) {
        this.variant = variant;
        this.flagState = mutableState;
        this.scope = coroutineScope;
        this.viewModel = accountViewModel;
        this.otherState = mutableState2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                // The argument must be a Boolean. Any other type throws ClassCastException at this
                // cast.
                boolean enabled = ((Boolean) p0).booleanValue();
                List list = SupportUiKt.languages;
                // Set before launch, so the new value is already in place when the saver is
                // created. launch returns without waiting for the saver.
                this.flagState.setValue(Boolean.valueOf(enabled));
                CoroutineScope $this$launch$default$iv = this.scope;
                AccountViewModel accountViewModel = this.viewModel;
                MutableState mutableState = this.otherState;
                // EmptyCoroutineContext adds nothing to the scope's own context, and
                // CoroutineStart.DEFAULT schedules the saver immediately.
                BuildersKt.launch($this$launch$default$iv, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoneyAlertsSaver(accountViewModel, this.flagState, mutableState, null));
                return Unit.INSTANCE;
            default:
                boolean enabled2 = ((Boolean) p0).booleanValue();
                List list2 = SupportUiKt.languages;
                this.flagState.setValue(Boolean.valueOf(enabled2));
                CoroutineScope $this$launch$default$iv2 = this.scope;
                AccountViewModel accountViewModel2 = this.viewModel;
                MutableState mutableState2 = this.otherState;
                // The two states are passed in swapped order here
                BuildersKt.launch($this$launch$default$iv2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoneyAlertsSaver(accountViewModel2, mutableState2, this.flagState, null));
                return Unit.INSTANCE;
        }
    }
}
