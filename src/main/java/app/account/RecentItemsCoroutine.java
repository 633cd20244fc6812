/*
 * Fills in a loan form's payout account from a list of recent bank accounts when the form has
 * none. When run, it checks the form's id and, if that id is unset, copies the id of the list's
 * last account.
 */
package app.account;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecentItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoanApplicationForm form;
    public final ArrayList recent;

    public RecentItemsCoroutine(LoanApplicationForm form, ArrayList recent, Continuation continuation) {
        super(2, continuation);
        this.form = form;
        this.recent = recent;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        // invoke copies itself through create and runs the body at once. The body never suspends,
        // so the form is updated before invoke returns.
        RecentItemsCoroutine invoke = (RecentItemsCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArrayList recent = this.recent;
        return new RecentItemsCoroutine(form, recent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // A zero or negative payout account id counts as unset. Any positive id is kept.
        if (form.getPayoutAccountId() <= 0L) {
            // An empty list leaves the id as it was. Example: id 0 with recent accounts 5 then 9
            // sets the id to 9, while an id of 7 stays 7 whatever the list holds.
            if (!recent.isEmpty()) {
                BankAccount last = (BankAccount) CollectionsKt.last(recent);
                form.setPayoutAccountId(last.getId());
            }
        }
        return Unit.INSTANCE;
    }
}
