/*
 * Screen value holding one step number, compared by that number alone: equals and hashCode both
 * use step, so TransferStep(3) equals another TransferStep(3) and never a different Screen.
 */
package app.account;

public final class TransferStep implements Screen {
    public final int step;

    public TransferStep(int step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferStep)) {
            return false;
        }
        return this.step == ((TransferStep) obj).step;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.step);
    }

    @Override
    public final String toString() {
        return "TransferStep(step=" + this.step + ")";
    }
}
