package com.telriro.ui.mainflow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.AppActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps on the main screen shared by the drawer, city and offers tests. */
object MainSteps {
    fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The shown view with [id], topmost window first. */
    fun shownView(id: Int): View? = AppHarness.windowRoots().reversed().flatMap { AppHarness.allViews(it) }
        .firstOrNull { it.id == id && it.isShown }

    fun clickId(id: Int) {
        requireNotNull(shownView(id)) { "no shown view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}" }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From a fresh start: the city list, [city] chosen, its menu on the main screen. */
    fun startIn(city: String): AppActivity {
        val activity = AppHarness.startApp().get()
        waitUntil("the city list") { city in screenTexts() }
        click(city, exact = true)
        waitUntil("the main screen") { "Rolls" in screenTexts() }
        return activity
    }

    /** The screen in the activity's container (launch, main flow, or a flow started over it). */
    fun AppActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    private fun drawer() = shownView(R.id.drawerLayout) as DrawerLayout?

    /**
     * Robolectric draws no frames, while the drawer slides and MotionLayout moves in the draw
     * pass; this draws each window as a device does each frame.
     */
    fun frame() = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).let { canvas ->
        AppHarness.windowRoots().forEach { it.draw(canvas) }
    }

    /** [waitUntil] with a frame drawn on each round. */
    fun waitDrawn(what: String, condition: () -> Boolean) = waitUntil(what) { frame(); condition() }

    /** The toolbar's menu button opens the drawer. */
    fun openDrawer() {
        clickId(R.id.left_toolbar_btn)
        waitDrawn("the drawer open") { drawer()?.isDrawerOpen(GravityCompat.START) == true }
    }

    fun closeDrawer() {
        drawer()!!.closeDrawer(GravityCompat.START)
        waitDrawn("the drawer closed") { drawer()?.isDrawerVisible(GravityCompat.START) != true }
    }

    /** A drawer row acts once the drawer has closed. */
    fun drawerItem(id: Int) {
        openDrawer()
        clickId(id)
        waitDrawn("the drawer closed") { drawer()?.isDrawerVisible(GravityCompat.START) != true }
    }
}
