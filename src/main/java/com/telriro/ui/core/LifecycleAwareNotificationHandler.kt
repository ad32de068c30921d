/*
 * Delivers NotificationCenter notifications with one id to handler on the UI thread, only between
 * the owner's onStart and onStop, because it subscribes and unsubscribes in those callbacks.
 */
package com.telriro.ui.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telriro.util.Dispatching
import com.telriro.util.NotificationCenter

class LifecycleAwareNotificationHandler(
    private val notificationId: Int,
    private val handler: (userInfo: Any?) -> Unit
) : DefaultLifecycleObserver, NotificationCenter.NotificationCenterDelegate {

    override fun didReceiveNotification(id: Int, userInfo: Any?) {
        // Guards against notifications with other ids reaching the handler.
        if (id != notificationId) return
        Dispatching.onUiThread {
            handler(userInfo)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        NotificationCenter.addObserver(this, notificationId)
    }

    override fun onStop(owner: LifecycleOwner) {
        NotificationCenter.removeObserver(this, notificationId)
        super.onStop(owner)
    }
}
