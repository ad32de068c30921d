/*
 * Base activity that applies the app locale and reacts to app-wide events. Before API 33 the
 * locale is applied by wrapping the base context; from API 33 setCurrentLocale reconciles the
 * system per-app locale with the stored one. Between onStart and onStop it observes language and
 * connection notifications and routes them to open hooks. During the same span it keeps a
 * broadcast receiver registered that clears the stored token, phone discount and last sync date
 * when the database-updated action arrives.
 */
package com.telriro.ui.core

import android.app.LocaleManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.core.os.LocaleListCompat
import com.telriro.ApplicationProvider
import com.telriro.di.DIContainerInterface
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.util.LocaleUtils
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter

abstract class BroadcastsListenerActivity: BaseCompatActivity(), NotificationCenter.NotificationCenterDelegate {
    /**
     * Resolved lazily, so the application container is read only on first use.
     */
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
    private val prefs: PreferencesManagerInterface
        get() = dic.prefManager

    /**
     * Created in onCreate, then registered in onStart and unregistered in onStop, so it listens
     * only while the activity is started.
     */
    private var onDBUpdatedReceiver: BroadcastReceiver ?= null

    override fun attachBaseContext(newBase: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.attachBaseContext(newBase)
            return
        }

        val context = LocaleUtils.updateLocale(newBase, AppCommonLocalization.appLocale)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentLocale()
        if (onDBUpdatedReceiver == null)
            onDBUpdatedReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    prefs.token = null
                    prefs.phoneDiscount = 0
                    prefs.lastSyncDate = null
                    Logger.w(message = "db updated. token and lastSyncDate set to null")
                }
            }
    }

    override fun onStart() {
        super.onStart()
        NotificationCenter.addObserver(this, NotificationCenter.didChangeLanguage)
        NotificationCenter.addObserver(this, NotificationCenter.connectionDidChange)
        // From API 33 the receiver takes an export flag; RECEIVER_NOT_EXPORTED keeps it from
        // receiving broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(onDBUpdatedReceiver, IntentFilter("ru.devcluster.database.DB_UPDATED"), RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(onDBUpdatedReceiver, IntentFilter("ru.devcluster.database.DB_UPDATED"))
    }

    override fun onStop() {
        super.onStop()
        NotificationCenter.removeObserver(this, NotificationCenter.didChangeLanguage)
        NotificationCenter.removeObserver(this, NotificationCenter.connectionDidChange)
        unregisterReceiver(onDBUpdatedReceiver)
    }

    override fun didReceiveNotification(id: Int, args: Any?) {
        when(id) {
            // A missing or non-Boolean argument is treated as connected, that is true.
            NotificationCenter.connectionDidChange -> connectionDidChange(args as? Boolean ?: true)
            NotificationCenter.didChangeLanguage -> languageDidChange()
        }
    }

    open fun connectionDidChange(enabled: Boolean) {
        Logger.d(message = "connectionDidChange enabled = $enabled")
    }

    open fun languageDidChange() {
        Logger.d(message = "languageDidChange")
    }

    open fun cartTargetNotSuitable() {
        Logger.d(message = "Cart target did reset because last one was not suitable!")
    }

    /**
     * On API 33 and up, if the first per-app system locale exists and its language differs from
     * appLocale, the whole list is saved. Otherwise null is saved and then appLocale's language.
     * For example, a system list starting with German while appLocale is English saves the German
     * list.
     */
    private fun setCurrentLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val locale = (getSystemService(Context.LOCALE_SERVICE) as LocaleManager).applicationLocales

            val localeList = LocaleListCompat.wrap(locale)

            val language = localeList.get(0)
            if (language != null && language.language != AppCommonLocalization.appLocale.language) {
                // update language
                dic.localization.save(localeList)
            } else {
                dic.localization.save(null as String?)
                dic.localization.save(AppCommonLocalization.appLocale.language)
            }
        }

        // Runs on every API level, so a language is recorded on first launch even where the branch
        // above is skipped.
        if (!AppCommonLocalization.isRecorded()) {
            AppCommonLocalization.save(AppCommonLocalization.appLocale.language)
        }
    }
}
