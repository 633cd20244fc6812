/*
 * Immutable value holding a primary and a secondary surface edge plus a list of output
 * configurations, compared field by field.
 */
package camera.pipeline.dualout;

import processing.SurfaceEdge;

import java.util.ArrayList;

public final class SurfaceEdgeInput {
    public final SurfaceEdge primarySurfaceEdge;
    public final SurfaceEdge secondarySurfaceEdge;
    public final ArrayList outConfigs;

    public SurfaceEdgeInput(SurfaceEdge primarySurfaceEdge, SurfaceEdge secondarySurfaceEdge, ArrayList outConfigs) {
        // Only the two edges are checked, and each null edge fails with a NullPointerException
        // that names it. The outConfigs reference is stored without a check and is used by equals
        // and hashCode.
        if (primarySurfaceEdge == null) {
            throw new NullPointerException("Null primarySurfaceEdge");
        }
        this.primarySurfaceEdge = primarySurfaceEdge;
        if (secondarySurfaceEdge == null) {
            throw new NullPointerException("Null secondarySurfaceEdge");
        }
        this.secondarySurfaceEdge = secondarySurfaceEdge;
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SurfaceEdgeInput)) return false;
        SurfaceEdgeInput other = (SurfaceEdgeInput) obj;
        return this.primarySurfaceEdge.equals(other.primarySurfaceEdge)
                && this.secondarySurfaceEdge.equals(other.secondarySurfaceEdge)
                && this.outConfigs.equals(other.outConfigs);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so field order
        // matters: swapping the two edges generally changes the result.
        int h = this.primarySurfaceEdge.hashCode() ^ 1000003;
        h = h * 1000003 ^ this.secondarySurfaceEdge.hashCode();
        return h * 1000003 ^ this.outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        // Prints under the label In rather than the class name.
        return "In{primarySurfaceEdge=" + this.primarySurfaceEdge
                + ", secondarySurfaceEdge=" + this.secondarySurfaceEdge
                + ", outConfigs=" + this.outConfigs + "}";
    }
}
