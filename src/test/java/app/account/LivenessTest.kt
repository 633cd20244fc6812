/*
 * Runs the live face scan against a camera whose scene the test controls: each change to
 * CameraScene.faces gives the camera a new face pose. The ring counter "n / 4" shows how many
 * sides have been filled. The controller is kept so teardown can pause, stop and destroy the
 * activity and idle the app before the server stops. activity and viewModel are getters, so each
 * use reads them again from the controller.
 */
package app.account

import android.Manifest
import android.app.Application
import bankserver.BankServer
import com.soldevo.mobile.CameraScene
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

/** The live face scan on the phone's front camera, with the user's face before it. */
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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server = TestBank.start(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // The activity is taken down and the app idled before the server stops, so any work the
        // destruction triggers still runs while the server is up.
        controller.pause().stop().destroy()
        screen.idle()
        server.stop()
    }

    /** Lets the camera run until [done]: its frames come on their own threads. */
    private fun until(done: () -> Boolean) {
        // Up to 100 checks, 50 ms apart (about five seconds); the failure names the screen and the
        // visible texts.
        repeat(100) { if (done()) return; Thread.sleep(50); screen.idle() }
        throw AssertionError("still on ${viewModel.currentScreen}: ${screen.texts()}")
    }

    /** The user turns the head by [yaw] and tilts it by [pitch] degrees, until [sides] sides of the ring are filled. */
    private fun turn(sides: Int, yaw: Float = 0f, pitch: Float = 0f) {
        // Replaces the scene with a single face at the given angles. The wait also ends when the
        // capture screen closes, which is what happens when the fourth side fills.
        CameraScene.faces = listOf(CameraScene.Face(yaw = yaw, pitch = pitch))
        until { "$sides / 4" in screen.texts() || viewModel.currentScreen !is Screen.LivenessCapture }
    }

    @Test
    fun theHeadTurnsBeforeTheFrontCameraFillTheRingAndTheRecordingGoesToTheForm() {
        TestBank.signIn(activity)
        // Opens the wizard directly at the face step, using the step number of KycWizardStep.FACE.
        viewModel.pushScreen(KycStep(KycWizardStep.FACE.step))
        screen.idle()
        screen.click("Start face scan")
        until { "Slowly move your head" in screen.texts() }
        assertTrue(screen.texts().contains("0 / 4"))

        turn(1, yaw = 20f)
        turn(2, yaw = -20f)
        turn(3, pitch = 15f)
        // A second face in the frame is refused; the turns done are kept.
        CameraScene.faces = listOf(CameraScene.Face(x = 0.25f, size = 0.3f), CameraScene.Face(x = 0.75f, size = 0.3f))
        until { "Only one face should be visible" in screen.texts() }
        // The two-face frame leaves the count at 3, so the sides already filled are not lost.
        assertTrue(screen.texts().contains("3 / 4"))
        turn(4, pitch = -15f)

        // The recording ends with the fourth turn and the wizard gets it.
        until { viewModel.currentScreen is KycStep }
        // The poses follow the order the sides were filled: yaw 20 gave right, yaw -20 left, pitch
        // 15 up and pitch -15 down.
        assertEquals("right,left,up,down", viewModel.kycForm.faceVideoPoses.value)
        // Reads the saved recording back through the content resolver to show the file holds
        // bytes.
        assertTrue(app.contentResolver.openInputStream(viewModel.kycForm.faceVideo.value!!)!!.use { it.readBytes().isNotEmpty() })
    }
}
