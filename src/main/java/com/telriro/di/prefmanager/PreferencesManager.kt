/*
 * Keeps app settings in one private SharedPreferences file, and each typed property reads and
 * writes its own key. The companion's factory creates the manager, binds the file and runs
 * migrateIfNeeded before returning it, so prefs is set before any accessor runs. Writes go through
 * apply, so later reads in the process see the new value at once while the disk write happens in
 * the background. storeObject and restoreObject handle arbitrary keys holding primitives, strings
 * or Codable values.
 */
package com.telriro.di.prefmanager

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.telriro.ui.checkoutflow.checkout.OrderType
import com.telriro.util.Codable
import com.telriro.util.SingletonHolder
import java.util.UUID
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

class PreferencesManager : PreferencesManagerInterface {

    /**
     * Set only by init, so any property read before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    private fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A when runs only its first matching branch, so one call moves the version at most one step.
     * A store at version 0 is wiped and marked 2, and it reaches 3 only on a later call.
     */
    fun migrateIfNeeded() {
        val version = prefs.getInt(PREFS_VERSION, 0)
        when {
            version < 1 -> {
                clear()
                prefs.edit()?.putInt(PREFS_VERSION, 2)?.apply()
            }
            version < 2 -> prefs.edit()?.run {
                remove("PromoAuth")
                remove("OpenAuth")
                putInt(PREFS_VERSION, 2)
                apply()
            }
            version < 3 -> prefs.edit()?.run {
                remove("satellite_id")
                putInt(PREFS_VERSION, 3)
                apply()
            }
        }
    }

    companion object : SingletonHolder<PreferencesManager, Context>({
        val mananager = PreferencesManager()
        mananager.init(it)
        mananager.migrateIfNeeded()
        mananager
    }) {
        private const val NA: Long = -1


        private const val TOKEN = "token"
        private const val PHONE_CODE = "phoneCode"
        private const val PHONE_DISCOUNT = "phoneDiscount"
        private const val INSTALLATION_ID = "installationId"
        private const val SMS_TIMESTRAMP = "sms_timestamp"
        private const val ORDER_TYPE = "orderType"
        private const val ORDER_COMMENT = "orderComment"
        private const val LAST_SYNC_DATE = "lastSyncDate"
        private const val CITY_TEXT_ID = "city_text_id"

        private const val PREFS_NAME = "com.telriro_preferences"
        private const val PREFS_VERSION = "prefs_version"
    }

    override var token: String?
        get() = prefs.getString(TOKEN, null)
        set(value) {
            prefs.edit()?.putString(TOKEN, value)?.apply()
        }

    override var bonusPhoneCode: String?
        get() = prefs.getString(PHONE_CODE, null)
        set(value) {
            prefs.edit()?.putString(PHONE_CODE, value)?.apply()
        }

    override var phoneDiscount: Int
        get() = prefs.getInt(PHONE_DISCOUNT, 0)
        set(value) {
            prefs.edit()?.putInt(PHONE_DISCOUNT, value)?.apply()
        }

    /**
     * A null or empty id counts as missing, so a new random UUID is saved and returned. Later
     * reads then return the same id.
     */
    override val installationId: String?
        get() {
            var id = prefs.getString(INSTALLATION_ID, null)
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID()
                    .toString()
                prefs.edit()?.putString(INSTALLATION_ID, id)?.apply()
            }
            return id
        }

    /**
     * Stored as its rawValue, and a missing key falls back to the code of OrderType.NA.
     */
    override var orderType: OrderType
        get() = OrderType.getByCode(prefs.getInt(ORDER_TYPE, OrderType.NA.rawValue))
        set(value) {
            prefs.edit()?.putInt(ORDER_TYPE, value.rawValue)?.apply()
        }

    override var orderComment: String?
        get() = prefs.getString(ORDER_COMMENT, null)
        set(value) {
            prefs.edit()?.putString(ORDER_COMMENT, value)?.apply()
        }

    /**
     * Never null on read, because missing keys and stored nulls both come back as 0.
     */
    override var lastSyncDate: Long?
        get() = prefs.getLong(LAST_SYNC_DATE, 0)
        set(value) {
            prefs.edit()?.putLong(LAST_SYNC_DATE, value ?: 0)?.apply()
        }

    override var cityTextId: String?
        get() = prefs.getString(CITY_TEXT_ID, null)
        set(value) {
            prefs.edit()?.putString(CITY_TEXT_ID, value)?.apply()
        }

    override fun clearDelivery() {
        // remove returns the editor, so run yields that editor for the apply call.
        prefs.edit()?.run {
            remove("cartTarget")
        }?.apply()
    }

    /**
     * Putting a null string removes that key, while the discount is reset to 0 and not removed.
     * Other keys, such as installationId, are kept.
     */
    override fun logOut() {
        prefs.edit()?.run {
            putString(TOKEN, null)
            putString(PHONE_CODE, null)
            putInt(PHONE_DISCOUNT, 0)
        }?.apply()
    }

    private fun clear() = prefs.edit()?.clear()?.apply()

    /**
     * A null value deletes the key, and the return exits the whole method because apply's block is
     * inline. Codable is checked before the primitive types, and any other type writes nothing.
     */
    override fun <T : Any?> storeObject(key: String, obj: T) {
        prefs.edit()?.apply {
            if (obj == null) {
                remove(key)
                apply()
                return
            }
            when (obj) {
                is Codable -> putString(key, obj.encode())
                is String -> putString(key, obj)
                is Boolean -> putBoolean(key, obj)
                is Int -> putInt(key, obj)
                is Long -> putLong(key, obj)
                is Float -> putFloat(key, obj)
            }
            apply()
        }
    }

    /**
     * Missing primitives come back as defaults (false, -1 or -1f) and not null, so a stored -1
     * looks the same as a missing key.
     */
    override fun <T : Any> restoreObject(type: KClass<T>, key: String): T? = when (type) {
        String::class -> prefs.getString(key, null) ?: null
        Boolean::class -> prefs.getBoolean(key, false)
        Int::class -> prefs.getInt(key, -1)
        Long::class -> prefs.getLong(key, -1)
        Float::class -> prefs.getFloat(key, -1f)
        else -> try {
            if (type.isSubclassOf(Codable::class)) {
                // If decode gives null, restoreObject returns null straight away.
                prefs.getString(key, null)
                    ?.let { Codable.decode(type, it) ?: return null }
            } else null
        } catch (e: Exception) {
            null
        }
    } as T?
}
