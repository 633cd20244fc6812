/*
 * Screen value for a single loan's detail, keyed by a long id; equality, hash and text all come
 * from that id alone.
 */
package app.account;

public final class LoanDetail implements Screen {
    public final long id;

    public LoanDetail(long id) {
        super();
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoanDetail)) {
            return false;
        }
        if (this.id != ((LoanDetail) other).id) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode mixes both 32-bit halves, so id 7 hashes to 7.
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // Produces LoanDetail(id=7) for id 7.
        StringBuilder sb = new StringBuilder("LoanDetail(id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
