package com.telriro.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.telriro.testing.AppHarness
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): the backend stand-in and the app under Robolectric; the app runs
 * its own launch flow with no input, then the texts on the screen are printed and a screenshot is
 * written to target/app-start.png. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { println("Backend stand-in at ${AppHarness.backend.baseUrl()}") }
    }

    @Test
    fun start() {
        val activity = AppHarness.startApp().get()
        var texts = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 3_000) {
            AppHarness.settle(200)
            val now = AppHarness.screenTexts()
            if (now != texts) { texts = now; stableSince = System.currentTimeMillis() }
        }
        println("Screen texts:")
        texts.forEach { println("  $it") }

        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in AppHarness.windowRoots()) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("user.dir"), "target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
