/*
 * No-argument actions bound to one AccountViewModel, a timestamp and a MutableState, which may
 * launch a coroutine in the view model's scope. Kind 0 sets input to false and starts
 * cancelApplication. Kind 1 and every other kind read input as text. When it has content, they
 * start SendSupportMessageCall or ConvertRequestContinuation, respectively, with the trimmed text.
 * The same input field therefore holds a Boolean for kind 0 and a String for the others.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitAction implements Function0<Object> {
    public final int kind;
    public final AccountViewModel viewModel;
    public final long timestamp;
    public final MutableState input;

    public SubmitAction(AccountViewModel appViewModel, long timestamp, MutableState input, int i) {
        this.kind = i;
        this.viewModel = appViewModel;
        this.timestamp = timestamp;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // input is set to false before the coroutine is scheduled, so the change happens
                // synchronously inside invoke.
                this.input.setValue(Boolean.FALSE);
                AccountViewModel appViewModel = this.viewModel;
                // The cancel runs as the suspend block cancelApplication, with the launched coroutine's
                // continuation.
                kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> cancel =
                        (scope, completion) -> CancelApplicationCoroutineKt.cancelApplication(appViewModel, this.timestamp, completion);
                // The returned Job is not kept, so invoke returns as soon as the coroutine is
                // scheduled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cancel);
                return Unit.INSTANCE;
            }
            case 1: {
                // When the trimmed text is empty, nothing is sent and input is left as is.
                // Otherwise input is cleared before the request is handed over, so the field is
                // empty even if sending fails.
                String text = StringsKt.trim((String) this.input.getValue()).toString();
                if (text.length() > 0) {
                    this.input.setValue("");
                    AccountViewModel appViewModel = this.viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSupportMessageCall(text, appViewModel, this.timestamp));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Uses the same empty check and clearing order as kind 1; only the launched
                // continuation differs, and it receives null as its last argument.
                String text = StringsKt.trim((String) this.input.getValue()).toString();
                if (text.length() > 0) {
                    this.input.setValue("");
                    AccountViewModel appViewModel = this.viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertRequestContinuation(text, appViewModel, this.timestamp, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
