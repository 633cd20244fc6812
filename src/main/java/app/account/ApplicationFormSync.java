/*
 * Coroutine body that copies a saved beneficiary into a set of Compose form-field states, at most
 * once. The prefilledState flag guards the copy: while it is false and a form is present, every
 * field state is written and the flag is then set to true. With no form, the flag is set only when
 * there is also no application id; otherwise nothing changes, so a later run can still prefill.
 * Each run goes through invoke, which makes a fresh instance via create and runs the body at once.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class ApplicationFormSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Saved beneficiary to copy from; null means there is nothing to prefill from yet.
     */
    public final Beneficiary form;
    /**
     * Only whether this is null matters: with no id and no form, the form is marked as prefilled
     * without copying anything.
     */
    public final Long applicationId;
    /**
     * Boolean flag shared with the caller; once true, later runs leave the fields alone. It must
     * hold a non-null Boolean, because invokeSuspend unboxes it.
     */
    public final MutableState prefilledState;
    public final MutableState nameState;
    public final MutableState birthDateState;
    public final MutableState phoneState;
    public final MutableState emailState;
    public final MutableState addressState;
    public final MutableState cityState;
    public final MutableState postcodeState;
    public final MutableState countryState;
    public final MutableState referenceState;

    public ApplicationFormSync(Beneficiary beneficiary, Long l, MutableState mutableState,
                        MutableState mutableState2, MutableState mutableState3,
                        MutableState mutableState4, MutableState mutableState5,
                        MutableState mutableState6, MutableState mutableState7,
                        MutableState mutableState8, MutableState mutableState9,
                        MutableState mutableState10, Continuation $completion) {
        super(2, $completion);
        this.form = beneficiary;
        this.applicationId = l;
        this.prefilledState = mutableState;
        this.nameState = mutableState2;
        this.birthDateState = mutableState3;
        this.phoneState = mutableState4;
        this.emailState = mutableState5;
        this.addressState = mutableState6;
        this.cityState = mutableState7;
        this.postcodeState = mutableState8;
        this.countryState = mutableState9;
        this.referenceState = mutableState10;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // The new instance shares every state with this one, and its body never suspends, so the
        // fields are set before invoke returns Unit.
        ApplicationFormSync sync = (ApplicationFormSync) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object result, Continuation $completion) {
        // Every captured state is handed on unchanged, so all instances write into the same
        // states.
        return new ApplicationFormSync(
                        form,
                        applicationId,
                        prefilledState,
                        nameState,
                        birthDateState,
                        phoneState,
                        emailState,
                        addressState,
                        cityState,
                        postcodeState,
                        countryState,
                        referenceState, $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        MutableState mutableState = prefilledState;
        Beneficiary beneficiary;
        // Fill the form fields once from the saved beneficiary
        if (!((Boolean) mutableState.getValue()) && (beneficiary = form) != null) {
            nameState.setValue(beneficiary.kind);
            birthDateState.setValue(beneficiary.name);
            phoneState.setValue(beneficiary.identifier);
            emailState.setValue(beneficiary.bankName);
            // bic is read once because it fills addressState and is also the fallback for the
            // reference.
            String bic = beneficiary.bic;
            addressState.setValue(bic);
            cityState.setValue(beneficiary.address);
            postcodeState.setValue(beneficiary.bankAddress);
            countryState.setValue(beneficiary.routingNumber);
            String swiftBic = beneficiary.swiftBic;
            // Fall back to the plain BIC when no SWIFT code is set
            String reference = !StringsKt.isBlank(swiftBic) ? swiftBic : bic;
            // Example: a swiftBic of "XYZ" is stored as is, but a swiftBic of only spaces counts
            // as blank, so the bic value goes in instead.
            referenceState.setValue(reference);
            // The flag is set only after every field is written, so later runs see true and keep
            // any user edits.
            mutableState.setValue(Boolean.TRUE);
        } else if (applicationId == null) {
            // With no saved form and no application id, the flag is set so it does not stay false
            // waiting for a form.
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
