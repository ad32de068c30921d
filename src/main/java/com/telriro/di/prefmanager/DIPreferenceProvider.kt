/*
 * Exposes the preferences manager to code that depends on it.
 */
package com.telriro.di.prefmanager

interface DIPreferenceProvider {
    val prefManager: PreferencesManagerInterface
}
