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

/** A general dialog shows its title and message, and the pressed button's result reaches the listener. */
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

    private fun show(host: ListeningActivity, requestKey: String) {
        GeneralDialogFragment.showDialogForResult(
            requestKey = requestKey,
            resultListener = host,
            title = "Remove the product?",
            message = "It is not sold today",
            actions = listOf(
                DialogAction("Keep", ButtonRole.NEGATIVE),
                DialogAction("Later", ButtonRole.NEUTRAL),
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
        click("Later", exact = true)
        val neutral = host.results.last().second
        assertTrue(neutral is FragmentResult.Neutral && neutral.id == 1)

        show(host, "remove")
        click("Keep", exact = true)
        assertEquals(3, host.results.size)
        assertEquals(FragmentResult.Cancel, host.results.last().second)
    }
}
