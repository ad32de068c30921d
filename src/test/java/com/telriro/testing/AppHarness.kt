package com.telriro.testing

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backendstub.BackendStub
import com.telriro.ui.AppActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Test support: one backend stand-in per test JVM (surefire forks a JVM per test class, so the app's
 * singletons start fresh), the app started through its manifest's launcher activity, and waiting
 * that lets the app's own threads and the paused main looper run.
 */
object AppHarness {
    val backend: BackendStub by lazy {
        BackendStub.start().also {
            System.setProperty("telriro.serverUrl", it.baseUrl())
            System.setProperty("telriro.serverImgUrl", it.imageUrl())
        }
    }

    fun startApp(): ActivityController<AppActivity> {
        deviceOnline()
        return Robolectric.buildActivity(AppActivity::class.java).setup()
    }

    /** The device's part: its active network is validated Wi-Fi with internet, and it says so. */
    fun deviceOnline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }

    /** Runs the main looper (advancing its clock) until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out waiting for $what; screen shows: ${screenTexts()}")
            }
            Thread.sleep(10)
        }
    }

    /** Lets the app run for a while with nothing to wait for. */
    fun settle(ms: Long = 1_000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Root views of every window on screen (activity, dialogs, popups), topmost last. */
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).toList()
    }

    fun allViews(root: View = windowRoots().last()): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun View.isShown(): Boolean = isShown && width >= 0

    /** Texts of the shown TextViews (buttons included) of all windows. */
    fun screenTexts(): List<String> = windowRoots().flatMap { allViews(it) }
        .filter { it is TextView && it.isShown() && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    fun viewWithText(text: String, exact: Boolean = false): View? = windowRoots().reversed()
        .flatMap { allViews(it) }
        .firstOrNull { it is TextView && it.isShown() && (if (exact) it.text.toString() == text else it.text.contains(text)) }

    /** Clicks the shown view with [text] (or its nearest clickable parent). */
    fun click(text: String, exact: Boolean = false) {
        var view: View? = viewWithText(text, exact) ?: throw AssertionError("no \"$text\" on screen: ${screenTexts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        requireNotNull(view) { "\"$text\" is not clickable" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> currentActivity(controller: ActivityController<T>): T = controller.get()

    /** The next activity start the app asked for that [matches] (earlier starts, such as permission prompts, are dropped), or null. */
    fun nextStarted(matches: (android.content.Intent) -> Boolean): android.content.Intent? =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(matches)
}
