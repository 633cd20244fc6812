package app.account;

import androidx.compose.runtime.Composer;

/**
 * Captures ProgressChart arguments. The changed argument is dropped and 1 is passed instead.
 */
public final class ProgressContentLambda implements R4.e_2 {
    public final FormState screenState;
    public final BankAccount firstState;
    public final BankAccount secondState;
    public final double startX;
    public final double startY;
    public final double endX;
    public final double endY;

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
    public final Object f(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // The coordinates must stay in the order startX, startY, endX, endY.
        AmountFormatter.ProgressChart(this.screenState, this.firstState, this.secondState, this.startX, this.startY, this.endX, this.endY, $composer, S0.b_2.x(1));
        return D4.r_2.a;
    }
}
