package com.telriro.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.mainflow.MainSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's call-centre row asks for CALL_PHONE; a refusal the system wants explained shows the
 * rationale dialog, its OK asks again, and the granted permission places the call.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRationaleTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /** The system's permission prompt the app opened. */
    private fun awaitPrompt(): Intent {
        var prompt: Intent? = null
        waitUntil("a permission prompt") {
            prompt = prompt ?: AppHarness.nextStarted { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            prompt != null
        }
        return prompt!!
    }

    /** The prompt's answer, returned to the activity the way the system returns it. */
    private fun answer(activity: Activity, prompt: Intent, result: Int) {
        val names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result })
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedCallPermissionIsExplainedAskedAgainAndThenCalls() {
        val app = RuntimeEnvironment.getApplication()
        // The device: notifications allowed earlier; after a refusal of calls it asks for a rationale.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        val activity = MainSteps.startIn("Kazan")
        MainSteps.drawerItem(R.id.phoneContainer)
        val first = awaitPrompt()
        assertEquals(listOf(Manifest.permission.CALL_PHONE),
            first.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        answer(activity, first, PackageManager.PERMISSION_DENIED)

        val reason = app.getString(R.string.permission_call_placeholder2)
        waitUntil("the rationale dialog") { screenTexts().any { reason in it } }
        click(app.getString(R.string.dialog_confirm), exact = true)
        val second = awaitPrompt()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        answer(activity, second, PackageManager.PERMISSION_GRANTED)

        var call: Intent? = null
        waitUntil("the call") { call = call ?: AppHarness.nextStarted { it.action == Intent.ACTION_CALL }; call != null }
        assertTrue(call!!.data.toString(), call!!.data.toString().startsWith("tel:+7"))
    }
}
