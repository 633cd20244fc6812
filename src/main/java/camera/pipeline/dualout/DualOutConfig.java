/*
 * Immutable pair of primary and secondary output configurations with value equality over both
 * parts.
 */
package camera.pipeline.dualout;

import output.OutConfig;

public final class DualOutConfig {
    public final OutConfig primary;
    public final OutConfig secondary;

    public DualOutConfig(OutConfig primary, OutConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DualOutConfig)) return false;
        DualOutConfig obj = (DualOutConfig) o;
        return this.primary.equals(obj.primary) && this.secondary.equals(obj.secondary);
    }

    @Override
    public final int hashCode() {
        int primaryHash = this.primary.hashCode();
        // Both parts must be non-null, or this throws. Example: two hashes of 0 give (0 ^ 1000003)
        // * 1000003, which overflows int to -721379959, then XOR 0 leaves -721379959.
        return this.secondary.hashCode() ^ (((primaryHash ^ 1000003) * 1000003));
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primary + ", secondaryOutConfig=" + this.secondary + "}";
    }
}
