/*
 * Checks the first screen for someone who isn't signed in. Earlier tests' saved state is cleared,
 * the activity is started, and its texts must include the name, Sign in and Open an account.
 */
package com.soldevo.mobile

import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Work a test leaves on the main looper is dropped with it, and Compose's snapshot
    // notifications stop for every later test: the looper is drained first.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aUserWithNoSessionSeesTheWelcomeScreen() {
        // This runs before the activity is built, so the activity starts with no stored session.
        TestBank.forgetEarlierTests()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity).apply { idle() }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Lumen Finance", "Sign in", "Open an account")))
    }
}
