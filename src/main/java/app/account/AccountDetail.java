/*
 * Identifies an account detail screen by its id alone, so instances with the same id are equal,
 * hash alike and print alike.
 */
package app.account;

public final class AccountDetail implements Screen {
    public final long id;

    public AccountDetail(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(obj instanceof AccountDetail)) {
            return false;
        }
        return this.id == ((AccountDetail) obj).id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "AccountDetail(id=" + this.id + ")";
    }
}
