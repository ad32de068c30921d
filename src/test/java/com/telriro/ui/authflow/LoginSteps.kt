package com.telriro.ui.authflow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import org.robolectric.RuntimeEnvironment

/** Steps of the login screens shared by the profile tests: the shown field with [id], typing, the SMS code round. */
object LoginSteps {
    fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    fun shownField(id: Int): EditText? = AppHarness.windowRoots().reversed().flatMap { AppHarness.allViews(it) }
        .firstOrNull { it.id == id && it.isShown } as? EditText

    /** Types [text] one character at a time, as a keyboard does. */
    fun type(id: Int, text: String) {
        val field = requireNotNull(shownField(id)) { "no field ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}" }
        field.requestFocus()
        text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }
    }

    fun startInSaintPetersburg() {
        AppHarness.startApp()
        waitUntil("the city list") { "Saint Petersburg" in screenTexts() }
        click("Saint Petersburg", exact = true)
        waitUntil("the main screen") { "Rolls" in screenTexts() }
    }

    /** From the main screen: the profile tab without a token opens login; the phone is typed and the SMS asked for. */
    fun askSmsCode(phoneDigits: String) {
        click(str(R.string.nav_profile), exact = true)
        waitUntil("the phone screen") { shownField(R.id.phoneInput) != null }
        type(R.id.phoneInput, phoneDigits)
        waitUntil("the further button") { AppHarness.viewWithText(str(R.string.further), exact = true) != null }
        click(str(R.string.further), exact = true)
        waitUntil("the SMS code screen") { shownField(R.id.confirmationCodeInput) != null }
    }

    /**
     * The device's part: draws the windows for [ms] (Robolectric draws no frames), so the animated
     * buttons, which move their progress while drawn, finish their transitions.
     */
    fun drawFrames(ms: Long = 600) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            AppHarness.windowRoots().forEach { it.draw(canvas) }
            AppHarness.settle(50)
        }
    }

    fun enterCode(code: String) {
        shownField(R.id.confirmationCodeInput)!!.setText("")
        type(R.id.confirmationCodeInput, code)
        click(str(R.string.further), exact = true)
    }

    /** Logs in through the screens with the code the stand-in issued; ends on the profile menu. */
    fun logIn(phoneDigits: String) {
        askSmsCode(phoneDigits)
        enterCode(AppHarness.backend.smsCodeFor("7$phoneDigits")!!)
        waitUntil("the profile menu") { str(R.string.profile_flow_main_orders) in screenTexts() }
    }
}
