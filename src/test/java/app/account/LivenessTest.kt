package app.account

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import bankserver.BankServer
import com.google.mlkit.vision.face.Face
import com.soldevo.mobile.MainActivity
import com.soldevo.mobile.ScreenReader
import com.soldevo.mobile.TestBank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.nio.ByteBuffer

/** The live face scan on a device's front camera, with the frames and faces the test hands in. */
@RunWith(RobolectricTestRunner::class)
class LivenessTest {
    private lateinit var app: Application
    private lateinit var server: BankServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val viewModel get() = activity.viewModelDelegate.value
    private val screen by lazy { ScreenReader(activity) }

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // The device: a phone (on which CameraX binds a preview, frame analysis and a recording
        // together) with a back and a front camera of 640×480 streams and a video encoder.
        ShadowBuild.setBrand("google")
        ShadowBuild.setModel("Pixel 8")
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            (shadowOf(camera) as ShadowCameraCharacteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
                set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
                // Private, YUV and JPEG streams (the HAL's format numbers 34, 35 and 33).
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                    listOf(Size(640, 480), Size(320, 240)).forEach { size -> listOf(34, 35, 33).forEach { addOutputSize(it, size) } }
                }.build())
            }
            shadowOf(cameras).addCamera(id, camera)
        }
        val avc = avcCapabilities(MediaFormat.createVideoFormat("video/avc", 640, 480))
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true).setCapabilities(avc).build())
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server = TestBank.start(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
        // CameraX and the detector stand-in keep their state in statics, beyond this test's application.
        ProcessCameraProvider.shutdown().get()
        z4.f.source = { emptyList() }
    }

    private fun avcCapabilities(format: MediaFormat) = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
        .setIsEncoder(true).setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatSurface))
        .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel31 })).build()

    private fun Any.field(name: String): Any = generateSequence<Class<*>>(javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(this)!!

    /** The analyzer that CameraX hands the front camera's frames to, as the face step bound it. */
    private fun analyzer(provider: ProcessCameraProvider): ImageAnalysis.Analyzer {
        val repository = provider.field("lifecycleCameraProvider").field("lifecycleCameraRepository")
        @Suppress("UNCHECKED_CAST")
        val cameras = repository.javaClass.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }.invoke(repository) as Collection<LifecycleCamera>
        return cameras.flatMap { it.useCases }.filterIsInstance<ImageAnalysis>().single().field("mSubscribedAnalyzer") as ImageAnalysis.Analyzer
    }

    /** A 640×480 YUV frame from the camera, in which the face detector stand-in sees [faces]. */
    private fun ImageAnalysis.Analyzer.frame(vararg faces: Face) {
        z4.f.source = { faces.toList() }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 640
            override fun getHeight() = 480
            override fun getTimestamp() = System.nanoTime()
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = Array<Plane>(3) {
                object : Plane() {
                    override fun getRowStride() = 640
                    override fun getPixelStride() = 1
                    override fun getBuffer(): ByteBuffer = ByteBuffer.allocate(640 * 480)
                }
            }
            override fun close() = Unit
        }
        analyze(Class.forName("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image::class.java).apply { isAccessible = true }.newInstance(image) as ImageProxy)
        screen.idle()
    }

    /** A centred face of a fair size, its head turned by [yaw] and tilted by [pitch] degrees. */
    private fun face(yaw: Float = 0f, pitch: Float = 0f) = Face(Rect(224, 144, 416, 336), pitch, yaw)

    @Test
    fun theFaceStepStartsTheFrontCameraAndTheHeadTurnsCompleteFromItsFrames() {
        TestBank.signIn(activity)
        viewModel.pushScreen(KycStep(KycWizardStep.FACE.step))
        screen.idle()
        screen.click("Start face scan")
        assertEquals(Screen.LivenessCapture, viewModel.currentScreen)

        // CameraX starts on its own threads: the front camera opens once the face step has bound it.
        val provider = ProcessCameraProvider.getInstance(activity).get()
        val front = provider.availableCameraInfos.single { it.lensFacing == CameraSelector.LENS_FACING_FRONT }
        repeat(50) { if (front.cameraState.value?.type != CameraState.Type.OPEN) Thread.sleep(50).also { screen.idle() } }
        assertEquals(screen.texts().toString(), CameraState.Type.OPEN, front.cameraState.value?.type)
        val analyzer = analyzer(provider)
        assertTrue(screen.texts().contains("0 / 4"))

        repeat(4) { analyzer.frame(face()) }
        assertTrue(screen.texts().toString(), screen.texts().contains("Slowly move your head"))
        listOf(face(yaw = 20f), face(yaw = -20f), face(pitch = 15f)).forEach { turn -> repeat(3) { analyzer.frame(turn) } }
        assertTrue(screen.texts().contains("3 / 4"))
        // A second face in the frame is refused; the turns done are kept.
        analyzer.frame(face(pitch = -15f), face())
        assertTrue(screen.texts().containsAll(listOf("Only one face should be visible", "3 / 4")))
        repeat(3) { analyzer.frame(face(pitch = -15f)) }
        // Robolectric's video encoder takes no camera frames, so the recording itself ends in the
        // code's error message here; the submission test sends a finished recording.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Scan complete", "4 / 4")))
    }
}
