/*
 * Screen value for a step of the loan application flow; instances with the same step are equal and
 * hash alike.
 */
package app.account;

public final class LoanApplyStep implements Screen {
    public final int step;

    public LoanApplyStep(int step) {
        super();
        this.step = step;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoanApplyStep)) {
            return false;
        }
        if (this.step != ((LoanApplyStep) other).step) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the step itself, so step 1 hashes to 1, and toString gives
        // LoanApplyStep(step=1).
        return Integer.hashCode(this.step);
    }

    @Override
    public final String toString() {
        return "LoanApplyStep(step=" + this.step + ")";
    }
}
