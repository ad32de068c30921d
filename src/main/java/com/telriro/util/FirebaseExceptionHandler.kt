/*
 * Wraps the previous uncaught-exception handler. Before delegating, it tags Crashlytics with the
 * stored city id and a SHA-256 hex digest of the stored token. When either value is absent, it
 * uses a fallback string instead.
 */
package com.telriro.util

import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.telriro.ApplicationProvider
import java.security.MessageDigest

class FirebaseExceptionHandler(
	private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

	companion object {
		private const val GMS_AVAILABILITY = "gms_availability"
		private const val CITY = "city"
		private const val USER = "user"
	}

	// Reports a stable digest of the token so crashes can be grouped per user without exposing the token itself
	private fun hashed(value: String): String =
		MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

	private fun updateValues() {
		Firebase.crashlytics.setCustomKeys {
			key(CITY, ApplicationProvider.appDic.prefManager.cityTextId ?: "no_city_text_id")
			key(USER, ApplicationProvider.appDic.prefManager.token?.let { hashed(it) } ?: "no_authenticated_user")
		}
	}

	override fun uncaughtException(
		t: Thread,
		e: Throwable
	) {
		// Off the main thread, the key update is only posted to the main looper, so it is queued
		// rather than run before the default handler receives the crash.
		if (t.isMainThread()) {
			updateValues()
		} else {
			Handler(Looper.getMainLooper()).post {
				updateValues()
			}
		}

		// With no previous handler, the exception goes no further.
		defaultHandler?.uncaughtException(t, e)
	}
}
