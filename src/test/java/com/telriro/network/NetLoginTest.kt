package com.telriro.network

import com.telriro.ApplicationProvider
import com.telriro.network.base.TtlNotExpiredError
import com.telriro.network.base.WrongSmsCodeError
import com.telriro.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login by phone through the app's NetworkLayerImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetLoginTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun smsCodeLoginGivesTokenAndUser() {
        AppHarness.deviceOnline()
        val net = NetworkLayerImpl.instance(ApplicationProvider.appContext)
        val phone = "79991234567"

        val ttl = net.result(net.validatePhone(phone)).getOrThrow()!!
        assertTrue("ttl $ttl", ttl > 0)
        // asked again inside the ttl: a typed error with the time left, no new code
        val again = net.result(net.validatePhone(phone)).exceptionOrNull()
        // The time left must be positive and no more than the first ttl.
        assertTrue("$again", again is TtlNotExpiredError && again.ttl in 1..ttl)

        val code = AppHarness.backend.smsCodeFor(phone)!!
        // Picks a code that surely differs from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        val wrong = net.result(net.registerOrAuthUser(phone, if (code == "0000") "1111" else "0000")).exceptionOrNull()
        assertTrue("$wrong", wrong is WrongSmsCodeError)

        val info = net.result(net.registerOrAuthUser(phone, code)).getOrThrow()
        assertFalse(info.token.isNullOrEmpty())
        assertEquals(phone, info.user?.phone)
        // the stored token authorizes the next calls
        ApplicationProvider.appDic.prefManager.token = info.token
        // A matching id shows that getUser sent the token read from the prefs.
        assertEquals(info.user?.id, net.result(net.getUser()).getOrThrow()?.id)
    }
}
