/*
 * Boots the app once for a person to look at, not to assert anything. The test has no assertions,
 * and its only output is the printed texts and the saved image.
 */
package com.soldevo.mobile

import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric, its host here: starts the bank's stand-in server and points the
 * app at it, launches MainActivity, prints the texts on its screen and writes a PNG of it to
 * target/app-start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppStart {
    // Work a test leaves on the main looper is dropped with it, and Compose's snapshot
    // notifications stop for every later test: the looper is drained first.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun start() {
        // The server is started before the activity is built, so the first screen already talks to
        // it.
        val server = TestBank.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.idle()
        println("Texts on the screen:")
        screen.texts().forEach { println("  $it") }
        // The path is relative to the directory the test run works in. NATIVE graphics mode is
        // what lets png draw real pixels.
        val png = File("target/app-start.png")
        screen.png(png)
        println("Screen image: ${png.absolutePath}")
        // The server is stopped only after the image has been written.
        server.stop()
    }
}
