/*
 * Coroutine body that forwards an id to AccountViewModel.handleDeepLink and then runs onSaved, but
 * only when the current screen permits it. invokeSuspend checks step against a fixed list of
 * screens and against RegistrationStep, then checks the id; create copies all four fields into a
 * fresh instance, and invoke runs it with Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class SaveStepSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onSaved;
    public final String applicationId;
    public final Screen step;
    public final AccountViewModel viewModel;

    public SaveStepSuspendLambda(Screen screen, String applicationId, AccountViewModel appViewModel, Function0 onSaved, Continuation continuation) {
        super(2, continuation);
        this.step = screen;
        this.applicationId = applicationId;
        this.viewModel = appViewModel;
        this.onSaved = onSaved;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts true and is cleared only when step passes both checks; list membership is decided
        // by equals.
        boolean blocked = true;
        ResultKt.throwOnFailure(result);
        Screen screen = this.step;
        // Deep links are only handled outside these phases and outside registration.
        List blockingPhases = CollectionsKt.listOf(Screen.Onboarding.INSTANCE, Screen.Welcome.INSTANCE, Screen.PinCreate.INSTANCE, Screen.PinCreate.INSTANCE, Screen.PinUnlock.INSTANCE, Screen.PasswordReset.INSTANCE, new RegistrationStep(), Screen.SignIn.INSTANCE);
        // Example: step Screen.SignIn.INSTANCE is in the list, so blocked stays true; a
        // TransferStep(2) equals no entry and is no RegistrationStep, so blocked becomes false.
        if (!blockingPhases.contains(screen) && !(screen instanceof RegistrationStep)) {
            blocked = false;
        }
        String id = this.applicationId;
        // onSaved runs only when the link is handed over. A null id, a blank id,
        // or a blocked phase skips both calls.
        if (id != null && !StringsKt.isBlank(id) && !blocked) {
            // handleDeepLink is called first, and onSaved only after it returns.
            this.viewModel.handleDeepLink(id);
            this.onSaved.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveStepSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveStepSuspendLambda(this.step, this.applicationId, this.viewModel, this.onSaved, continuation);
    }
}
