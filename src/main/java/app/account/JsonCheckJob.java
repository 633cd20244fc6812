package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import J4.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class JsonCheckJob extends SuspendLambda implements Function2 {

    public final AccountViewModel viewModel$;

    public JsonCheckJob(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        viewModel$ = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((JsonCheckJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new JsonCheckJob(viewModel$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);
        // Switches to JsonScreen only while jsonState holds a non-null value; otherwise the
        // current screen stays. A value of any other type fails the cast with ClassCastException.
        if((JSONObject) viewModel$.jsonState.getValue() != null) {
            Screen.QuotePreview screen = Screen.QuotePreview.INSTANCE;
            viewModel$.replaceTopScreen(screen);
        }
        return Unit.INSTANCE;
    }
}
