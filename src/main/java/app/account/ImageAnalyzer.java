/*
 * Runs camera frames through a detector one at a time. Method a claims the closed flag with
 * compareAndSet, and a frame that finds the flag already set is closed at once, so frames that
 * arrive while one is in flight are dropped. An admitted frame's media image becomes a v4.a_2:
 * JPEG bytes are decoded and rotated into a bitmap, while YUV data is wrapped together with its
 * rotation. Under the detector's lock the frame is either submitted or turned into a failed task.
 * Success, failure and completion listeners that hold this analyzer and the proxy are attached
 * before task.o() runs.
 */
package app.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Camera frame analyzer: converts each incoming {@link G.v0_2} to a {@link v4.a_2} and feeds it to
 * the ML Kit detector, dropping frames while a previous one is still being processed.
 */
public final class ImageAnalyzer implements G.H_2 {

    public boolean processing;

    /**
     * Set while a frame is in flight; frames arriving meanwhile are closed and dropped.
     */
    public final AtomicBoolean closed;

    public LivenessDirection lastProxy;

    public int mask;

    public int frameCount;

    public final ScreenContentBuilder2 detectorOptions;

    public final LinkedHashSet pendingListeners;

    /** The ML Kit detector. */
    public final z4.a_2 detector;

    /**
     * The detector is built from a fresh x4.d_2 and the z4.d_2 registrar fetched from t4.g_2.c(),
     * and the same options object is passed to it twice. The listener set starts empty.
     */
    public ImageAnalyzer(ScreenContentBuilder2 detectorOptions) {
        this.closed = new AtomicBoolean(false);
        this.detectorOptions = detectorOptions;
        x4.d_2 options = new x4.d_2();
        z4.d_2 registrar = (z4.d_2) t4.g_2.c().a(z4.d_2.class);
        this.detector = new z4.a_2((z4.f) registrar.a.m(options), registrar.b, options);
        this.pendingListeners = new LinkedHashSet<>();
    }

    @Override
    public final void a(final G.v0_2 imageProxy) {
        // Only a call that moves the flag from false to true goes on. Every other call closes its
        // proxy and returns, so at most one frame is past this point until something sets the flag
        // back to false.
        if (!closed.compareAndSet(false, true)) {
            imageProxy.close();
            return;
        }

        final Image mediaImage = imageProxy.U.y();
        // With no media image nothing else will receive the proxy. The flag is therefore reset
        // here and the proxy closed, which lets the next frame in.
        if (mediaImage == null) {
            closed.set(false);
            imageProxy.close();
            return;
        }

        final int frameRotation = imageProxy.X.f();
        final long timestamp = SystemClock.elapsedRealtime();

        final int inputImageRotation;
        // Every branch keeps the value, so inputImageRotation always equals frameRotation. An
        // unexpected value such as 45 reaches the check below unchanged.
        switch (frameRotation) {
            case 0:
            case 90:
            case 180:
                inputImageRotation = frameRotation;
                break;
            case 270:
                inputImageRotation = 270;
                break;
            default:
                inputImageRotation = frameRotation;
                break;
        }
        boolean isRotationValid = inputImageRotation == 0 || inputImageRotation == 90 || inputImageRotation == 180 || inputImageRotation == 270;
        J3.t_2.a(isRotationValid, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");

        boolean isFormatValid = mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35;
        J3.t_2.a(isFormatValid, "Only JPEG and YUV_420_888 are supported now");

        final v4.a_2 image;
        int imageByteSize;
        // In the JPEG branch the byte size is the first plane's limit, and it is read before the
        // single-plane check.
        if (mediaImage.getFormat() == ImageFormat.JPEG) {
            imageByteSize = mediaImage.getPlanes()[0].getBuffer().limit();
            boolean isJpegFormat = mediaImage.getFormat() == 256;
            J3.t_2.a(isJpegFormat, "Only JPEG is supported now");
            Image.Plane[] planes = mediaImage.getPlanes();
            if (planes == null || planes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = planes[0].getBuffer();
            // Rewinding sets the position to 0, so the copy covers the whole buffer up to its
            // limit even if the buffer was read before.
            buffer.rewind();
            byte[] imageData = new byte[buffer.remaining()];
            buffer.get(imageData);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            final Bitmap rotatedBitmap;
            // For a rotation of 90 or 270 the output bitmap swaps its sides, so 640x480 becomes
            // 480x640. The final true turns on filtering.
            if (inputImageRotation == 0) {
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            } else {
                Matrix rotationMatrix = new Matrix();
                rotationMatrix.postRotate(inputImageRotation);
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, rotationMatrix, true);
            }
            image = new v4.a_2(rotatedBitmap);
        } else {
            // Rewind every plane before wrapping the image.
            for (Image.Plane plane : mediaImage.getPlanes()) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            image = new v4.a_2(
                mediaImage, mediaImage.getWidth(),  mediaImage.getHeight(), inputImageRotation);
            // This size is an estimate taken from the first plane only. Multiplying before
            // dividing keeps the half: a limit of 307200 gives 460800, and a limit of 5 gives 7.
            imageByteSize = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }

        v4.a_2.a(mediaImage.getFormat(), 5, timestamp, mediaImage.getHeight(), mediaImage.getWidth(), imageByteSize, inputImageRotation);

        z4.a_2 currentDetector = this.detector;
        f4.n_2 task;
        // Holding the detector's lock keeps the closed check and the submission together against
        // any other code that locks the same detector.
        synchronized (currentDetector) {
            boolean isClosed = currentDetector.T.get();
            if (isClosed) {
                task = Z3.Y2_2.d(new p4.a_2("This detector is already closed!", 14));
            } else {
                int minTrackingValue = 32;
                // Both fields d and e must be at least 32. For example, a 32 by 20 image becomes a
                // failed task with code 3 and is never submitted.
                if (image.d >= minTrackingValue && image.e >= minTrackingValue) {
                    task = currentDetector.U.a(currentDetector.W, new w4.e_2(currentDetector, image), (N3.f) currentDetector.V.U);
                } else {
                    String errorMessage = "InputImage width and height should be at least " + minTrackingValue + "!";
                    task = Z3.Y2_2.d(new p4.a_2(errorMessage, 3));
                }
            }
        }

        // The success callback receives the unvalidated frameRotation along with the proxy. Every
        // listener registration passes f4.j_2.a.
        ScreenContentBuilder resultCallback = new ScreenContentBuilder(this, imageProxy, frameRotation);
        MultiCallbackAdapter successListener = new MultiCallbackAdapter(resultCallback, 1);
        task.c(f4.j_2.a, successListener);
        ErrorForwarder errorListener = new ErrorForwarder(this);
        task.b(f4.j_2.a, errorListener);
        FrameCompletion completionListener = new FrameCompletion(0, this, imageProxy);
        // The completion listener is added through task.b after the other two, and task.o() is
        // called only once all three are attached.
        task.b.r(new f4.l_2(f4.j_2.a, completionListener));
        task.o();
    }

}
