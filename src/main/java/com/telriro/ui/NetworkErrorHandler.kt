/*
 * Passes network error notifications to a callback on the UI thread, but only while its lifecycle
 * owner is started.
 */
package com.telriro.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telriro.util.Dispatching
import com.telriro.util.NotificationCenter

class NetworkErrorHandler(private val handler: (error: Throwable?) -> Unit) : DefaultLifecycleObserver,
    NotificationCenter.NotificationCenterDelegate {
    override fun didReceiveNotification(id: Int, userInfo: Any?) {
        if (id == NotificationCenter.networkErrorOccurred) {
            Dispatching.onUiThread {
                // A userInfo that is not a Throwable reaches the handler as null.
                handler.invoke(userInfo as? Throwable)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Adding the observer in onStart and removing it in onStop limits delivery to the started
        // period.
        NotificationCenter.addObserver(this, NotificationCenter.networkErrorOccurred)
    }

    override fun onStop(owner: LifecycleOwner) {
        NotificationCenter.removeObserver(this, NotificationCenter.networkErrorOccurred)
        super.onStop(owner)
    }
}
