/*
 * Coroutine body that replaces the top screen with the quote preview once the view model's
 * jsonState holds a JSON object. Each invoke builds a new instance through create with the same
 * view model. It then runs the body once, without suspending.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class JsonCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountViewModel viewModel$;

    public JsonCheckJob(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((JsonCheckJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonCheckJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null jsonState leaves the screen stack as it is. The value is read only once, so a
        // later change does not rerun this check.
        if((JSONObject) viewModel$.jsonState.getValue() != null) {
            Screen.QuotePreview screen = Screen.QuotePreview.INSTANCE;
            viewModel$.replaceTopScreen(screen);
        }
        return Unit.INSTANCE;
    }
}
