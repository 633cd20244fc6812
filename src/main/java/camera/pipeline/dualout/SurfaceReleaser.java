/*
 * Release callback for one input texture of a DualSurfaceProcessor: on a release event it detaches
 * the frame listener and releases the SurfaceTexture and its Surface. It then lowers the owner's
 * active input count and calls the owner's maybeRelease.
 */
package camera.pipeline.dualout;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import callback.ReleaseCallback;

import core.SurfaceRelease;

public final class SurfaceReleaser implements ReleaseCallback {
    public final DualSurfaceProcessor owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaser(DualSurfaceProcessor owner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void onSessionReleased(Object token) {
        SurfaceRelease token2 = (SurfaceRelease) token;
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The count is lowered before maybeRelease, so the owner sees the updated value.
        owner.activeInputCount--;
        owner.maybeRelease();
    }
}
