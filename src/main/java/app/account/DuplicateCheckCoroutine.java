/*
 * Coroutine body that decides whether the beneficiary list must be reloaded for one id. invoke
 * builds a fresh instance through create and runs invokeSuspend once. invokeSuspend scans the view
 * model's current saved beneficiaries and calls refreshBeneficiaries only when no match is found.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.Collection;
import java.util.Iterator;

/**
 * Reloads the saved beneficiaries unless targetId is null or one with that id is already loaded.
 */
public final class DuplicateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Compared by value, through longValue, against each Beneficiary id.
     */
    public final Long targetId;
    public final AccountViewModel viewModel;

    public DuplicateCheckCoroutine(Long l, AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.targetId = l;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((DuplicateCheckCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DuplicateCheckCoroutine(this.targetId, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body never suspends, so after
        // this check it runs straight through.
        ResultKt.throwOnFailure(obj);
        if (this.targetId != null) {
            // Refresh only when no loaded entry already has the target id
            Iterable $this$any$iv = (Iterable) this.viewModel.getSavedBeneficiaries();
            // Becomes true on the first match. The loop breaks there, so later entries are never
            // read.
            boolean z = false;
            Iterable $this$any$iv$iv = $this$any$iv;
            // An empty Collection skips the loop and leaves z false, so an empty list leads to a
            // refresh. Example: target 7 with ids 3 and 7 sets z and returns early. With ids 3 and
            // 5 the loop ends and refreshBeneficiaries runs.
            if (!($this$any$iv$iv instanceof Collection) || !((Collection) $this$any$iv$iv).isEmpty()) {
                Iterator<Object> it = $this$any$iv$iv.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object element$iv$iv = it.next();
                        Beneficiary it2 = (Beneficiary) element$iv$iv;
                        if (it2.id == this.targetId.longValue()) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (z) {
                return Unit.INSTANCE;
            }
            this.viewModel.refreshBeneficiaries();
        }
        return Unit.INSTANCE;
    }
}
