/*
 * Synchronous publish–subscribe hub keyed by integer event ids. Observers register per id in a
 * SparseArray of lists. post calls each current observer in registration order on the calling
 * thread, and nothing happens if no observer is registered. postPendingNotification instead queues
 * events that have no observer yet, and the next addObserver for that id delivers them and removes
 * them from the queue.
 */
package com.telriro.util

import android.util.SparseArray
import com.telriro.extensions.getOrNull

object NotificationCenter {

    /**
     * Ids run consecutively: dataModelDidUpdate is 1, connectionDidChange 2, didChangeLanguage 3,
     * and so on up to cartTargetNotSuitable at 13.
     */
    val dataModelDidUpdate = 1
    val connectionDidChange = dataModelDidUpdate + 1
    val didChangeLanguage = connectionDidChange + 1
    val networkErrorOccurred = connectionDidChange + 2
    val fromBackground = connectionDidChange + 3
    val productListUpdate = connectionDidChange + 4
    val menuCategoriesUpdate = connectionDidChange + 5
    val appInfoUpdated = connectionDidChange + 6
    val shoppingCartUpToDate = connectionDidChange + 7
    val shoppingCartChanged = connectionDidChange + 8
    val googlePaySuccess = connectionDidChange + 9
    val stoppedListUpdated = connectionDidChange + 10
    val cartTargetNotSuitable = connectionDidChange + 11

    private var totalEvents = connectionDidChange + 12

    private var observers = SparseArray<ArrayList<NotificationCenterDelegate>>()

    private val pendingNotifications: MutableList<Pair<Int, Any?>> = mutableListOf()

    fun addObserver(observer: NotificationCenterDelegate, notificationId: Int) {
        var arr = observers[notificationId]
        // An empty list left behind by removeObserver is replaced with a fresh one; a duplicate
        // observer returns before any queued event is delivered.
        if (arr == null || arr.isEmpty()) {
            arr = arrayListOf()
            observers.put(notificationId, arr)
        }
        if (arr.contains(observer)) {
            return
        }
        arr.add(observer)
        // Only the observer being added receives the queued events, in the order they were queued;
        // later observers for the same id never see them.
        val pending = pendingNotifications.filter { it.first == notificationId }
        pendingNotifications.removeAll { it.first == notificationId }
        pending.forEach { observer.didReceiveNotification(it.first, it.second) }
    }

    fun removeObserver(observer: NotificationCenterDelegate, notificationId: Int) {
        val arr = observers[notificationId]
        arr?.remove(observer)
    }
    fun post(id: Int, userInfo: Any?) {
        observers[id]?.let {
            it.forEach { observer ->
                observer.didReceiveNotification(id, userInfo)
            }
        }
    }

    fun postPendingNotification(id: Int, userInfo: Any?) {
        val arr = observers.getOrNull(id)
        if (arr == null || arr.isEmpty()) {
            pendingNotifications.add(id to userInfo)
        } else {
            post(id, userInfo)
        }
    }
    interface NotificationCenterDelegate {
        fun didReceiveNotification(id: Int, userInfo: Any?)
    }

}
