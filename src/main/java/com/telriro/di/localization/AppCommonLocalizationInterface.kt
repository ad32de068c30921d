/*
 * Exposes the language choice and how it is saved, the resolved locale and locale list, the fixed
 * region code and a display currency symbol.
 */
package com.telriro.di.localization

import androidx.core.os.LocaleListCompat

import java.util.Locale

interface AppCommonLocalizationInterface {
    fun isRecorded(): Boolean
    fun save(language: String?)
    fun save(locales: LocaleListCompat?)
    val appApiLanguage: String
    val appLocale: Locale
    val appLocaleList: List<Locale>
    val currentRegionCode: String
    val currency: String
}
