/*
 * Restart lambda that calls ProgressChart again with the captured form state, two BankAccount
 * values and four doubles, in the order they were stored.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2<Object, Object, Object> {
    public final FormState screenState;
    public final BankAccount firstState;
    public final BankAccount secondState;
    /**
     * The doubles are forwarded unchanged, and no range or NaN check happens here.
     */
    public final double startX;
    public final double startY;
    public final double endX;
    public final double endY;

    /**
     * The changed parameter is not stored, and invoke always passes updateChangedFlags(1) instead.
     */
    public ProgressContentLambda(FormState formState, BankAccount bankAccount, BankAccount bankAccount2, double startX, double startY, double endX, double endY, int changed) {
        this.screenState = formState;
        this.firstState = bankAccount;
        this.secondState = bankAccount2;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        AmountFormatter.ProgressChart(this.screenState, this.firstState, this.secondState, this.startX, this.startY, this.endX, this.endY, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
