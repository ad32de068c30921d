/*
 * Resolves the app language, locale and currency symbol from a stored preference, the device
 * locale and the languages in Configuration. A saved language_setting wins. Without one, the
 * device's first locale is used if the app supports that language, and "ru" otherwise. save stores
 * the choice, posts didChangeLanguage as a pending notification and applies it through
 * AppCompatDelegate.
 */
package com.telriro.di.localization

import android.os.LocaleList

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.extensions.getOrNull
import com.telriro.util.NotificationCenter

import java.util.Currency
import java.util.Locale

object AppCommonLocalization : AppCommonLocalizationInterface {

    /**
     * Cache of the supported language codes; an empty set counts as missing and is rebuilt on the
     * next call.
     */
    private var mAppAvailableLanguages: HashSet<String>? = null

    private const val LANGUAGE_SETTINGS = "language_setting"
    private const val DEFAULT_LANGUAGE = "ru"
    private const val DEFAULT_REGION_CODE = "RU"
    const val DEFAULT_CURRENCY = "RUB"

    /**
     * Runs during object initialization and fills mAppAvailableLanguages. That field must stay
     * declared above this line, because an initializer placed after it would reset the cache to
     * null.
     */
    private var mAppLocale = Locale(getAppCurrentLanguage(), DEFAULT_REGION_CODE)

    override val appLocaleList = getAppAvailableLanguages().map { Locale(it) }

    override val currentRegionCode = DEFAULT_REGION_CODE

    private val currenciesFix = hashMapOf(
        "RUB" to "₽",
        "BYN" to "руб.",
        "UAH" to "₴",
        "PLN" to "zł",
        "KZT" to "₸",
        "KGS" to "сом"
    )

    private fun getAppAvailableLanguages(): HashSet<String> {

        mAppAvailableLanguages?.let { availableLangs ->
            if (availableLangs.isNotEmpty()) {
                return availableLangs
            }
        }

        val availableLocalesInApp: List<String> =
            Configuration.availableLocalesInApp

        // Keeps only the language part, so "en-US" and "en-GB" both become "en".
        val apiLanguages = availableLocalesInApp.map { it.substringBefore("-") }.toHashSet()
        this.mAppAvailableLanguages = apiLanguages

        return apiLanguages
    }

    private fun getCurrentDeviceLocale(): Locale {
        val locale: Locale
        locale = LocaleList.getDefault()[0]
        return locale
    }

    private fun getCurrentDeviceOrAppDefaultLanguage(): String {
        // Example: a device language of "de" that is not in the available set falls back to "ru".
        return getCurrentDeviceLocale().language?.let { deviceLanguage ->
            if (!getAppAvailableLanguages().contains(deviceLanguage))
                DEFAULT_LANGUAGE
            else deviceLanguage
        } ?: DEFAULT_LANGUAGE
    }

    private fun getAppCurrentLanguage(): String {
        return (ApplicationProvider.appDic.prefManager.restoreObject(
            String::class, LANGUAGE_SETTINGS)) ?: getCurrentDeviceOrAppDefaultLanguage()
    }

    override val appLocale: Locale get() {
        val appLanguage = getAppCurrentLanguage()
        if (mAppLocale.language != appLanguage) {
            mAppLocale = Locale(appLanguage, DEFAULT_REGION_CODE)
        }
        return mAppLocale
    }

    override fun isRecorded(): Boolean {
        val lang = ApplicationProvider.appDic.prefManager.restoreObject(String::class, LANGUAGE_SETTINGS)
        return !lang.isNullOrEmpty()
    }

    override fun save(language: String?) {
        ApplicationProvider.appDic.prefManager.storeObject(LANGUAGE_SETTINGS, language)
    }

    override fun save(locales: LocaleListCompat?) {
        // A null argument reapplies the current application locales, and only the first locale's
        // language is stored.
        val localesList = locales ?: AppCompatDelegate.getApplicationLocales()
        if (!localesList.isEmpty && localesList[0] != null) {
            localesList[0]?.language?.let { language ->
                this@AppCommonLocalization.save(language)
            }
        }
        NotificationCenter.postPendingNotification(NotificationCenter.didChangeLanguage, null)
        AppCompatDelegate.setApplicationLocales(localesList)
    }

    override val appApiLanguage: String get() {
        return getAppCurrentLanguage()
    }

    override val currency: String get() {
        // The country is always RU, so Currency resolves the same currency whatever the language.
        // Any exception gives null, and the getter then returns "unknown". A symbol that matches a
        // key in currenciesFix, such as "RUB", is replaced by its mapped sign.
        val currency: String? = try { Currency.getInstance(Locale(getAppCurrentLanguage(), DEFAULT_REGION_CODE)).symbol } catch (ignored: Exception) {null}
        return currency?.let { currenciesFix.getOrNull(it) ?: it } ?: "unknown"
    }
}
