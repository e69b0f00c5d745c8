package ru.melvivan.esport.android

import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the backend stand-in, then the app as Android starts it (the
 * Application of the manifest, then the launcher activity); prints the screen's texts and writes
 * target/screenshots/start.png. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            println("backend stand-in: " + Harness.backend.baseUrl)
        }
    }

    @Test
    fun start() {
        val activity = Harness.launch().get()
        Harness.settle(4000)
        println("screen: " + activity.javaClass.name)
        Harness.visibleTexts(activity.window.decorView).forEach { println("  | $it") }
        println("screenshot: " + Harness.screenshot(activity, File("target/screenshots/start.png")).absolutePath)
    }
}
