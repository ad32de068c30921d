package com.telriro.ui.core

import android.os.Bundle
import android.os.Looper
import com.telriro.R
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.core.dialog.GeneralDialogFragment.DialogAction
import com.telriro.ui.core.dialog.GeneralDialogFragment.DialogAction.ButtonRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A general dialog shows its title and message, and the pressed button's result reaches the listener; it keeps its
 * buttons through a configuration change and is dismissed by its tag.
 */
@RunWith(RobolectricTestRunner::class)
class GeneralDialogResultTest {
    /** An activity of the app's kind (BaseCompatActivity) that keeps the results it is given. */
    class ListeningActivity : BaseCompatActivity() {
        val results = mutableListOf<Pair<String, FragmentResult>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_App)
            super.onCreate(savedInstanceState)
        }

        override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {
            results += requestKey to result
        }
    }

    private fun show(host: ListeningActivity, requestKey: String, tag: String = "general") {
        GeneralDialogFragment.showDialogForResult(
            tag = tag,
            requestKey = requestKey,
            resultListener = host,
            title = "Remove the product?",
            message = "It is not sold today",
            actions = listOf(
                DialogAction("Keep", ButtonRole.NEGATIVE),
                DialogAction("Later", ButtonRole.NEUTRAL),
                DialogAction("Tomorrow", ButtonRole.NEUTRAL),
                DialogAction("Remove", ButtonRole.POSITIVE),
            ),
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun buttonResultReachesTheListener() {
        val host = Robolectric.buildActivity(ListeningActivity::class.java).setup().get()

        show(host, "remove")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Remove the product?", "It is not sold today")))
        click("Remove", exact = true)
        assertEquals(listOf("remove" to FragmentResult.Ok), host.results)
        assertFalse("the dialog is dismissed", "Remove the product?" in screenTexts())

        // a second dialog under the same key gets a listener of its own
        show(host, "remove")
        // of two neutral buttons, the first reports its own place
        click("Later", exact = true)
        val neutral = host.results.last().second
        assertTrue(neutral is FragmentResult.Neutral && neutral.id == 1)

        show(host, "remove")
        click("Keep", exact = true)
        assertEquals(3, host.results.size)
        assertEquals(FragmentResult.Cancel, host.results.last().second)
    }

    @Test
    fun aShownDialogKeepsItsButtonsWhenRecreatedAndIsDismissedByTag() {
        val controller = Robolectric.buildActivity(ListeningActivity::class.java).setup()
        show(controller.get(), "remove", tag = "remove_dialog")

        // a configuration change recreates the dialog with its buttons, and a button still closes it
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Remove the product?", "Keep", "Remove")))
        click("Keep", exact = true)
        assertFalse("the dialog is dismissed", "Remove the product?" in screenTexts())

        show(controller.get(), "remove", tag = "remove_dialog")
        assertTrue("Remove the product?" in screenTexts())
        GeneralDialogFragment.dismiss(controller.get(), "remove_dialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the dialog is dismissed", "Remove the product?" in screenTexts())
    }
}
