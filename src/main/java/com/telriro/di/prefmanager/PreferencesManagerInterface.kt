/*
 * Declares the persisted settings and the key-based store and restore calls, so callers work with
 * settings without touching the storage that holds them.
 */
package com.telriro.di.prefmanager

import com.telriro.ui.checkoutflow.checkout.OrderType
import kotlin.reflect.KClass

interface PreferencesManagerInterface {
    var token: String?
    var bonusPhoneCode: String?
    var phoneDiscount: Int
    var orderType: OrderType
    var orderComment: String?
    var lastSyncDate: Long?
    var cityTextId: String?
    val installationId: String?

    fun clearDelivery()
    fun logOut()
    fun <T : Any?> storeObject(key: String, obj: T)
    fun <T : Any> restoreObject(type: KClass<T>, key: String): T?
}
