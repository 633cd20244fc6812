/*
 * Immutable pair of lockedForMs and attemptsRemaining, equal only when both fields match and
 * hashed from both.
 */
package app.account;

public final class PinFailureState {
    public final long lockedForMs;
    public final int attemptsRemaining;

    public PinFailureState(long lockedForMs, int attemptsRemaining) {
        this.lockedForMs = lockedForMs;
        this.attemptsRemaining = attemptsRemaining;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PinFailureState other)) return false;
        long lockedForMs = other.lockedForMs;
        if (this.lockedForMs != lockedForMs) return false;
        return this.attemptsRemaining == other.attemptsRemaining;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the long's hash plus the int's hash. For example, lockedForMs 0 and
        // attemptsRemaining 3 give 0 * 31 + 3 = 3.
        int result = Long.hashCode(lockedForMs) * 31;
        return Integer.hashCode(attemptsRemaining) + result;
    }

    @Override
    public final String toString() {
        return "PinFailureState(lockedForMs=" + this.lockedForMs + ", attemptsRemaining=" + this.attemptsRemaining + ")";
    }
}
