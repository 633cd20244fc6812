package app.account;

import D4.Unit;
import H4.Continuation;
import J4.SuspendLambda;
import R4.Function2;
import coroutines.core.CoroutineScope;
import javax.crypto.Cipher;

/**
 * k rebuilds this with all eight captured values. The constructor order differs from the field
 * order, so keep both in step when adding one.
 */
public final class CipherSetupJob extends SuspendLambda implements Function2 {

    public final p.s_2 callback$;
    public final S0.Y_2 state$;
    public final S0.d0_2 pending$;
    public final AccountViewModel viewModel$;
    public final String title$inlined;
    public final String subtitle$inlined;
    public final String description$inlined;
    public final String message$inlined;

    public CipherSetupJob(AccountViewModel viewModel, Continuation continuation, S0.Y_2 state, S0.d0_2 parameterHolder, String title, String subtitle, String description, String message, p.s_2 prompt) {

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
        return ((CipherSetupJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new CipherSetupJob(viewModel$, continuation, state$, pending$, title$inlined, subtitle$inlined, description$inlined, message$inlined, callback$);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);

        // Nothing happens unless pending$.h() returns a positive value.
        if(pending$.h() > 0) {
            Cipher cipher = viewModel$.createBiometricCipher();
            // With no cipher, message$inlined goes into state$ and no prompt info is built.
            if(cipher == null) {

                String message = message$inlined;

                state$.setValue(message);
            }
            else {
                p.r_2 builder = new p.r_2();
                builder.a = title$inlined;
                builder.b = subtitle$inlined;
                builder.d = 15;
                builder.c = description$inlined;
                p.r_2 promptInfo = builder.a();
                p.s_2 prompt = callback$;
                // With a null callback$, the prompt info is built but never passed on.
                if(prompt != null) {
                    // The same cipher object is wrapped in A.V_2 and handed over with the prompt
                    // info.
                    prompt.a(promptInfo, new A.V_2(cipher));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
