package com.soldevo.mobile

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun aUserWithNoSessionSeesTheWelcomeScreen() {
        TestBank.forgetEarlierTests()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity).apply { idle() }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Lumen Finance", "Sign in", "Open an account")))
    }
}
