/*
 * Identifies a transaction detail screen by its id, with value equality. Two instances with the
 * same id are equal and hash alike, and toString gives, for example, TransactionDetail(id=42).
 */
package app.account;

public final class TransactionDetail implements Screen {
    public final long transactionId;

    public TransactionDetail(long transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof TransactionDetail)) {
            return false;
        }
        TransactionDetail detail = (TransactionDetail) other;
        return transactionId == detail.transactionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(transactionId);
    }

    @Override
    public final String toString() {
        return "TransactionDetail(id=" + transactionId + ")";
    }
}
