/*
 * Screen value for one loan application's detail, identified by a long id and equal to any other
 * instance with the same id.
 */
package app.account;

public final class LoanApplicationDetail implements Screen {
    public final long id;

    public LoanApplicationDetail(long id) {
        super();
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoanApplicationDetail)) {
            return false;
        }
        if (this.id != ((LoanApplicationDetail) other).id) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves, so an id of 5 hashes to 5.
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // Builds text such as LoanApplicationDetail(id=5).
        StringBuilder sb = new StringBuilder("LoanApplicationDetail(id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
