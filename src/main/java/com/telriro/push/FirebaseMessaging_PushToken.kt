/*
 * Turns the asynchronous FCM token fetch into a callback that gets the token on success, or null
 * followed by a warning log on failure.
 */
package com.telriro.push

import com.google.firebase.messaging.FirebaseMessaging
import com.telriro.util.Logger

fun FirebaseMessaging.getPushToken(completion: (String?) -> Unit) {
    token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            completion(null)
            Logger.w(message = "Fetching FCM registration token failed ${task.exception}")
            return@addOnCompleteListener
        }

        completion(task.result)
    }
}
