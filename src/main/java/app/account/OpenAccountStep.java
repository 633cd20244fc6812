/*
 * Screen value for a step number. Its equality, hash and text depend only on that number, so two
 * instances with the same step are equal.
 */
package app.account;

public final class OpenAccountStep implements Screen {

    public final int step;

    public OpenAccountStep(int step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof OpenAccountStep)) {
            return false;
        }
        obj = (OpenAccountStep)obj;
        return step == ((OpenAccountStep) (obj)).step;
    }

    @Override
    public final int hashCode() {
        // The step itself serves as the hash, which stays consistent with equals.
        return step;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("OpenAccountStep(step=")).append(step).append(")").toString();
    }
}
