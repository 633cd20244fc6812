// Stand-in for the phone's cameras, which Robolectric doesn't have: a back and a front camera whose
// frames show what stands before them (CameraScene) and reach the surfaces that the app's CameraX use
// cases hand the camera: image readers (photos as JPEG, frames for analysis as YUV), the video
// encoder's input and the preview (a surface that shows nothing here). robolectric.properties
// registers these shadows for every run, the start included.
package com.soldevo.mobile

import android.content.Context
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.camera.lifecycle.ProcessCameraProvider
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * What stands before the cameras: the user's part, set by whoever plays the user. By default one
 * face, centred and looking straight; a [document] held up shows as a white card.
 */
object CameraScene {
    /** A face: its centre and height as parts of the frame, and how far the head turns (yaw) and tilts (pitch), in degrees. */
    data class Face(val x: Float = 0.5f, val y: Float = 0.5f, val size: Float = 0.4f, val yaw: Float = 0f, val pitch: Float = 0f)

    /**
     * Volatile because the test thread sets the scene while the camera's clock thread reads it for
     * every frame. The list is read-only, so a change means assigning a new list.
     */
    @Volatile var faces = listOf(Face())
    @Volatile var document = false

    /**
     * Back to one centred face and no document. install calls this so that every run starts from
     * the same scene.
     */
    fun reset() {
        faces = listOf(Face())
        document = false
    }

    /** The frame's brightness, row by row: a dark room, the document, each face with its nose where the head turns it. */
    fun luma(width: Int, height: Int): ByteArray {
        // One byte per pixel, row by row, at index row × width + col. It starts at the dark room's
        // brightness, 40.
        val y = ByteArray(width * height) { 40 }
        // Paints value into columns left until right and rows top until bottom, clipped to the
        // frame, on the pixels where inside holds. Later fills paint over earlier ones, so faces
        // cover the document.
        fun fill(left: Int, top: Int, right: Int, bottom: Int, value: Int, inside: (Int, Int) -> Boolean = { _, _ -> true }) {
            for (row in top.coerceAtLeast(0) until bottom.coerceAtMost(height)) for (col in left.coerceAtLeast(0) until right.coerceAtMost(width)) {
                if (inside(col, row)) y[row * width + col] = value.toByte()
            }
        }
        // The document covers the middle three quarters of the width and the middle half of the
        // height. In a 640×480 frame that is columns 80 to 559 and rows 120 to 359.
        if (document) fill(width / 8, height / 4, width * 7 / 8, height * 3 / 4, 235)
        for (face in faces) {
            // The face is an ellipse whose height is size × frame height and whose width is 0.8 of
            // that. The default face in 640×480 has ry 96 and rx 76.8, centred at (320, 240).
            val cx = face.x * width; val cy = face.y * height; val ry = face.size * height / 2; val rx = ry * 0.8f
            // Fills the bounding box but keeps only the pixels inside the ellipse. The + 1 makes
            // the right and bottom edges inclusive.
            fill((cx - rx).toInt(), (cy - ry).toInt(), (cx + rx).toInt() + 1, (cy + ry).toInt() + 1, 180) { col, row ->
                (col - cx) * (col - cx) / (rx * rx) + (row - cy) * (row - cy) / (ry * ry) <= 1f
            }
            // The nose moves from the centre by yaw/90 of the half-width, to the right for
            // positive yaw, and by pitch/90 of the half-height, upward for positive pitch. It is a
            // square with a half-side of rx/6, at least 2. With a 30° yaw on the default face it
            // sits 25.6 pixels right of centre with a half-side of 12.
            val nx = (cx + face.yaw / 90f * rx).toInt(); val ny = (cy - face.pitch / 90f * ry).toInt(); val nose = (rx / 6).toInt().coerceAtLeast(2)
            fill(nx - nose, ny - nose, nx + nose, ny + nose, 90)
        }
        return y
    }

    /** The frame as a JPEG photo (grey, as its brightness shows it). */
    fun jpeg(width: Int, height: Int): ByteArray {
        // Every pixel gets equal red, green and blue, so the photo is grey.
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val y = luma(width, height)
        for (row in 0 until height) for (col in 0 until width) {
            // and 0xff undoes the sign of Kotlin's byte, so 235 stays 235 instead of −21.
            val v = y[row * width + col].toInt() and 0xff
            image.setRGB(col, row, Color(v, v, v).rgb)
        }
        // Encoded in memory by the JDK's ImageIO. These bytes are what a JPEG reader's single
        // plane holds.
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }
}

/** Where each frame goes: the surfaces that the image readers and the video encoder hand out. */
internal object CameraOutputs {
    /**
     * Maps each output surface to the action that takes a frame's timestamp. Weak keys let a
     * surface that nothing else holds drop out. The synchronized wrapper lets the clock thread and
     * the app's threads register and look up sinks at the same time.
     */
    val sinks: MutableMap<Surface, (Long) -> Unit> = Collections.synchronizedMap(WeakHashMap())
    /**
     * One daemon thread drives every repeating request, so it never keeps the JVM alive after the
     * tests end, and scheduled frames are produced one at a time.
     */
    val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "phone-camera").apply { isDaemon = true } }

    /** A surface that the camera writes to: valid until released (Robolectric's native graphics holds no surface valid). */
    fun surface() = object : Surface() {
        // A new surface starts valid. release only sets this flag, after which isValid reports
        // false.
        private var released = false
        override fun isValid() = !released
        override fun release() { released = true }
    }
}

/** The phone: a back camera (id 0) and a front one (id 1), each with 640×480 and 320×240 streams, and an H.264 encoder for their video. */
object PhoneCamera {
    /**
     * Must run before the app opens a camera. It resets the scene, registers both cameras with the
     * shadow CameraManager, registers an AVC encoder, and reports free space in the cache
     * directory.
     */
    fun install(context: Context) {
        // CameraX keeps its provider in statics, beyond an earlier run's application.
        ProcessCameraProvider.shutdown().get()
        CameraScene.reset()
        // Fixed brand and model values make the device look the same in every run.
        ShadowBuild.setBrand("google")
        ShadowBuild.setModel("Pixel 8")
        val cameras = Shadow.extract<ShadowCameraManager>(context.getSystemService(CameraManager::class.java))
        listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            // Each camera reports the highest hardware level, a 0° sensor orientation, realtime
            // timestamps and the stream sizes below.
            Shadow.extract<ShadowCameraCharacteristics>(camera).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 0)
                set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
                // Private, YUV and JPEG streams (the HAL's format numbers 34, 35 and 33).
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                    // Every format gets both sizes: six stream entries per camera.
                    listOf(Size(640, 480), Size(320, 240)).forEach { size -> listOf(34, 35, 33).forEach { addOutputSize(it, size) } }
                }.build())
            }
            cameras.addCamera(id, camera)
        }
        // An AVC encoder at 640×480 in the baseline profile that takes its input from a surface,
        // so a video use case can find a codec that fits.
        val avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 640, 480))
            .setIsEncoder(true).setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
            .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline; level = MediaCodecInfo.CodecProfileLevel.AVCLevel31 }))
            .build()
        // Listed in the codec list so that a lookup of encoders by MIME type finds it.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true).setCapabilities(avc).build())
        // 65536-byte input and output buffers. The codec's work is a plain copy of the input
        // buffer into the output buffer.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })
        // Room for the recordings: 1 GB free.
        ShadowStatFs.registerStats(context.cacheDir, 262_144, 262_144, 262_144)
    }
}

/** A capture session: a repeating request sends a frame to its surfaces 15 times a second, a capture sends one. */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
class ShadowPhoneCaptureSession : ShadowCameraCaptureSessionImpl() {
    /**
     * The real session this shadow answers for. frame hands it to every callback.
     */
    @RealObject
    lateinit var session: CameraCaptureSession
    /**
     * The scheduled task of the current repeating request, or null when none runs.
     */
    private var repeating: ScheduledFuture<*>? = null
    /**
     * Counts frames across repeating and single captures. Each frame takes the next number.
     */
    private var frameNumber = 0L

    /**
     * A Handler becomes an Executor that posts to it, so the callbacks arrive on the handler's
     * thread, just as the executor variants deliver them on their executor.
     */
    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) =
        repeat(request, callback, handler?.let { Executor(it::post) })

    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor?, callback: CameraCaptureSession.CaptureCallback?) =
        repeat(request, callback, executor)

    /**
     * The frame is made at once on the calling thread. The sequence id the API returns is 1 for
     * every call.
     */
    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) =
        frame(request, callback, handler?.let { Executor(it::post) }).let { 1 }

    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor?, callback: CameraCaptureSession.CaptureCallback?) =
        frame(request, callback, executor).let { 1 }

    /**
     * Each request in the burst is a frame of its own, made one after another on the caller's
     * thread.
     */
    @Implementation
    fun captureBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        requests.forEach { frame(it, callback, handler?.let { h -> Executor(h::post) }) }
        return 1
    }

    @Implementation
    fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor?, callback: CameraCaptureSession.CaptureCallback?): Int {
        requests.forEach { frame(it, callback, executor) }
        return 1
    }

    @Implementation
    fun stopRepeating() {
        // cancel(false) lets a frame already running finish, and no new frame starts after it.
        repeating?.cancel(false)
        repeating = null
    }

    /**
     * Only the repeating request needs stopping: a single capture has already served its surfaces
     * when its call returns.
     */
    @Implementation
    fun abortCaptures() = stopRepeating()

    @Implementation
    override fun close() {
        // Stopped first, so the clock thread sends no further frame for a closed session.
        stopRepeating()
        super.close()
    }

    private fun repeat(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, executor: Executor?): Int {
        // A new repeating request replaces the old one rather than running beside it.
        stopRepeating()
        // The first frame is due at once, then one every 66 ms: 1000 / 66 ≈ 15 frames a second.
        repeating = CameraOutputs.clock.scheduleAtFixedRate({ frame(request, callback, executor) }, 0, 66, TimeUnit.MILLISECONDS)
        return 1
    }

    /** One frame: the request's surfaces get it, and its callback hears of its start and its result. */
    @Synchronized
    private fun frame(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, executor: Executor?) {
        // Synchronized because the clock thread and callers of capture can both make frames. The
        // lock keeps frame numbers unique and each frame's steps together.
        val number = frameNumber++
        val timestamp = System.nanoTime()
        // Without an executor the callbacks run right here, on the thread making the frame.
        val run = executor ?: Executor { it.run() }
        // The start is announced before any surface gets the frame, and the completion after all
        // of them.
        run.execute { callback?.onCaptureStarted(session, request, timestamp, number) }
        // Reads the request's target surfaces from its private field. A surface with no registered
        // sink, such as the preview's or a closed reader's, is skipped.
        ReflectionHelpers.getField<Collection<Surface>>(request, "mSurfaceSet").forEach { CameraOutputs.sinks[it]?.invoke(timestamp) }
        // Focus, exposure and white balance have settled: nothing holds a photo back.
        val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
            .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED).set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
            .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED).build()
            .also { ReflectionHelpers.setField(it, "mRequest", request); ReflectionHelpers.setField(it, "mFrameNumber", number) }
        // The result has the request and frame number set in its private fields, so a callback can
        // match it to the start announced above.
        run.execute { callback?.onCaptureCompleted(session, request, result) }
    }
}

/** The preview's surface view: its surface is there as soon as CameraX asks for a size. */
@Implements(SurfaceView::class)
class ShadowPhonePreview : ShadowSurfaceView() {
    /**
     * Stands in for the view's real holder, so a surface exists without a window. setFixedSize is
     * what makes the callbacks hear of it.
     */
    private val holder = object : SurfaceHolder {
        // A set, so a callback added twice is told only once.
        private val callbacks = mutableSetOf<SurfaceHolder.Callback>()
        // Never registered in the sinks, so frames sent to the preview go nowhere.
        private val surface = CameraOutputs.surface()
        // Empty until a size is set.
        private var frame = Rect()

        override fun addCallback(callback: SurfaceHolder.Callback) { callbacks += callback }
        override fun removeCallback(callback: SurfaceHolder.Callback) { callbacks -= callback }
        override fun isCreating() = false
        @Deprecated("Deprecated in Java") override fun setType(type: Int) = Unit
        override fun setFixedSize(width: Int, height: Int) {
            frame = Rect(0, 0, width, height)
            // The callbacks are copied first, so one that removes itself does not upset the loop.
            // On every call each callback hears surfaceCreated and then surfaceChanged with the
            // new size.
            callbacks.toList().forEach { it.surfaceCreated(this); it.surfaceChanged(this, android.graphics.PixelFormat.RGBA_8888, width, height) }
        }
        override fun setSizeFromLayout() = Unit
        override fun setFormat(format: Int) = Unit
        override fun setKeepScreenOn(screenOn: Boolean) = Unit
        // There is no canvas to draw on, so both lockCanvas overloads give null.
        override fun lockCanvas() = null
        override fun lockCanvas(dirty: Rect?) = null
        override fun unlockCanvasAndPost(canvas: android.graphics.Canvas?) = Unit
        override fun getSurfaceFrame() = frame
        override fun getSurface() = surface
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder
}

/** An image reader: each frame sent to its surface becomes an image with the frame's pixels (YUV) or its JPEG bytes. */
@Implements(ImageReader::class)
class ShadowPhoneImageReader {
    /**
     * The real reader. Its maxImages, size and format steer this shadow.
     */
    @RealObject
    lateinit var reader: ImageReader
    /**
     * One surface per reader, made together with the shadow.
     */
    private val surface = CameraOutputs.surface()
    /**
     * Timestamps of frames that arrived but have not yet been taken as images, oldest first.
     */
    private val frames = ArrayDeque<Long>()
    /**
     * Images handed out and not yet released, counted against maxImages.
     */
    private val open = mutableListOf<Image>()

    @Implementation
    protected fun nativeGetSurface(): Surface {
        // Registering again under the same surface just replaces the sink. The lambda locks the
        // shadow, the same lock as nativeImageSetup, and drops the oldest frame once the queue
        // exceeds maxImages, so a slow reader sees recent frames. It then tells the reader through
        // its postEventFromNative static, holding the reader weakly.
        CameraOutputs.sinks[surface] = { timestamp ->
            synchronized(this) { frames.addLast(timestamp); if (frames.size > reader.maxImages) frames.removeFirst() }
            ReflectionHelpers.callStaticMethod<Unit>(ImageReader::class.java, "postEventFromNative", ReflectionHelpers.ClassParameter.from(Any::class.java, WeakReference(reader)))
        }
        return surface
    }

    @Implementation
    @Synchronized
    protected fun nativeImageSetup(image: Image): Int {
        // Returns 2 without taking a frame when maxImages images are already out, and 1 when no
        // frame is waiting. Otherwise it returns 0 after giving the image the oldest frame's
        // timestamp.
        if (open.size >= reader.maxImages) return 2
        val timestamp = frames.removeFirstOrNull() ?: return 1
        open += image
        ReflectionHelpers.setField(image, "mTimestamp", timestamp)
        return 0
    }

    @Implementation
    @Synchronized
    protected fun nativeReleaseImage(image: Image) {
        // Frees a slot for the next image.
        open -= image
    }

    @Implementation
    protected fun nativeClose() {
        // With its sink gone, frames later sent to this surface are dropped.
        CameraOutputs.sinks.remove(surface)
    }
}

/** An image of a reader: its planes hold the frame, Y, U and V for YUV, the JPEG's bytes for a photo. */
@Implements(className = "android.media.ImageReader\$SurfaceImage")
class ShadowPhoneImage {
    @RealObject
    lateinit var image: Image

    /**
     * The reader the image belongs to, read from the inner class's outer reference.
     */
    private val reader get() = ReflectionHelpers.getField<ImageReader>(image, "this\$0")

    @Implementation
    protected fun nativeGetWidth() = reader.width

    @Implementation
    protected fun nativeGetHeight() = reader.height

    /**
     * The image takes its reader's format.
     */
    @Implementation
    protected fun nativeGetFormat(readerFormat: Int) = readerFormat

    @Implementation
    protected fun nativeCreatePlanes(numPlanes: Int, readerFormat: Int, usage: Long): Array<Any> {
        val width = reader.width; val height = reader.height
        // Pixels are rendered when the planes are made, so they show the scene at that moment. A
        // JPEG reader gets one plane holding the whole photo, with strides of 0. Otherwise there
        // is a full-size Y plane and two quarter-size chroma planes filled with −128, which reads
        // as 128 unsigned, so the frame is grey. In 640×480 that is 307200 Y bytes and 76800 bytes
        // per chroma plane, with a row stride of 320.
        val planes = if (reader.imageFormat == android.graphics.ImageFormat.JPEG) listOf(Triple(0, 0, CameraScene.jpeg(width, height)))
        else listOf(Triple(width, 1, CameraScene.luma(width, height)), Triple(width / 2, 1, ByteArray(width * height / 4) { -128 }), Triple(width / 2, 1, ByteArray(width * height / 4) { -128 }))
        val type = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
        // As an inner class, the plane's constructor takes the image first, then the row stride,
        // the pixel stride and the buffer.
        val make = type.getDeclaredConstructor(image.javaClass, Int::class.java, Int::class.java, ByteBuffer::class.java).apply { isAccessible = true }
        val array = java.lang.reflect.Array.newInstance(type, numPlanes) as Array<Any>
        // Makes at most numPlanes planes, in Y, U, V order.
        planes.take(numPlanes).forEachIndexed { i, (rowStride, pixelStride, bytes) -> array[i] = make.newInstance(image, rowStride, pixelStride, ByteBuffer.wrap(bytes)) }
        return array
    }
}

/** The phone's video encoder: each frame sent to its input surface comes out as an encoded buffer (a key frame of the frame's brightness). */
@Implements(MediaCodec::class)
class ShadowPhoneEncoder : ShadowMediaCodec() {
    /**
     * Time in microseconds of the last frame handed out, reused for the end-of-stream buffer.
     */
    private var lastTimeUs = 0L

    /**
     * A surface the app passes in is wired exactly like one made by createInputSurface.
     */
    @Implementation
    protected fun setInputSurface(surface: Surface) = feed(surface)

    @Implementation
    protected fun createInputSurface(): Surface = CameraOutputs.surface().also(::feed)

    /**
     * The end of the stream is an empty buffer carrying the end-of-stream flag and the last
     * frame's time.
     */
    @Implementation
    protected fun signalEndOfInputStream() = output(ByteArray(0), lastTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)

    private fun feed(surface: Surface) {
        // Every camera frame becomes a key frame of a 40×30 image, 1200 bytes, well under the
        // 65536-byte buffers. It is stamped with the nanosecond timestamp divided by 1000.
        CameraOutputs.sinks[surface] = { timestamp -> output(CameraScene.luma(40, 30), timestamp / 1000, MediaCodec.BUFFER_FLAG_KEY_FRAME) }
    }

    /** Hands [bytes] out as the next output buffer; with no input buffer free the frame is dropped, as an encoder that falls behind does. */
    @Synchronized
    private fun output(bytes: ByteArray, timeUs: Long, flags: Int) {
        // Takes the first index from the parent's inputBuffersPendingQueuing list. When that list
        // is empty the method returns and the frame is lost.
        val index = ReflectionHelpers.getField<MutableList<Int>>(this, "inputBuffersPendingQueuing").removeFirstOrNull() ?: return
        // clear comes before put, so the buffer holds only this frame's bytes, starting at
        // position 0.
        ReflectionHelpers.getField<Array<ByteBuffer>>(this, "inputBuffers")[index].apply { clear(); put(bytes) }
        lastTimeUs = timeUs
        // Calls the parent's private makeOutputBufferAvailable with the same index and a
        // BufferInfo of offset 0, the byte count, the time and the flags.
        ReflectionHelpers.callInstanceMethod<Unit>(
            ShadowMediaCodec::class.java, this, "makeOutputBufferAvailable",
            ReflectionHelpers.ClassParameter.from(Int::class.java, index), ReflectionHelpers.ClassParameter.from(MediaCodec.BufferInfo::class.java, MediaCodec.BufferInfo().apply { set(0, bytes.size, timeUs, flags) }),
        )
    }

    /**
     * MediaCodec declares this method static, so the shadow puts it in a JvmStatic companion. The
     * surface it returns gets a sink only when it is passed to setInputSurface.
     */
    companion object {
        @JvmStatic
        @Implementation
        protected fun createPersistentInputSurface(): Surface = CameraOutputs.surface()
    }
}
