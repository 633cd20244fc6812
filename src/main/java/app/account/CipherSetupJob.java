/*
 * Coroutine body that runs when a pending counter is positive. It asks the view model for a
 * biometric Cipher. If no cipher comes back, it reports a message through shared state; otherwise
 * it builds prompt info and hands it, with the cipher, to the prompt. create copies every captured
 * field into a fresh instance, and invoke runs that instance once without suspending.
 */
package app.account;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import javax.crypto.Cipher;

public final class CipherSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * May be null; this is checked before the prompt is used.
     */
    public final p.s_2 callback$;
    public final MutableState state$;
    public final MutableIntState pending$;
    public final AccountViewModel viewModel$;
    public final String title$inlined;
    public final String subtitle$inlined;
    public final String description$inlined;
    public final String message$inlined;

    public CipherSetupJob(AccountViewModel viewModel, Continuation continuation, MutableState state, MutableIntState parameterHolder, String title, String subtitle, String description, String message, p.s_2 prompt) {

        super(2, continuation);
        pending$ = parameterHolder;
        viewModel$ = viewModel;
        title$inlined = title;
        subtitle$inlined = subtitle;
        description$inlined = description;
        message$inlined = message;
        callback$ = prompt;
        state$ = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((CipherSetupJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CipherSetupJob(viewModel$, continuation, state$, pending$, title$inlined, subtitle$inlined, description$inlined, message$inlined, callback$);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // Does nothing when the counter is zero or negative. pending$ is only read here and never
        // changed.
        if(pending$.getIntValue() > 0) {
            Cipher cipher = viewModel$.createBiometricCipher();
            // A null cipher means none could be created. The message is then shown through state$
            // and no prompt is started.
            if(cipher == null) {

                String message = message$inlined;

                state$.setValue(message);
            }
            else {
                // All builder fields are set before builder.a() produces promptInfo, and the value
                // 15 goes into field d unchanged.
                p.r_2 builder = new p.r_2();
                builder.a = title$inlined;
                builder.b = subtitle$inlined;
                builder.d = 15;
                builder.c = description$inlined;
                p.r_2 promptInfo = builder.a();
                p.s_2 prompt = callback$;
                // When there is no prompt, the cipher is still created but is not handed anywhere.
                if(prompt != null) {
                    prompt.a(promptInfo, new A.V_2(cipher));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
