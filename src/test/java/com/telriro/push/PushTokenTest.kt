package com.telriro.push

import com.telriro.ApplicationProvider
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.waitUntil
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new push token from the host goes to the backend with device/identify, under the installation id. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun newTokenIsSentWithDeviceIdentify() {
        val service = Robolectric.buildService(FirebaseReceiverService::class.java).create().get()
        // onNewToken is called directly on a service that Robolectric created.
        service.onNewToken("token-2")
        // The installation id is read after onNewToken, so it is the value the prefs hold once the
        // service has run.
        val installationId = ApplicationProvider.appDic.prefManager.installationId
        // Sending is asynchronous, so the main looper is idled and the recorded requests are
        // rechecked until the default timeout.
        waitUntil("device/identify with the new token") {
            AppHarness.backend.requests("device/identify").any {
                it.get("push_token")?.asString == "token-2" && it.get("token_device")?.asString == installationId
            }
        }
    }
}
